package com.torvelia.ba.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server replacement for each test, and the user's moves on the Mine tab's screens. */
abstract class MineBase {
    static final String MOBILE = "13800000000";
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve(0);
        GlobalVariable.setLocation(null); // no location kept from an earlier test: the lists (may like) ask for every city
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** The main screen on the Mine tab (the user's summary shown when logged in). */
    static MainActivity mineTab() {
        MainActivity main = Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_mine).performClick();
        Host.idle();
        return main;
    }

    /** Logs in, opens the Mine tab and taps an entry: the screen it opens. */
    Activity openMine(int entry) {
        Host.login(server, MOBILE);
        MainActivity main = mineTab();
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.layout_info).isShown()));
        main.findViewById(entry).performClick();
        Host.idle();
        return Host.follow();
    }

    /** The user comes back to a screen from the one over it. */
    static void back(Activity activity) {
        for (ActivityController<? extends Activity> c : Host.screens) {
            if (c.get() == activity) {
                c.pause().stop().restart().start().resume();
            }
        }
        Host.idle();
    }

    /** Starts the activity that the caller started for a result (skipping those started without). */
    static Activity forResult(Activity caller) throws Exception {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        assertTrue(Host.idleUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivityForResult()) != null && next[0].requestCode >= 0));
        Intent intent = next[0].intent;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Host.start(cls, intent);
    }

    /** Hands the finished activity's result back to the caller. */
    static void result(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Host.idle();
    }

    /** Small pictures in the device's Pictures folder, as the photo picker finds them. */
    static void pictures(int n) throws IOException {
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
                Base64.DEFAULT);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                out.write(png);
            }
        }
    }

    /** Lays a view out at 480 px wide and that height, so that a list makes its rows. */
    static <T extends View> T layout(T v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, height);
        return v;
    }

    /** In the picker: taps the first n pictures, then "完成". */
    static void pick(Activity picker, int n) {
        GridView grid = layout(find(picker.getWindow().getDecorView(), GridView.class), 800);
        for (int i = 0; i < n; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        tapText(picker, "完成");
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the shown text view whose text starts with that text. */
    static void tapText(Activity activity, String text) {
        assertTrue(text, tapText(activity.getWindow().getDecorView(), text));
        Host.idle();
    }

    static boolean tapText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of a list's rows (by id of a text in the row; 0: all the row's texts), in order. */
    static List<String> rows(Activity a, int list, int id) {
        return rows(a.getWindow().getDecorView(), list, id);
    }

    static List<String> rows(View root, int list, int id) {
        RecyclerView recycler = layout(root.findViewById(list), 2000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            out.add(id == 0 ? String.join(" ", texts(row)) : ((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The texts shown in a view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static View row(Activity a, int list, int index) {
        return ((RecyclerView) a.findViewById(list)).getChildAt(index);
    }

    /** Taps the row of a list in a popup whose text (by id) is that text. */
    static void choose(View popup, int list, int id, String text) {
        int i = rows(popup, list, id).indexOf(text);
        assertTrue(text, i >= 0);
        click(((RecyclerView) popup.findViewById(list)).getChildAt(i));
    }

    /** The content of the popup window shown last (SelectDialog, SelectCityDialog). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap, then the looper runs (ButterKnife takes one tap per turn of the looper). */
    static void click(View v) {
        v.performClick();
        Host.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A call's answer, waited for: null when it succeeded, else the message. */
    static class Reply<T> extends NetCallBack<T> {
        String msg;
        boolean done;

        @Override
        protected void onSuccess(T t) {
            done = true;
        }

        @Override
        public void onFailure(String m) {
            msg = m;
            done = true;
        }

        String await() {
            assertTrue(Host.idleUntil(() -> done));
            return msg;
        }
    }

    /** A row added to a table of the server's state (the state that other jobs make). */
    JsonObject add(String table, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("id", server.store.list(table).size() + 100);
        o.addProperty("user_id", user().get("id").getAsInt());
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        server.store.list(table).add(o);
        return o;
    }

    JsonObject user() {
        return server.store.user(MOBILE);
    }
}
