package com.torvelia.ba.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.net.AddressNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The orders tests' server, user and orders: placed as the checkout screen submits them, aged by moving their dates. */
abstract class OrdersBase {
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve(0);
        Host.login(server, "13800000000");
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** Buys milk of the spec (1: 4.5, 2: 8), delivered daily for days from today + 3, paid by balance or not; its id. */
    int order(int item, int days, boolean balance) {
        return order(1, item, days, balance);
    }

    /** Buys the goods (9: fruit with friend help, item 15: 15), as the checkout screen submits it; the order's id. */
    int order(int goods, int item, int days, boolean balance) {
        if (server.store.list("addresses").isEmpty()) {
            Address a = new Address();
            a.setConsignee("张三");
            a.setTel("13800000001");
            a.setCityName("徐州市");
            a.setDistrictName("云龙区");
            a.setAddress("中山北路2号");
            a.setHouseNumber("3单元");
            AddressNetHelper.addOrUpdateAddress(RuntimeEnvironment.getApplication(), a, new Calls<>(null));
            assertTrue(Host.idleUntil(() -> !server.store.list("addresses").isEmpty()));
        }
        OrderCommodity c = new OrderCommodity();
        c.setId(goods);
        c.setSpecId(item);
        c.setSingleNum(1);
        c.setDeliveryType(1);
        c.setStartTime(LocalDate.now().plusDays(3).toString());
        c.setEndTime(LocalDate.now().plusDays(2 + days).toString());
        Order o = new Order();
        o.setAction("buy_now");
        o.setCommodities(Collections.singletonList(c));
        o.setShopId(server.store.get("goods", goods).get("shop_id").getAsInt());
        o.setAddressId(1);
        o.setIsUseBalance(balance ? 1 : 0);
        o.setMsg("早上放门口");
        PayResult[] out = new PayResult[1];
        OrderNetHelper.subOrder(RuntimeEnvironment.getApplication(), o, new Calls<>(r -> out[0] = r));
        assertTrue(Host.idleUntil(() -> out[0] != null));
        return out[0].getOrderId();
    }

    /** Moves an order's deliveries days back, as if that many days had passed. */
    void pass(int orderId, int days) {
        synchronized (server.store) {
            JsonObject l = line(orderId);
            for (String k : new String[]{"start", "end", "end0"}) {
                l.addProperty(k, LocalDate.parse(l.get(k).getAsString()).minusDays(days).toString());
            }
        }
    }

    /** The server's (one) line of an order. */
    JsonObject line(int orderId) {
        synchronized (server.store) {
            for (JsonObject l : server.store.list("order_goods")) {
                if (l.get("order_id").getAsInt() == orderId) {
                    return l;
                }
            }
        }
        return null;
    }

    static class Calls<T> extends NetCallBack<T> {
        final java.util.function.Consumer<T> then;

        Calls(java.util.function.Consumer<T> then) {
            this.then = then;
        }

        @Override
        protected void onSuccess(T t) {
            if (then != null) {
                then.accept(t);
            }
        }

        @Override
        public void onFailure(String msg) {
            throw new AssertionError(msg);
        }
    }

    /** Opens the Mine tab of the main screen, taps the entry and returns the screen it opens. */
    static Activity openMine(int entry) {
        MainActivity main = Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_mine).performClick();
        Host.idle();
        main.findViewById(entry).performClick();
        return Host.follow();
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        assertTrue(root.findViewById(id).isShown());
        root.findViewById(id).performClick();
        Host.idle();
    }

    /** The rows of a list. */
    static List<View> rows(View root, int id) {
        RecyclerView r = root.findViewById(id);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(r.getChildAt(i));
        }
        return out;
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The page of a tab of my orders, made current. */
    static View tab(MyOrderActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.fragment_pager);
        pager.setCurrentItem(i);
        Host.idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Comes back to a screen from the one over it: stopped, then restarted. */
    static void back(Activity under) {
        for (ActivityController<? extends Activity> c : Host.screens) {
            if (c.get() == under) {
                c.pause().stop().restart().resume();
            }
        }
        Host.idle();
    }

    MyOrderActivity orders;

    /** Opens the detail of the newest order from the all-orders tab, once it shows the text. */
    OrderDetailActivity detail(String shown) {
        View all = tab(orders = (MyOrderActivity) openMine(R.id.layout_order), 0);
        assertTrue(Host.idleUntil(() -> rows(all, R.id.recycler).size() > 0));
        tap(rows(all, R.id.recycler).get(0), R.id.layout_root);
        OrderDetailActivity d = (OrderDetailActivity) Host.follow();
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains(shown)));
        return d;
    }

    /** Checks the message of the confirm dialog and confirms. */
    static void confirm(String message) {
        Dialog d = Host.dialog(R.id.tv_message);
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        d.findViewById(R.id.tv_btn_ok).performClick();
        Host.idle();
    }
}
