/*
 * Base class for the money tests. Each test gets a fresh ShopServer from Host.serve(0), a fixed
 * device location and a cleared open id. tearDown stops the server and puts back the WeChat API
 * that weChat may have replaced. The helpers add server rows under the store's lock, click views
 * and type by id, then run queued work through Host.idle. They read lists by laying a RecyclerView
 * out at a fixed width and joining each child's visible texts. Started activities are read back
 * from Robolectric's shadows, and starts of other classes are consumed and skipped.
 */
package com.torvelia.ba.money;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money tests' part: the server replacement, and a user's taps, typing and reading on the screens. */
abstract class Screens {
    /**
     * Mobile numbers the tests log in with through Host.login.
     */
    static final String USER = "13800000000";
    static final String HEAD = "13900000000";
    ShopServer server;
    /**
     * The app's WeChat API as it was before the test, kept so tearDown can restore it.
     */
    private IWXAPI wxApi;

    @Before
    public void setUp() throws Exception {
        server = Host.serve(0);
        Host.device(34.2886, 117.1856);
        // Saved before any weChat call can replace MyApp.mWxApi.
        wxApi = MyApp.mWxApi;
        // Clears the static open id so a value set by an earlier test does not carry over.
        GlobalVariable.setOpenId(null);
    }

    @After
    public void tearDown() {
        Host.stop(server);
        // MyApp.mWxApi is static, so a proxy left in place by weChat would otherwise reach later
        // tests.
        MyApp.mWxApi = wxApi;
    }

    /** Logs in, opens the Mine tab and taps an entry there. */
    Activity fromMine(String mobile, int entry) {
        Host.login(server, mobile);
        MainActivity main = Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.menu_mine);
        // Waits until the Mine page shows its info layout, so the entry is tapped on a loaded
        // page.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.layout_info).isShown()));
        tap(main, entry);
        // The activity that the entry's tap started.
        return Host.follow();
    }

    static Activity start(Class<? extends Activity> cls) {
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Host.idle runs the work the click queued, so the caller sees its effects on return.
        Host.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        Host.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitFor(BooleanSupplier condition) {
        assertTrue(Host.idleUntil(condition));
    }

    static ActivityController<? extends Activity> controller(Activity activity) {
        // Finds the controller Host keeps for this activity; get() throws NoSuchElementException
        // if the activity was not started through Host.
        return Host.screens.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** A row of a server table. */
    JsonObject row(String table, int index) {
        // Locks the same store object that add locks, so the read never overlaps an add.
        synchronized (server.store) {
            return server.store.list(table).get(index);
        }
    }

    /** Adds a row to a table of the server, for user 1 unless given, with the next id. */
    void add(String table, Object... kv) {
        synchronized (server.store) {
            List<JsonObject> rows = server.store.list(table);
            JsonObject o = new JsonObject();
            // The id is the row count plus one, so ids run 1, 2, 3 … as long as no row is removed
            // from the table.
            o.addProperty("id", rows.size() + 1);
            // Set before the pairs, so a "user_id" pair overrides it, because addProperty replaces
            // an existing member.
            o.addProperty("user_id", 1);
            // kv alternates name and value; for example, "money", 10 adds the number 10. A value
            // that is not a Number must be a String or the cast throws, and an odd-length kv
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] instanceof Number) {
                    o.addProperty((String) kv[i], (Number) kv[i + 1]);
                } else {
                    o.addProperty((String) kv[i], (String) kv[i + 1]);
                }
            }
            rows.add(o);
        }
    }

    /** Seconds of noon, local time, on that day. */
    static long noon(int year, int month, int day) {
        // For example, noon(2024, 3, 7) is 2024-03-07 12:00 in the JVM's default zone, as epoch
        // seconds, so screens that format the value in that zone show that day.
        return LocalDateTime.of(year, month, day, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The texts of a view's visible descendants. */
    static List<String> texts(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, and TextViews with empty text add
        // nothing.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            // The instanceof test comes first in the loop condition, so a view that is not a group
            // never runs the loop.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The rows of a list (R.id.recycler in the view), each as its texts joined by "|". */
    static List<String> rows(View root) {
        RecyclerView recycler = root.findViewById(R.id.recycler);
        // An exact width of 480 with an unbounded height measures the list without a screen-height
        // limit, so each loaded item gets a child to read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // For example, a withdrawal row becomes "支付宝|2024-03-07 12:00…|¥70.00|审核中".
            out.add(String.join("|", texts(recycler.getChildAt(i), new ArrayList<>())));
        }
        return out;
    }

    /**
     * Searches from the decor view, so the activity's own R.id.recycler is found.
     */
    static List<String> rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /** Scrolls a paged screen's list to its end, as a user's swipe does. */
    static void scrollToEnd(Activity activity) {
        NestedScrollView scroll = activity.findViewById(R.id.scroll_root);
        View root = activity.getWindow().getDecorView();
        // Lays out the whole window at 480×400, so the scroll view gets a real viewport height to
        // subtract.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 400);
        // Content height minus viewport height is the bottom scroll position, which the tests rely
        // on to load the next page; Host.idle lets that load finish.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Host.idle();
    }

    /** Taps the row with that title in the SelectDialog (a popup) that is showing. */
    static void choose(String title) {
        // Uses the popup the app showed most recently, laid out at 480×800 so its rows exist as
        // children.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        ViewGroup list = content.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Compares the full text of tv_text1 and taps only the first row that matches.
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_text1)).getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                Host.idle();
                return;
            }
        }
        // No row of the popup carries that title.
        throw new AssertionError("no row " + title);
    }

    /** The next activity that the screen started for a result, of that class (others are skipped). */
    static ShadowActivity.IntentForResult forResult(Activity activity, Class<?> cls) {
        // A one-element array, because the lambda cannot assign a local variable.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult x;
            // Drains the queued starts until one matches; the non-matching starts it passes over
            // are consumed for good.
            while (next[0] == null && (x = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                next[0] = x.intent.getComponent().getClassName().equals(cls.getName()) ? x : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The next activity started, of that class (others are skipped). */
    static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent x;
            // Works like forResult, but reads the starts from the application's shadow, so starts
            // from any activity count.
            while (next[0] == null && (x = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                next[0] = x.getComponent().getClassName().equals(cls.getName()) ? x : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** WeChat in place of the app's WeChat API: keeps the requests, and hands the reply to the activity it starts. */
    static void weChat(List<BaseReq> sent, BaseResp reply) {
        // The proxy implements every IWXAPI method: sendReq records its request, handleIntent
        // passes reply to the handler given as the second argument, and every other call does
        // nothing.
        MyApp.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            } else if (method.getName().equals("handleIntent")) {
                ((IWXAPIEventHandler) args[1]).onResp(reply);
            }
            // Methods returning boolean get true and all others get null, so only methods
            // returning void, boolean or an object type can be called on the proxy without an
            // unboxing NullPointerException.
            return method.getReturnType() == boolean.class ? true : null;
        });
    }
}
