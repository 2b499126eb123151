/*
 * Robolectric tests of MyOrderActivity opened from Mine entries through OrdersBase.openMine, with
 * orders placed by order and moved on by pass. tab(activity, index) gives a tab's page, and rows
 * and texts read its list. The tests check which orders and buttons each tab shows, paging six at
 * a time with the end row, and that pull-to-refresh goes back to the first page. They also cancel
 * orders from a row and from the detail, and check the extras handed to the pay, help, invoice,
 * detail and after-sale screens.
 */
package com.torvelia.ba.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.HelpDetailsActivity;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.activity.order.ApplicationForAfterSaleActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: MyOrderActivity's tabs opened from the Mine tab, their rows, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends OrdersBase {

    @Test
    public void tabsShowTheOrdersOfEachStateWithTheirButtons() {
        // Three orders, placed in this order: an unpaid one, a paid one, and a paid one moved on
        // by pass(…, 3). The all tab shows them newest first, so row 0 is the last.
        order(1, 2, false);
        order(1, 2, true);
        pass(order(1, 4, true), 3);
        MyOrderActivity a = (MyOrderActivity) openMine(R.id.layout_order);
        View all = tab(a, 0);
        assertTrue(Host.idleUntil(() -> rows(all, R.id.recycler).size() == 3));
        List<View> rows = rows(all, R.id.recycler);
        List<String> sending = texts(rows.get(0));
        assertEquals(Arrays.asList("鲜语牧场鼓楼店", "配送中", "鲜牛奶"), sending.subList(0, 3));
        // Totals follow the count: 4 items cost ¥18.00 here and 2 items cost ¥9.00 in the next
        // row.
        assertTrue(sending.toString(), sending.containsAll(Arrays.asList("共 4   实付款 ¥18.00", "申请发票")));
        assertEquals(sending.toString(), -1, sending.indexOf("取消订单"));
        List<String> waiting = texts(rows.get(1));
        assertTrue(waiting.toString(), waiting.containsAll(Arrays.asList("待配送", "共 2   实付款 ¥9.00", "申请发票", "取消订单")));
        assertEquals(-1, waiting.indexOf("去支付"));
        List<String> toPay = texts(rows.get(2));
        assertTrue(toPay.toString(), toPay.containsAll(Arrays.asList("待支付", "取消订单", "去支付")));
        assertEquals(-1, toPay.indexOf("申请发票"));
        assertEquals(-1, toPay.indexOf("助力详情"));

        // Tab 1 lists only the unpaid order and tab 3 only the one being delivered.
        View pay = tab(a, 1);
        assertTrue(Host.idleUntil(() -> rows(pay, R.id.recycler).size() == 1));
        assertTrue(texts(pay).contains("待支付"));
        View send = tab(a, 3);
        assertTrue(Host.idleUntil(() -> rows(send, R.id.recycler).size() == 1));
        assertTrue(texts(send).contains("配送中"));
    }

    @Test
    public void mineEntriesOpenTheirTabAndTheListPagesAndRefreshes() {
        // Entries are in pager order, so each entry opens the tab whose index matches its
        // position.
        int[] entries = {R.id.layout_order, R.id.layout_wait_pay, R.id.layout_wait_send, R.id.layout_sending, R.id.layout_return_good};
        for (int i = 0; i < entries.length; i++) {
            MyOrderActivity a = (MyOrderActivity) openMine(entries[i]);
            assertEquals(i, ((ViewPager) a.findViewById(R.id.fragment_pager)).getCurrentItem());
            a.finish();
        }
        for (int i = 0; i < 7; i++) {
            order(1, 1, false);
        }
        // Seven unpaid orders: the first page holds six with the end row hidden, and scrolling
        // loads the seventh and shows the end row.
        View pay = tab((MyOrderActivity) openMine(R.id.layout_wait_pay), 1);
        assertTrue(Host.idleUntil(() -> rows(pay, R.id.recycler).size() == 6));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_end).getVisibility());
        NestedScrollView scroll = pay.findViewById(R.id.scroll_root);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertTrue(Host.idleUntil(() -> rows(pay, R.id.recycler).size() == 7));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_end).getVisibility());

        // A newer unpaid order, which comes first in the list after the refresh.
        order(2, 1, false);
        SwipeRefreshLayout refresh = pay.findViewById(R.id.refresh);
        // No swipe happens, so the refresh is started by calling the listener stored in the
        // SwipeRefreshLayout's mListener field; setRefreshing(true) first gives the test a flag to
        // wait on going false.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertTrue(Host.idleUntil(() -> !refresh.isRefreshing()));
        // The refresh reloads page one: six of the eight unpaid orders, with the end row hidden
        // again.
        assertEquals(6, rows(pay, R.id.recycler).size());
        assertTrue(texts(rows(pay, R.id.recycler).get(0)).contains("规格: 500ml"));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_end).getVisibility());
    }

    /**
     * Waits until the tab lists more than i rows, then returns row i.
     */
    private static View row(View tab, int i) {
        assertTrue(Host.idleUntil(() -> rows(tab, R.id.recycler).size() > i));
        return rows(tab, R.id.recycler).get(i);
    }

    @Test
    public void cancelAnUnpaidOrderFromItsRowAndAPaidOneFromItsDetail() {
        // A paid order, then an unpaid one, so the pay tab lists only the unpaid order and is
        // empty (暂无数据) once it is cancelled.
        order(1, 2, true);
        int unpaid = order(1, 2, false);
        MyOrderActivity a = (MyOrderActivity) openMine(R.id.layout_wait_pay);
        View pay = tab(a, 1);
        tap(row(pay, 0), R.id.tv_btn_cancel);
        confirm("您确定取消该订单吗？");
        assertTrue(Host.idleUntil(() -> texts(pay).contains("暂无数据")));
        assertEquals(1, server.store.get("orders", unpaid).get("cancelled").getAsInt());
        View all = tab(a, 0);
        // Row 0 of the all tab is the cancelled unpaid order (the newest), and row 1 is the paid
        // order opened below.
        assertTrue(Host.idleUntil(() -> texts(row(all, 0)).contains("已取消")));
        assertEquals(-1, texts(row(all, 0)).indexOf("去支付"));

        tap(row(all, 1), R.id.layout_root);
        OrderDetailActivity d = (OrderDetailActivity) Host.follow();
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains("待配送")));
        // For a paid order, the first button block is hidden and cancelling goes through the
        // second block.
        assertEquals(View.GONE, d.findViewById(R.id.layout_not_pay_btn_root).getVisibility());
        tap(d.findViewById(R.id.layout_not_pay_btn_root2), R.id.tv_btn_cancel2);
        confirm("您确定取消该订单吗？");
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains("已取消")));
        assertEquals(View.GONE, d.findViewById(R.id.layout_not_pay_btn_root2).getVisibility());
        // The user's stored balance reads 100.0 after the paid order is cancelled.
        assertEquals(100.0, server.store.user("13800000000").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void payHelpAndInvoiceHandOverTheOrder() {
        // fruit is placed before milk, so in the all tab fruit is row 1 and milk is row 0.
        int fruit = order(9, 15, 1, false);
        int milk = order(1, 2, true);
        MyOrderActivity a = (MyOrderActivity) openMine(R.id.layout_order);
        View all = tab(a, 0);
        String sn = server.store.get("orders", fruit).get("order_sn").getAsString();
        tap(row(all, 1), R.id.tv_btn_pay);
        PayActivity pay = (PayActivity) Host.follow();
        PayResult r = pay.getIntent().getParcelableExtra("key_pay_result");
        assertEquals(fruit, r.getOrderId());
        assertEquals(sn, r.getOrderSn());
        // The pay screen receives fruit's id and order_sn, a pay value of 0, and shows ¥ 15.00.
        assertEquals(0, r.getPay());
        assertTrue(Host.texts(pay).contains("¥ 15.00"));
        pay.finish();

        // The help detail receives the order_sn, and the invoice screen receives milk's order id.
        tap(row(all, 1), R.id.tv_btn_help_detail);
        assertEquals(sn, Host.follow().getIntent().getStringExtra("key_order_sn"));
        tap(row(all, 0), R.id.tv_btn_invoice);
        assertEquals(milk, Host.follow().getIntent().getIntExtra("key_order_id", 0));

        // Opens the detail directly with the id extra, without going through the list.
        OrderDetailActivity d = Host.start(OrderDetailActivity.class, new Intent().putExtra("key_order_id", fruit));
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains("待支付")));
        tap(d, R.id.tv_btn_pay);
        assertEquals(sn, ((PayResult) Host.follow().getIntent().getParcelableExtra("key_pay_result")).getOrderSn());
        tap(d, R.id.tv_btn_help_detail);
        assertTrue(Host.follow() instanceof HelpDetailsActivity);
    }

    @Test
    public void returnsTabListsTheReturnsAndOpensTheirOrder() {
        int id = order(1, 2, true);
        // The id of the order's line row is what the after-sale screen takes as key_rec_id.
        int rec = line(id).get("id").getAsInt();
        Activity apply = Host.start(ApplicationForAfterSaleActivity.class, new Intent().putExtra("key_rec_id", rec));
        assertTrue(Host.idleUntil(() -> Host.texts(apply).contains("¥ 9.00")));
        ((EditText) apply.findViewById(R.id.tv_reason)).setText("买错了");
        tap(apply, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(apply::isFinishing));

        View returns = tab((MyOrderActivity) openMine(R.id.layout_return_good), 4);
        List<String> t = texts(row(returns, 0));
        // The returns row shows the shop, the refund of ¥9.0 to the balance, and the line's
        // product, spec, quantity and schedule.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("鲜语牧场鼓楼店", "已退款 ¥9.0 至余额", "鲜牛奶", "规格: 250ml", "1 × 2", "每天", "否")));
        row(returns, 0).performClick();
        OrderDetailActivity d = (OrderDetailActivity) Host.follow();
        assertEquals(id, d.getIntent().getIntExtra("key_order_id", 0));
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains("已退款")));
    }
}
