/*
 * Robolectric tests drive the balance, recharge and withdrawal screens against the in-process
 * server, then check the rows and values the server's store ends up holding. The store holds the
 * user's balance, the recharges and withdrawals tables, and the last SMS code sent to each mobile;
 * the tests read it while holding its monitor. Each flow starts from the Mine page and waits for
 * screens that load asynchronously. The WeChat paths use weChat(sent, reply), which collects the
 * requests the app hands the SDK into sent and supplies the reply the entry activities receive.
 * The tests expect the account to start with 100.00.
 */
package com.torvelia.ba.money;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.BalanceActivity;
import com.torvelia.ba.activity.mine.DetailedIncomeAndExpenditurActivity;
import com.torvelia.ba.activity.mine.DrawCashActivity;
import com.torvelia.ba.activity.mine.DrawCashRecordActivity;
import com.torvelia.ba.activity.mine.RechargeActivity;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.wxapi.WXEntryActivity;
import com.torvelia.ba.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The balance screen, recharge and withdrawal, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest extends Screens {

    /**
     * Reads USER's balance field from the store under its lock; callers compare it with a 0.001
     * tolerance because it is a double.
     */
    private double balance() {
        synchronized (server.store) {
            return server.store.user(USER).get("balance").getAsDouble();
        }
    }

    /**
     * Opens the withdrawal screen for the given payout choice: the balance screen finishes itself
     * after the choice, and the next started activity is the withdrawal screen. Waiting for the
     * 100.00 total text shows that the screen's server data has arrived before the caller types
     * anything.
     */
    private DrawCashActivity drawCash(String way) {
        BalanceActivity balance = (BalanceActivity) fromMine(USER, R.id.layout_balance);
        tap(balance, R.id.tv_draw_cash);
        choose(way);
        assertTrue(balance.isFinishing());
        DrawCashActivity drawCash = (DrawCashActivity) Host.follow();
        waitFor(() -> text(drawCash, R.id.tv_total_money).equals("可提现余额 100.00 元"));
        return drawCash;
    }

    /** Asks for the SMS code and returns the one the server sent. */
    private String smsCode(DrawCashActivity drawCash) {
        // Clearing the stored code first means the wait below can only pass on a code sent for
        // this tap, not one left from an earlier request.
        server.store.lastSms.remove(USER);
        tap(drawCash, R.id.tv_btn_code);
        // Both conditions are needed: the server has stored the code, and the countdown view shows
        // that the screen has handled the reply.
        waitFor(() -> server.store.lastSms.get(USER) != null && drawCash.findViewById(R.id.tv_btn_code_wait).isShown());
        return server.store.lastSms.get(USER);
    }

    /**
     * Checks the 100.00 balance and that each of the three buttons starts its own screen.
     */
    @Test
    public void balanceShowsTheAccountsMoneyAndOpensItsScreens() {
        BalanceActivity balance = (BalanceActivity) fromMine(USER, R.id.layout_balance);
        assertEquals("100.00", text(balance, R.id.tv_balance));
        tap(balance, R.id.tv_detail);
        assertTrue(Host.follow() instanceof DetailedIncomeAndExpenditurActivity);
        tap(balance, R.id.tv_draw_cash_record);
        assertTrue(Host.follow() instanceof DrawCashRecordActivity);
        tap(balance, R.id.tv_btn_recharge);
        assertTrue(Host.follow() instanceof RechargeActivity);
    }

    @Test
    public void rechargeChecksTheAmountAndMakesAnOrderThatStaysUnpaid() {
        BalanceActivity balance = (BalanceActivity) fromMine(USER, R.id.layout_balance);
        tap(balance, R.id.tv_btn_recharge);
        assertTrue(balance.isFinishing());
        RechargeActivity recharge = (RechargeActivity) Host.follow();
        // Validation runs in order: an empty amount, then a zero amount, each with its own toast
        // and no order made.
        tap(recharge, R.id.tv_btn_recharge);
        assertEquals("请输入金额！", getTextOfLatestToast());
        type(recharge, R.id.edit_money, "0");
        tap(recharge, R.id.tv_btn_recharge);
        assertEquals("请输入有效金额！", getTextOfLatestToast());
        // The field keeps at most two decimals, so typing 12.345 leaves 12.34, which is the amount
        // the order is expected to carry.
        type(recharge, R.id.edit_money, "12.345");
        assertEquals("12.34", text(recharge, R.id.edit_money));

        List<BaseReq> sent = new ArrayList<>();
        // -2 is the SDK's user-cancel code, so the payment ends unpaid.
        PayResp unpaid = new PayResp();
        unpaid.errCode = -2;
        weChat(sent, unpaid);
        tap(recharge, R.id.tv_btn_recharge);
        choose("微信");
        // The order row already exists when the pay screen is asked for, before any payment
        // result.
        Intent pay = forResult(recharge, WXPayEntryActivity.class).intent;
        JsonObject order = row("recharges", 0);
        assertEquals(12.34, order.get("amount").getAsDouble(), 0.001);
        assertEquals("weixin", order.get("pay_code").getAsString());
        // The prepay id the app passes to the SDK is "wx" plus the order's sn, so this ties the
        // SDK request to this server order.
        assertEquals("wx" + order.get("sn").getAsString(), ((PayReq) sent.get(0)).prepayId);
        assertEquals("YOUR_WX_APP_ID", ((PayReq) sent.get(0)).appId);
        // The pay entry activity is started with the same intent, finishes at once, and puts the
        // SDK's errCode under KEY_PAY_RESULT; its result is then handed back to the recharge
        // screen by hand.
        WXPayEntryActivity waiting = Host.start(WXPayEntryActivity.class, pay);
        assertTrue(waiting.isFinishing());
        assertEquals(-2, shadowOf(waiting).getResultIntent().getIntExtra(WXPayEntryActivity.KEY_PAY_RESULT, 0));
        shadowOf(recharge).receiveResult(pay, shadowOf(waiting).getResultCode(), shadowOf(waiting).getResultIntent());
        assertEquals("支付失败", getTextOfLatestToast());
        // An unpaid order must not credit the account, so the balance stays at 100.
        assertEquals(100, balance(), 0.001);
    }

    @Test
    public void rechargeTakesAnAmountOfEightDigits() {
        BalanceActivity balance = (BalanceActivity) fromMine(USER, R.id.layout_balance);
        tap(balance, R.id.tv_btn_recharge);
        RechargeActivity recharge = (RechargeActivity) Host.follow();
        // An eight-digit amount passes the field's limits and reaches the order unchanged as
        // 10000000.
        type(recharge, R.id.edit_money, "10000000");
        weChat(new ArrayList<>(), new PayResp());
        tap(recharge, R.id.tv_btn_recharge);
        choose("微信");
        forResult(recharge, WXPayEntryActivity.class);
        assertEquals(10000000, row("recharges", 0).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawToAlipayTakesTheMoneyOffTheBalance() {
        // The checks run in order: the account number first, then the SMS code, then the minimum
        // amount.
        DrawCashActivity drawCash = drawCash("支付宝");
        assertEquals(USER, text(drawCash, R.id.tv_tel));
        assertFalse(drawCash.findViewById(R.id.layout_wx).isShown());
        tap(drawCash, R.id.tv_btn_submit);
        assertEquals("请输入支付宝账号", getTextOfLatestToast());
        type(drawCash, R.id.edit_account, "xiaoxian@example.com");
        type(drawCash, R.id.tv_user_name, "李小鲜");
        tap(drawCash, R.id.tv_btn_submit);
        assertEquals("请输入验证码", getTextOfLatestToast());
        type(drawCash, R.id.edit_code, smsCode(drawCash));
        type(drawCash, R.id.edit_money, "5");
        // Below the 10.00 minimum the fee line shows the minimum instead of a fee, and submitting
        // gives the same text as a toast.
        assertEquals("最小提现金额为10.00", text(drawCash, R.id.tv_service_charge));
        tap(drawCash, R.id.tv_btn_submit);
        assertEquals("最小提现金额为10.00", getTextOfLatestToast());
        type(drawCash, R.id.edit_money, "50");
        // For 50 the screen shows a 3.00 fee; the full 50 comes off the balance (100 - 50 = 50)
        // and the fee is taken from the payout.
        assertEquals("提现需扣除提现手续费 ¥3.00", text(drawCash, R.id.tv_service_charge));
        tap(drawCash, R.id.tv_btn_submit);
        waitFor(drawCash::isFinishing);
        assertEquals("提现申请已提交，扣除手续费3.00元后到账", getTextOfLatestToast());
        assertEquals(50, balance(), 0.001);
        JsonObject w = row("withdrawals", 0);
        // The payout account is stored in the bank_card column whatever the payout choice is.
        assertEquals("xiaoxian@example.com", w.get("bank_card").getAsString());
        assertEquals("支付宝", w.get("account_type").getAsString());
        assertEquals(3, w.get("taxfee").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawToWeChatPaysTheOpenidFromTheAuthReply() {
        // The empty auth reply is registered now and filled in after the app sends its request, so
        // that its state can copy the request's state.
        List<BaseReq> sent = new ArrayList<>();
        SendAuth.Resp reply = new SendAuth.Resp();
        weChat(sent, reply);
        DrawCashActivity drawCash = drawCash("微信");
        type(drawCash, R.id.tv_user_name, "李小鲜");
        tap(drawCash, R.id.tv_btn_submit);
        assertEquals("请授权微信账号", getTextOfLatestToast());

        tap(drawCash, R.id.tv_btn_for_openid);
        SendAuth.Req asked = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", asked.scope);
        reply.code = "wx-auth-1";
        reply.state = asked.state;
        // Starting the entry activity delivers the filled reply, and the app swaps the code for an
        // openid kept in GlobalVariable.
        Activity entry = start(WXEntryActivity.class);
        waitFor(entry::isFinishing);
        String openid = GlobalVariable.getOpenId();
        assertTrue(openid.startsWith("o"));
        // Pausing and resuming makes the screen read the new openid again, which hides the
        // authorize button.
        controller(drawCash).pause().resume();
        assertFalse(drawCash.findViewById(R.id.tv_btn_for_openid).isShown());

        type(drawCash, R.id.edit_code, smsCode(drawCash));
        type(drawCash, R.id.edit_money, "20");
        tap(drawCash, R.id.tv_btn_submit);
        waitFor(drawCash::isFinishing);
        // 100 - 20 = 80; for WeChat the openid is stored as the payout account.
        assertEquals(80, balance(), 0.001);
        assertEquals(openid, row("withdrawals", 0).get("bank_card").getAsString());
        assertEquals("微信", row("withdrawals", 0).get("account_type").getAsString());
    }

    @Test
    public void withdrawalBeyondTheBalanceOrWithAWrongCodeIsRefused() {
        Host.login(server, USER);
        // key_type 1 opens the screen without going through the balance screen; the phone field
        // filling in shows that the user data has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawCashActivity.class).putExtra("key_type", 1);
        DrawCashActivity drawCash = Host.start(DrawCashActivity.class, intent);
        waitFor(() -> !text(drawCash, R.id.tv_tel).isEmpty());
        type(drawCash, R.id.edit_account, "xiaoxian@example.com");
        type(drawCash, R.id.tv_user_name, "李小鲜");
        String code = smsCode(drawCash);
        type(drawCash, R.id.edit_code, code);
        // 100.01 is one cent over the 100.00 balance, which the server refuses with "余额不足".
        type(drawCash, R.id.edit_money, "100.01");
        tap(drawCash, R.id.tv_btn_submit);
        waitFor(() -> "余额不足".equals(getTextOfLatestToast()));

        // The total button fills in the whole balance; the code with a "0" appended is then wrong,
        // so the server refuses with "验证码错误".
        tap(drawCash, R.id.tv_btn_total);
        assertEquals("100.00", text(drawCash, R.id.edit_money));
        type(drawCash, R.id.edit_code, code + "0");
        tap(drawCash, R.id.tv_btn_submit);
        waitFor(() -> "验证码错误".equals(getTextOfLatestToast()));
        // After both refusals the screen stays open, the balance is untouched and no withdrawal
        // row exists.
        assertFalse(drawCash.isFinishing());
        assertEquals(100, balance(), 0.001);
        synchronized (server.store) {
            assertTrue(server.store.list("withdrawals").isEmpty());
        }
    }
}
