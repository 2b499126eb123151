/*
 * Drives the order confirmation screen reached from the cart and checks its amounts against what
 * the server then stores. Setup seeds an address, received coupons and cart lines; confirm()
 * selects one line and opens the screen; check() turns on the points, box and balance switches.
 * The shown total is then compared with the saved order, the user's balance and points, and the
 * coupons' used flags. One test calls OrderNetHelper.subOrder directly to reach the server's own
 * refusals without the screen's checks in front of them.
 */
package com.torvelia.ba.cart;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.activity.mine.AddressEditActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order confirmation screen from the cart: base info, address, coupons, the amounts and submitting. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends CartBase {
    private static void check(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
        // The idle lets the recomputed amounts draw before the caller reads them; setChecked(true)
        // changes nothing on a switch already on.
        Host.idle();
    }

    @Test
    public void confirmShowsBaseInfoAndTheAmountFollowsTheSwitches() {
        address("李四", "鼓楼区");
        coupon(1);
        coupon(3);
        add(1, 2, 2, 1, 3);
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        // Goods of 8.0 * 2 * 3 = 48.00; the address line is the street plus the house number that
        // address() saved.
        assertTrue(Host.texts(confirm).containsAll(List.of("鲜语牧场鼓楼店", "鲜牛奶", "鼓楼区人民路1号 2单元", "¥48.00",
                "新人红包", "鲜语牧场代金券")));
        assertEquals("积分  共500可抵扣¥5", text(confirm, R.id.tv_point_money_hint));
        // 48.00 less 10.00 across the two coupons picked on their own leaves 38.00.
        assertEquals("¥38.00", text(confirm, R.id.tv_need_pay));
        check(confirm, R.id.sw_point);
        // All 500 points are worth 5.00 per the hint, so 38 - 5 = 33.
        assertEquals("¥33.00", text(confirm, R.id.tv_need_pay));
        check(confirm, R.id.sw_box);
        assertEquals("+¥2.00", text(confirm, R.id.tv_box_money));
        // A 2.00 box fee brings it to 35.00.
        assertEquals("¥35.00", text(confirm, R.id.tv_need_pay));
        check(confirm, R.id.sw_balance);
        assertEquals("-¥35.00", text(confirm, R.id.tv_balance));
        // The 100 balance covers all 35.00, so nothing is left to pay.
        assertEquals("¥0.00", text(confirm, R.id.tv_need_pay));
    }

    @Test
    public void submitPaidByBalanceMakesThePaidOrderAndEmptiesTheCartLine() {
        address("李四", "鼓楼区");
        coupon(1);
        coupon(3);
        add(1, 2, 2, 1, 3);
        // A second line that stays unselected, to show that only the submitted line leaves the
        // cart.
        add(2, 3, 1, 1, 3);
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        check(confirm, R.id.sw_point);
        check(confirm, R.id.sw_box);
        check(confirm, R.id.sw_balance);
        ((TextView) confirm.findViewById(R.id.edit_msg)).setText("放门口");
        tap(confirm, R.id.tv_btn_payment2);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        assertEquals("支付完成！", ShadowToast.getTextOfLatestToast());
        // An order paid wholly from the balance skips payment and lands on the order list.
        assertTrue(Host.follow() instanceof MyOrderActivity);

        JsonObject o = last("orders");
        assertEquals(1, o.get("pay_status").getAsInt());
        assertEquals(48, o.get("goods_price").getAsDouble(), 0);
        assertEquals(35, o.get("balance_money").getAsDouble(), 0);
        assertEquals("放门口", o.get("msg").getAsString());
        JsonObject u = server.store.user("13800000000");
        // 100 - 35 = 65 of balance left.
        assertEquals(65, u.get("balance").getAsDouble(), 0);
        // Written as 500 - 500 + 35: all 500 points spent, and the user ends with 35, the same
        // figure as the balance paid.
        assertEquals(500 - 500 + 35, u.get("point").getAsInt());
        assertEquals(1, server.store.list("cart").size());
        assertEquals(2, server.store.list("cart").get(0).get("goods_id").getAsInt());
        // Both received coupons were applied, so each must now be marked used.
        for (JsonObject c : server.store.list("user_coupons")) {
            assertEquals(1, c.get("used").getAsInt());
        }
    }

    @Test
    public void couponsCanBeChangedOrDroppedAndTheServerChargesTheSame() {
        address("李四", "鼓楼区");
        coupon(1);
        coupon(2);
        coupon(3);
        coupon(4);
        // Seven days at 8.0 * 2 a day gives 112.00, enough for the larger coupons.
        add(1, 2, 2, 1, 7);
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        // 112.00 of goods: the biggest usable coupons first.
        assertEquals("平台满减券", text(confirm, R.id.tv_pt_coupon));
        assertEquals("鲜语牧场大额券", text(confirm, R.id.tv_dp_coupon));
        // 89.00 means the two coupons take 23.00; dropping the platform one below gives 97.00, so
        // it was 8.00 and the shop one 15.00.
        assertEquals("¥89.00", text(confirm, R.id.tv_need_pay));

        tap(confirm, R.id.layout_pt_coupon);
        PopupWindow pt = popup();
        assertEquals("平台代金券", ((TextView) pt.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // Host.tap reports whether a view with that text was found and tapped; picking closes the
        // popup.
        assertTrue(Host.tap(pt.getContentView(), "不使用代金券"));
        assertFalse(pt.isShowing());
        assertEquals("不使用代金券", text(confirm, R.id.tv_pt_coupon));
        assertEquals("¥97.00", text(confirm, R.id.tv_need_pay));

        tap(confirm, R.id.layout_dp_coupon);
        assertTrue(Host.tap(popup().getContentView(), "鲜语牧场代金券"));
        // Switching to the smaller shop coupon: 112 - 5 = 107.
        assertEquals("-¥5.00", text(confirm, R.id.tv_dp_money));
        check(confirm, R.id.sw_point);
        check(confirm, R.id.sw_balance);
        // Points take 5.00 to 102.00, and the whole 100.00 balance leaves 2.00.
        assertEquals("¥2.00", text(confirm, R.id.tv_need_pay));

        tap(confirm, R.id.tv_btn_payment2);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        Activity pay = Host.follow();
        // A remaining amount sends the user on to the payment screen rather than the order list.
        assertTrue(pay instanceof PayActivity);
        assertEquals("¥ 2.00", text(pay, R.id.tv_money));
        JsonObject o = last("orders");
        // The order is saved unpaid with the same split the screen showed, while the balance is
        // taken at once, down to 0.
        assertEquals(0, o.get("pay_status").getAsInt());
        assertEquals(0, o.get("pt_coupon_money").getAsDouble(), 0);
        assertEquals(5, o.get("dp_coupon_money").getAsDouble(), 0);
        assertEquals(100, o.get("balance_money").getAsDouble(), 0);
        assertEquals(2, o.get("due").getAsDouble(), 0);
        assertEquals(0, server.store.user("13800000000").get("balance").getAsDouble(), 0);
    }

    @Test
    public void couponBeyondTheGoodsLeavesPointsAloneAndCoversPartOfTheBox() {
        address("李四", "鼓楼区");
        coupon(1);
        // One unit for one day of spec 1; the received coupon exceeds that price, so nothing is
        // left to pay.
        add(1, 1, 1, 1, 1);
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        assertEquals("¥0.00", text(confirm, R.id.tv_need_pay));
        check(confirm, R.id.sw_point);
        // With nothing left after the coupon, the points switch deducts 0.00.
        assertEquals("-¥0.00", text(confirm, R.id.tv_point_money));
        check(confirm, R.id.sw_box);
        // The coupon's surplus over the goods covers part of the box fee, leaving 1.50.
        assertEquals("¥1.50", text(confirm, R.id.tv_need_pay));
        tap(confirm, R.id.tv_btn_payment2);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        Activity pay = Host.follow();
        assertEquals("¥ 1.50", text(pay, R.id.tv_money));
        assertEquals(0, last("orders").get("points_used").getAsInt());
        // No points were spent, so the user keeps all 500.
        assertEquals(500, server.store.user("13800000000").get("point").getAsInt());
    }

    /** Submits the user's selected cart lines of shop 1 as the confirmation screen does; the refusal, or "" when made. */
    private static String submit(int addressId, int ptCoupon) {
        Order o = new Order();
        o.setShopId(1);
        o.setAddressId(addressId);
        o.setPtCouponId(ptCoupon);
        String[] out = new String[1];
        OrderNetHelper.subOrder(RuntimeEnvironment.getApplication(), o, new NetCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult r) {
                out[0] = "";
            }

            @Override
            public void onFailure(String msg) {
                out[0] = msg;
            }
        });
        // Polls until either callback answers, so a refusal comes back as text instead of failing
        // the way ok() would.
        assertTrue(Host.idleUntil(() -> out[0] != null));
        return out[0];
    }

    @Test
    public void serverRefusesAnUnservedAddressAUsedCouponAndMixedTypes() {
        // Added in this order, these are addresses 1 and 2 in the submits below.
        address("王五", "泉山区");
        address("李四", "鼓楼区");
        coupon(1);
        add(1, 2, 1, 1, 1);
        add(4, 8, 1, 0, 0);
        synchronized (server.store) {
            // Selects both lines on the server directly; one is daily (type 1), the other by count
            // (type 0).
            server.store.list("cart").forEach(c -> c.addProperty("selected", 1));
        }
        assertEquals("结算时仅可选择同一家店铺的同一类型商品！", submit(2, 0));
        // Deselects the second row in the table, leaving only the milk for the address check.
        server.store.list("cart").get(1).addProperty("selected", 0);
        // Address 1 is refused for delivery; address 2 passes on to the coupon check.
        assertEquals("该地址不在店铺的配送范围内", submit(1, 0));
        server.store.list("user_coupons").get(0).addProperty("used", 1);
        assertEquals("代金券不可用", submit(2, 1));
        // None of the refusals left an order or touched the cart.
        assertTrue(server.store.list("orders").isEmpty());
        assertEquals(2, server.store.list("cart").size());
        assertEquals("", submit(2, 0));
        // The accepted submit removes the selected line and keeps the deselected one.
        assertEquals(1, server.store.list("cart").size());
    }

    @Test
    public void addressPickerTakesServedAddressesAndOffersShopsAndFeedbackForOthers() {
        address("王五", "泉山区");
        add(1, 2, 2, 1, 3);
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        // Only the Quanshan address exists, so none is preselected and paying is refused with a
        // toast.
        assertTrue(confirm.findViewById(R.id.tv_address_hint).isShown());
        tap(confirm, R.id.tv_btn_payment2);
        assertEquals("请先选择送货地址！", ShadowToast.getTextOfLatestToast());

        // Adding an address opens the editor; coming back opens the picker again.
        tap(confirm, R.id.layout_address_root);
        assertTrue(Host.idleUntil(() -> popup() != null && popup().isShowing()));
        tap(popup().getContentView().findViewById(R.id.layout_add_address));
        Activity edit = Host.follow();
        assertTrue(edit instanceof AddressEditActivity);
        // Pausing and stopping the confirmation screen mimics leaving it for the editor;
        // restarting it later is what reopens the picker.
        ActivityController<?> back = controller(confirm);
        back.pause().stop();
        ((TextView) edit.findViewById(R.id.edit_consignee)).setText("李四");
        ((TextView) edit.findViewById(R.id.edit_phone)).setText("13811112222");
        ((TextView) edit.findViewById(R.id.edit_house_number)).setText("2单元");
        // Opens a place chooser for a result; the test answers it with a Gulou location instead of
        // running it.
        tap(edit, R.id.layout_address);
        Intent place = new Intent().putExtra("key_city", "徐州市").putExtra("key_district", "鼓楼区")
                .putExtra("key_address", "鼓楼区人民路1号").putExtra("key_longitude", 117.19).putExtra("key_latitude", 34.29);
        // forResult skips plain starts, so this answers the chooser's own request code.
        shadowOf(edit).receiveResult(forResult(edit).intent, Activity.RESULT_OK, place);
        tap(edit, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(edit::isFinishing));
        // Kept so the wait below can tell the reopened picker from the old one.
        PopupWindow before = popup();
        back.restart().resume();
        assertTrue(Host.idleUntil(() -> popup() != before && popup().isShowing()));
        PopupWindow picker = popup();

        // Shop 1 does not serve Quanshan: its shops and the feedback instead.
        assertTrue(Host.tap(picker.getContentView(), "泉山区人民路1号 2单元"));
        // Choosing an unserved address replaces the picker with the feedback popup.
        assertTrue(Host.idleUntil(() -> popup() != picker));
        PopupWindow feedback = popup();
        // Other shops load into the feedback popup after it opens, so one is awaited; shop 1 must
        // not be offered.
        assertTrue(Host.idleUntil(() -> all(feedback.getContentView()).stream().anyMatch(v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("果鲜生"))));
        assertFalse(all(feedback.getContentView()).stream().anyMatch(v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("鲜语牧场鼓楼店")));
        tap(feedback.getContentView().findViewById(R.id.tv_btn_feedback));
        assertTrue(Host.idleUntil(() -> "反馈成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The feedback names shop 1, the selected goods and the Quanshan address, id 1.
        JsonObject fb = server.store.list("address_feedbacks").get(0);
        assertEquals(1, fb.get("shop_id").getAsInt());
        assertEquals(1, fb.get("goods_id").getAsInt());
        assertEquals(1, fb.get("address_id").getAsInt());

        tap(confirm, R.id.layout_address_root);
        assertTrue(Host.idleUntil(() -> popup() != feedback));
        assertTrue(Host.tap(popup().getContentView(), "鼓楼区人民路1号 2单元"));
        // Picking the served address fills the address line and lets submit go through.
        assertEquals("鼓楼区人民路1号 2单元", text(confirm, R.id.tv_address));
        tap(confirm, R.id.tv_btn_payment2);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        // The saved order takes the district of the picked address.
        assertEquals("鼓楼区", last("orders").get("district_name").getAsString());
    }
}
