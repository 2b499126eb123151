/*
 * Runs one cart order through three unpaid payment attempts and the result screen. payScreen
 * places a 48.00 order without using the balance, which leads to PayActivity. payUnpaid picks a
 * billing method and submits, then feeds back the answer for the methods that reply through an
 * activity result. It waits until PayActivity finishes into the failure form of PayResultActivity.
 * Around each test, proxy system properties are set and then cleared. The server's payments table
 * is checked at the end, and a separate test starts the result screen directly in its success
 * form.
 */
package com.torvelia.ba.cart;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.activity.PayResultActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayResultActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order in PayActivity with each billing service (all answer unpaid here) and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends CartBase {
    /** Submits 48.00 of milk from the cart without balance: PayActivity opens. */
    private PayActivity payScreen() {
        address("李四", "鼓楼区");
        add(1, 2, 2, 1, 3);
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        // The balance switch is left off, so the payment button leads to PayActivity instead of
        // paying outright.
        tap(confirm, R.id.tv_btn_payment2);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        return (PayActivity) Host.follow();
    }

    /** Pays with the method's row and waits until the failure form of PayResultActivity is shown. */
    private PayResultActivity payUnpaid(PayActivity pay, int method) {
        tap(pay, method);
        tap(pay, R.id.tv_btn_submit);
        ShadowActivity shadow = shadowOf(pay);
        // WeChat and UnionPay start an activity for a result, while Alipay does not. That is why
        // started is null only for Alipay, and it is used only inside the two branches below.
        ShadowActivity.IntentForResult started = method == R.id.layout_zhi_fu_bao ? null : forResult(pay);
        if (method == R.id.layout_wei_xi) {
            // WeChat answers the pay request through WXPayEntryActivity: cancelled.
            WXPayEntryActivity entry = Host.start(WXPayEntryActivity.class, started.intent);
            PayResp resp = new PayResp();
            resp.errCode = -2;
            entry.onResp(resp);
            shadow.receiveResult(started.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        } else if (method == R.id.layout_yin_lian) {
            // UPPayResultActivity is already finishing once started here, and its result is handed
            // back in the same way.
            Activity up = Host.start(UPPayResultActivity.class, started.intent);
            assertTrue(up.isFinishing());
            shadow.receiveResult(started.intent, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        }
        // PayTask has no Alipay app and can't reach Alipay's gateway from here: it answers unpaid (4000; 5000 in its first 3 s).
        for (int i = 0; i < 3 && !pay.isFinishing(); i++) {
            Host.idleUntil(pay::isFinishing);
        }
        assertTrue(pay.isFinishing());
        PayResultActivity result = (PayResultActivity) Host.follow();
        assertEquals("支付失败", text(result, R.id.tv_pay_result));
        // The failure form hides OK and shows both re-pay and look-order.
        assertFalse(result.findViewById(R.id.tv_btn_ok).isShown());
        assertTrue(result.findViewById(R.id.tv_btn_re_pay).isShown());
        assertTrue(result.findViewById(R.id.tv_btn_look_order).isShown());
        return result;
    }

    /** The Alipay SDK asks its gateway first: a closed loopback proxy keeps that on this machine. */
    @Before
    public void loopbackProxy() {
        // Both http and https get the loopback proxy, so the gateway call fails locally whichever
        // scheme it uses.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
    }

    @After
    public void noProxy() {
        // System properties outlive a test, so they are cleared afterwards and later tests connect
        // without a proxy.
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
    }

    @Test
    public void eachBillingServiceAnswersUnpaidAndTheResultOffersRePayAndTheOrder() {
        PayActivity pay = payScreen();
        assertEquals("¥ 48.00", text(pay, R.id.tv_money));
        PayResultActivity result = payUnpaid(pay, R.id.layout_zhi_fu_bao);

        tap(result, R.id.tv_btn_re_pay);
        // Re-pay opens a new PayActivity for the same order, which is then tried with WeChat.
        result = payUnpaid((PayActivity) Host.follow(), R.id.layout_wei_xi);

        tap(result, R.id.tv_btn_re_pay);
        result = payUnpaid((PayActivity) Host.follow(), R.id.layout_yin_lian);

        tap(result, R.id.tv_btn_look_order);
        Activity detail = Host.follow();
        assertTrue(detail instanceof OrderDetailActivity);

        List<JsonObject> payments = server.store.list("payments");
        // Three attempts leave three payment rows. Each row has the order's sn and 48, and the
        // order's pay_status stays 0.
        assertEquals(3, payments.size());
        JsonObject order = server.store.list("orders").get(0);
        for (JsonObject p : payments) {
            assertEquals(order.get("order_sn").getAsString(), p.get("sn").getAsString());
            assertEquals(48, p.get("amount").getAsDouble(), 0);
        }
        assertEquals(0, order.get("pay_status").getAsInt());
    }

    @Test
    public void successFormOffersOnlyOk() {
        PayResult paid = new PayResult();
        paid.setOrderSn("S1");
        // key_result true selects the success form, with a PayResult that carries only an order
        // sn.
        Intent intent = new Intent().putExtra("key_result", true).putExtra("key_pay_result", paid);
        PayResultActivity result = Host.start(PayResultActivity.class, intent);
        assertEquals("支付成功", text(result, R.id.tv_pay_result));
        assertFalse(result.findViewById(R.id.tv_btn_re_pay).isShown());
        assertFalse(result.findViewById(R.id.tv_btn_look_order).isShown());
        tap(result, R.id.tv_btn_ok);
        // OK simply finishes the result screen.
        assertTrue(result.isFinishing());
    }
}
