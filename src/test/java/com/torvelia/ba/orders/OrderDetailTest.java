/*
 * Robolectric tests of OrderDetailActivity, using OrdersBase's order, pass, line, detail, confirm,
 * back and tab helpers. Each test places an order, moves it on with pass where needed, and opens
 * the detail with the state label it should show. It then checks which blocks and buttons that
 * state shows or enables. Actions such as copying, dialling, confirming a delivery, evaluating,
 * deleting and cancelling are checked through toasts, the clipboard, started intents and the
 * server's orders and receipts rows.
 */
package com.torvelia.ba.orders;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail: what it shows, copying the number, calling the courier, deleting, confirming a delivery. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrdersBase {

    @Test
    public void detailShowsTheOrderCopiesItsNumberAndCallsTheCourier() {
        int id = order(2, 3, true);
        JsonObject o = server.store.get("orders", id);
        OrderDetailActivity d = detail("待配送");
        // The three deliveries run daily from three days after today to five days after today.
        String start = LocalDate.now().plusDays(3).toString();
        List<String> t = Host.texts(d);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("张三", "13800000001", "徐州市 云龙区 中山北路2号 3单元", "鲜语牧场鼓楼店",
                "鲜牛奶", "规格: 500ml", "1×3", "每天", start + " 至 " + LocalDate.now().plusDays(5), "否", "+ ¥ 24.00", "- ¥ 24.00",
                "24.00", o.get("order_sn").getAsString(), o.get("create_time").getAsString(), "余额支付", "早上放门口", "王师傅")));
        // The tv_dp_money line reads 0.00, while the + and - lines both show 24.00.
        assertEquals("- ¥ 0.00", ((TextView) d.findViewById(R.id.tv_dp_money)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.layout_not_pay_btn_root).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_not_pay_btn_root2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.layout_evaluate).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.im_delete).getVisibility());

        tap(d, R.id.tv_btn_order_sn);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the order's order_sn into the system clipboard as its first item.
        assertEquals(o.get("order_sn").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(d, R.id.tv_cll_up);
        // Waits for the dial intent, whose number is the courier's (13700001111), not the
        // recipient's 13800000001.
        assertTrue(Host.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null));
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());
    }

    @Test
    public void confirmADeliveryOrThatItDidNotCome() {
        int id = order(1, 3, true);
        // pass(id, 3) brings the order to 配送中 with the line's receive buttons shown.
        pass(id, 3);
        OrderDetailActivity d = detail("配送中");
        View row = rows(d.getWindow().getDecorView(), R.id.recycler).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_receiving_button).getVisibility());
        // Reporting non-arrival stores a receipt with is_received -1 dated today and hides the
        // buttons.
        tap(row, R.id.tv_btn_not_receive);
        assertTrue(Host.idleUntil(() -> "已确认未送达".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.idleUntil(() -> rows(d.getWindow().getDecorView(), R.id.recycler).get(0)
                .findViewById(R.id.layout_receiving_button).getVisibility() == View.GONE));
        JsonObject receipt = server.store.list("receipts").get(0);
        assertEquals(-1, receipt.get("is_received").getAsInt());
        assertEquals(LocalDate.now().toString(), receipt.get("date").getAsString());

        // Removing received_date from the line lets the reopened detail show the receive buttons
        // again, and confirming them adds a second receipt.
        pass(id, 2);
        line(id).remove("received_date");
        d.finish();
        OrderDetailActivity d2 = detail("配送中");
        tap(rows(d2.getWindow().getDecorView(), R.id.recycler).get(0), R.id.tv_btn_receive);
        assertTrue(Host.idleUntil(() -> "已确认送达！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.idleUntil(() -> Host.texts(d2).containsAll(Arrays.asList("已完成", "已送达"))));
        // The second receipt records the delivery as received (1).
        assertEquals(1, server.store.list("receipts").get(1).get("is_received").getAsInt());
    }

    @Test
    public void deleteAFinishedOrderAfterItsEvaluation() {
        int id = order(1, 1, true);
        // The single delivery is done: the detail shows 已完成, with the evaluate block visible and
        // delete still hidden.
        pass(id, 4);
        OrderDetailActivity d = detail("已完成");
        assertEquals(View.GONE, d.findViewById(R.id.im_delete).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_evaluate).getVisibility());
        // Evaluates through the network helper, then waits until the server marks the order
        // commented.
        com.torvelia.ba.net.OrderNetHelper.submitEvaluate(d, id, 0, 5, "好", new Calls<>(null));
        assertTrue(Host.idleUntil(() -> server.store.get("orders", id).has("commented")));
        d.finish();
        // Once evaluated, the order reads 已评价 and the delete icon shows.
        OrderDetailActivity d2 = detail("已评价");
        assertEquals(View.VISIBLE, d2.findViewById(R.id.im_delete).getVisibility());
        tap(d2, R.id.im_delete);
        confirm("您确定删除该订单吗？");
        assertTrue(Host.idleUntil(d2::isFinishing));
        assertEquals(1, server.store.get("orders", id).get("deleted").getAsInt());
        // Returns to OrdersBase's orders screen, where the deleted order no longer appears in the
        // all tab.
        back(orders);
        View all = tab(orders, 0);
        assertTrue(Host.idleUntil(() -> texts(all).contains("暂无数据")));
    }

    @Test
    public void blocksAndLineButtonsFollowTheOrderState() {
        // An unpaid order: the line's change and stop buttons are disabled, and its after-sale and
        // receive controls are hidden.
        int id = order(1, 2, false);
        OrderDetailActivity d = detail("待支付");
        View line = rows(d.getWindow().getDecorView(), R.id.recycler).get(0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_not_pay_btn_root).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_btn_help_detail).getVisibility());
        assertFalse(line.findViewById(R.id.tv_btn_change).isEnabled());
        assertFalse(line.findViewById(R.id.tv_stop_delivery).isEnabled());
        assertEquals(View.GONE, line.findViewById(R.id.tv_btn_apply_for_after_sale).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.layout_receiving_button).getVisibility());

        tap(d, R.id.tv_btn_cancel);
        confirm("您确定取消该订单吗？");
        // After the cancel, the pay block and the line's change block hide, delete shows, and
        // evaluation stays hidden.
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains("已取消")));
        View cancelled = rows(d.getWindow().getDecorView(), R.id.recycler).get(0);
        assertEquals(View.GONE, d.findViewById(R.id.layout_not_pay_btn_root).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.layout_btn_commodity_change).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.im_delete).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.layout_evaluate).getVisibility());
    }
}
