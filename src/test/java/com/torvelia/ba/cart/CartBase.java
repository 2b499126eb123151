/*
 * Gives the cart tests a fresh local shop server with the test user logged in, plus helpers that
 * drive the app's own net helpers and screens under Robolectric. Each seeding helper makes one
 * net-helper call and idles until its success callback sets a flag, so the data is on the server
 * before any screen launches. The view helpers walk the live tree from the Cart tab fragment down
 * to rows and labels, and tap() and popup() idle the main looper so the work a click posts has run
 * before anything is read.
 */
package com.torvelia.ba.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.frags.main.ShoppingTrolleyFragment;
import com.torvelia.ba.net.AddressNetHelper;
import com.torvelia.ba.net.CouponNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.ShoppingTrolleyNetHelper;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tests' server and user (13800000000: balance 100, 500 points), and the steps they share. */
abstract class CartBase {
    /**
     * Replaced in each setUp and stopped in tearDown; its store holds the tables and users the
     * tests read back.
     */
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve(0);
        // Cleared before any launch so controller() searches only this test's activities.
        Host.screens.clear();
        Host.login(server, "13800000000");
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /**
     * Callback for seeding calls: runs then on success and turns a failure reply into an
     * AssertionError carrying the server's message, so a refused step is not mistaken for a slow
     * one.
     */
    static <T> NetCallBack<T> ok(Runnable then) {
        return new NetCallBack<T>() {
            @Override
            protected void onSuccess(T t) {
                then.run();
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    /** Puts goods in the cart as the goods screen does: type 0 for goods by count, else daily from today + 3 for days. */
    static void add(int goodsId, int itemId, int num, int type, int days) {
        OrderCommodity c = new OrderCommodity();
        c.setId(goodsId);
        c.setSpecId(itemId);
        c.setSingleNum(num);
        c.setDeliveryType(type);
        // Only daily lines carry dates: days 3 gives start today + 3 and end today + 5, three days
        // counted inclusively, which the cart row shows as 3.
        if (type > 0) {
            c.setStartTime(LocalDate.now().plusDays(3).toString());
            c.setEndTime(LocalDate.now().plusDays(2 + days).toString());
        }
        // A one-element array lets the lambda flip the flag; assertTrue fails the test if
        // Host.idleUntil reports false.
        boolean[] done = new boolean[1];
        ShoppingTrolleyNetHelper.addShoppingTrolley(RuntimeEnvironment.getApplication(), c, ok(() -> done[0] = true));
        assertTrue(Host.idleUntil(() -> done[0]));
    }

    /** Adds an address in Xuzhou as the address editor saves it. */
    static void address(String consignee, String district) {
        Address a = new Address();
        a.setConsignee(consignee);
        a.setTel("13811112222");
        a.setCityName("徐州市");
        a.setDistrictName(district);
        a.setAddress(district + "人民路1号");
        a.setHouseNumber("2单元");
        boolean[] done = new boolean[1];
        AddressNetHelper.addOrUpdateAddress(RuntimeEnvironment.getApplication(), a, ok(() -> done[0] = true));
        assertTrue(Host.idleUntil(() -> done[0]));
    }

    /** Receives a coupon as the coupon dialog does. */
    static void coupon(int id) {
        boolean[] done = new boolean[1];
        CouponNetHelper.receiveCoupons(RuntimeEnvironment.getApplication(), id, ok(() -> done[0] = true));
        assertTrue(Host.idleUntil(() -> done[0]));
    }

    /** The program from its start to the Cart tab. */
    static MainActivity cartTab() {
        MainActivity main = Host.launch();
        tap(main, R.id.menu_shopping_trolley);
        return main;
    }

    /** From the start to the confirmation screen, with the cart line of the goods selected. */
    static ConfirmationOfOrderActivity confirm(String name) {
        MainActivity main = cartTab();
        // Lines arrive from the server after launch, so the row is awaited before it is tapped.
        assertTrue(Host.idleUntil(() -> row(main, name) != null));
        tap(row(main, name));
        // The total leaves 0.00 only once the selection has reached the server and the list has
        // reloaded, so submit is not tapped with nothing selected.
        assertTrue(Host.idleUntil(() -> !total(main).getText().toString().equals("0.00")));
        tap(tab(main).findViewById(R.id.tv_btn_submit));
        ConfirmationOfOrderActivity confirm = (ConfirmationOfOrderActivity) Host.follow();
        // The platform coupon label fills once coupons have loaded; returning earlier would let a
        // test read amounts before the coupons apply.
        assertTrue(Host.idleUntil(() -> text(confirm, R.id.tv_pt_coupon).length() > 0));
        return confirm;
    }

    /** The Cart tab's view. */
    static View tab(Activity main) {
        for (android.support.v4.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingTrolleyFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** The selected total in the bar under the list. */
    static TextView total(Activity main) {
        // Rows carry their own tv_total (the day count), so the search starts from the submit
        // button's parent bar to reach the bar's total rather than the first row's.
        return ((View) tab(main).findViewById(R.id.tv_btn_submit).getParent()).findViewById(R.id.tv_total);
    }

    /** The cart row (its surface, layout_root) that shows the goods name. */
    static View row(Activity main, String name) {
        // Walks every descendant of the recycler; matching layout_root returns the row surface
        // that takes the tap, not the name label.
        for (View v : all(tab(main).findViewById(R.id.trolley_recycler))) {
            if (v.getId() == R.id.layout_root && name.equals(text(v, R.id.tv_commodity_name))) {
                return v;
            }
        }
        return null;
    }

    /**
     * Pre-order list of the view and all its descendants; a plain View yields a one-element list.
     */
    static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void tap(View v) {
        // Idling right after the click lets the handlers' posted work and quick replies run before
        // the caller reads the screen.
        v.performClick();
        Host.idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static PopupWindow popup() {
        // Idles first so a popup shown from posted work is already recorded; the result may still
        // be an older popup, which is why callers compare identities.
        Host.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static ActivityController<? extends Activity> controller(Activity a) {
        // Matched by identity; Optional.get throws if the activity was not launched through Host.
        return Host.screens.stream().filter(c -> c.get() == a).findFirst().get();
    }

    /** The next activity the screen started for a result (plain starts are listed there too, with request code -1). */
    static ShadowActivity.IntentForResult forResult(Activity activity) {
        ShadowActivity.IntentForResult[] out = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next recorded start, so plain starts with code -1 are passed over
        // until one with a request code appears.
        assertTrue(Host.idleUntil(() -> {
            ShadowActivity.IntentForResult x = shadowOf(activity).getNextStartedActivityForResult();
            return (out[0] = x != null && x.requestCode >= 0 ? x : null) != null;
        }));
        return out[0];
    }

    JsonObject last(String table) {
        // Reads under the store's lock; the newest row, or null for an empty table.
        synchronized (server.store) {
            List<JsonObject> rows = server.store.list(table);
            return rows.isEmpty() ? null : rows.get(rows.size() - 1);
        }
    }
}
