/*
 * Checks the reward screens against a ShopServer that setUp starts and logs MOBILE into before
 * each test. Points, balances, draws left and coupons are read straight from the user record and
 * lists in the server's store. Tests tap by id and wait on a screen's text or on a shown dialog.
 * For sharing, they drive the ShareDialog popup, then cycle the activity through leaveAndReturn
 * and wait for the screen's response. Some tests seed user fields such as sign_last and sign_days
 * before opening a screen, and SignInOn fixes the sign-in calendar by reflection so the week row
 * can be checked for chosen days.
 */
package com.torvelia.ba.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.dialog.SignInDialog;
import com.torvelia.ba.activity.EveryDayRedEnvelopeActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.SignInActivity;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in, the daily and the platform red envelopes, and sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private static final String MOBILE = "13800000000";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve(0);
        // Every test in this class starts logged in as MOBILE.
        Host.login(server, MOBILE);
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap, then the looper runs (ButterKnife's click debounce is lifted by a posted task). */
    private static void click(View view) {
        view.performClick();
        Host.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean toast(String text) {
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user leaves for another app (WeChat) and comes back. */
    private static void leaveAndReturn(Activity activity) {
        // Looks up Host's controller for this activity instance. The pause, stop, restart and
        // resume cycle replays what Android runs when another app covers the screen and the user
        // comes back.
        ActivityController<? extends Activity> controller = Host.screens.stream().filter(c -> c.get() == activity).findFirst().get();
        controller.pause().stop().restart().resume();
    }

    /** Taps a target of the ShareDialog that is showing; the SDK logs each request it is handed. */
    private static void shareTo(int target) {
        // Clearing the log first means the wait below matches only this share's request.
        ShadowLog.clear();
        // The ShareDialog shows as a PopupWindow, so it is reached through Robolectric's latest
        // popup window rather than through ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(target));
        // Tapping a target closes the popup.
        assertFalse(popup.isShowing());
        // No WeChat app on this device: the SDK takes the request and refuses to send it.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed"))));
    }

    /**
     * Returns the store's own record, so fields a test adds to it change what the server sees on
     * the next request.
     */
    private JsonObject user() {
        return server.store.user(MOBILE);
    }

    @Test
    public void signInFromHomeAddsTheDaysPoints() {
        MainActivity main = Host.launch();
        tap(main, R.id.layout_sign_in);
        SignInActivity sign = (SignInActivity) Host.follow();
        // The seeded account starts at 500 points with no days in a row, and sign-in is still
        // open.
        assertTrue(Host.idleUntil(() -> "500".equals(text(sign, R.id.tv_point))));
        assertEquals("签到", text(sign, R.id.tv_btn_sign_in));
        assertEquals("连续签到 0 天", text(sign, R.id.tv_count));

        tap(sign, R.id.tv_btn_sign_in);
        // Home's platform red envelope may pop up too: the sign-in dialog is the one shown here.
        Dialog[] shown = new Dialog[1];
        // Dialogs that are showing SignInDialogs pass the filter, and peek records each one into
        // the array while count() forces the stream to run. The last one recorded is the dialog
        // used.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SignInDialog && d.isShowing()).peek(d -> shown[0] = d).count() > 0));
        Dialog dialog = shown[0];
        // One sign-in on the first day earns 5 points: 500 + 5 gives the 505 checked below, both
        // on screen and in the store.
        assertEquals("获得 5 积分，已连续签到  1 天", ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString());
        click(dialog.findViewById(R.id.im_btn_close));
        assertFalse(dialog.isShowing());
        assertEquals("505", text(sign, R.id.tv_point));
        assertEquals("连续签到 1 天", text(sign, R.id.tv_count));
        assertEquals("已签到", text(sign, R.id.tv_btn_sign_in));
        // Once the user has signed in, the button is disabled for the rest of the day.
        assertFalse(sign.findViewById(R.id.tv_btn_sign_in).isEnabled());
        assertEquals(505, user().get("point").getAsInt());
    }

    @Test
    public void signInIsOnceADayAndTheSeventhDayInARowEarnsTheBonus() {
        // Seeding yesterday as the last sign-in, with 6 days in a row, makes today the seventh
        // day.
        user().addProperty("sign_last", LocalDate.now().minusDays(1).toString());
        user().addProperty("sign_days", 6);
        // Both screens load before either signs in, so the second screen's refusal cannot come
        // from its own loaded state.
        SignInActivity first = open(SignInActivity.class);
        SignInActivity second = open(SignInActivity.class);
        assertTrue(Host.idleUntil(() -> "连续签到 6 天".equals(text(first, R.id.tv_count)) && "连续签到 6 天".equals(text(second, R.id.tv_count))));
        tap(first, R.id.tv_btn_sign_in);
        assertTrue(Host.idleUntil(() -> "连续签到 7 天".equals(text(first, R.id.tv_count))));
        // 525 is 500 plus 25 for the seventh day in a row, against 5 on the first day.
        assertEquals(525, user().get("point").getAsInt());

        tap(second, R.id.tv_btn_sign_in);
        assertTrue(toast("今天已经签到过了"));
        assertEquals(525, user().get("point").getAsInt());

        // A day missed starts the count again.
        user().addProperty("sign_last", LocalDate.now().minusDays(2).toString());
        // A last sign-in two days back breaks the run: the count shows 0, and signing in gives day
        // 1 and 5 points, so 525 + 5 = 530.
        SignInActivity later = open(SignInActivity.class);
        assertTrue(Host.idleUntil(() -> "连续签到 0 天".equals(text(later, R.id.tv_count))));
        tap(later, R.id.tv_btn_sign_in);
        assertTrue(Host.idleUntil(() -> "连续签到 1 天".equals(text(later, R.id.tv_count))));
        assertEquals(530, user().get("point").getAsInt());
    }

    /** SignInActivity with its calendar set to a chosen day before the week row is made. */
    public static class SignInOn extends SignInActivity {
        /**
         * Set by assertWeek before the screen starts. It is static because Robolectric creates the
         * activity from its class, not from an instance the test builds.
         */
        static Calendar day;

        @Override
        protected void initBefore() {
            // Runs the parent's setup, then replaces its private calendar with a copy of day. The
            // week row is built from the chosen date, and the screen cannot change the shared
            // Calendar.
            super.initBefore();
            try {
                Field calendar = SignInActivity.class.getDeclaredField("calendar");
                calendar.setAccessible(true);
                calendar.set(this, day.clone());
            } catch (ReflectiveOperationException e) {
                // A missing field fails the test rather than letting it check today's week.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theWeekRowRunsMondayToSundayWithTodayMarked() {
        // For a Sunday, the row ends on that day, so cell 6 is marked and cell 0 is six days
        // earlier, across the month boundary. For a Monday, cell 0 is marked and cell 6 is six
        // days later.
        assertWeek(new GregorianCalendar(2024, Calendar.MARCH, 3), 6, "Feb.", "26", "Mar.", "3"); // a Sunday
        assertWeek(new GregorianCalendar(2024, Calendar.MARCH, 4), 0, "Mar.", "4", "Mar.", "10"); // a Monday
    }

    private static void assertWeek(Calendar day, int marked, String firstMonth, String firstDay, String lastMonth, String lastDay) {
        SignInOn.day = day;
        SignInActivity sign = open(SignInOn.class);
        ViewGroup row = sign.findViewById(R.id.dayRoot);
        assertEquals(firstMonth + firstDay, cell(row, 0));
        assertEquals(lastMonth + lastDay, cell(row, 6));
        int active = ContextCompat.getColor(sign, R.color.sign_in_item_active);
        for (int i = 0; i < 7; i++) {
            View item = row.getChildAt(i);
            // A cell counts as marked only if its background is a plain colour equal to the active
            // sign-in colour. Each of the seven cells must be marked exactly when it is the
            // expected index.
            boolean isActive = item.getBackground() instanceof ColorDrawable && ((ColorDrawable) item.getBackground()).getColor() == active;
            assertEquals("cell " + i, i == marked, isActive);
        }
    }

    private static String cell(ViewGroup row, int i) {
        ViewGroup item = (ViewGroup) row.getChildAt(i);
        // A cell's first child holds the month label and its second child the day number, joined
        // here as one string.
        return ((TextView) item.getChildAt(0)).getText().toString() + ((TextView) item.getChildAt(1)).getText();
    }

    @Test
    public void dailyRedEnvelopeDrawsIntoTheBalanceAndSharingGrantsOneMore() {
        MainActivity main = Host.launch();
        tap(main, R.id.layout_btn_every_day_red_envelope);
        EveryDayRedEnvelopeActivity red = (EveryDayRedEnvelopeActivity) Host.follow();
        // Waits for the share button so the screen has loaded before open is tapped.
        assertTrue(Host.idleUntil(() -> red.findViewById(R.id.layout_btn_share).isShown()));
        assertEquals("邀请好友领红包", text(red, R.id.tv_btn_share));

        tap(red, R.id.im_btn_open);
        assertTrue(Host.idleUntil(() -> red.findViewById(R.id.layout_opened).isShown()));
        // The drawn amount comes from the store's red_money. It is compared with the screen's text
        // formatted to two decimals under Locale.US, so the separator is a dot.
        double first = user().get("red_money").getAsDouble();
        assertTrue(first > 0);
        assertEquals(String.format(java.util.Locale.US, "%.2f", first), text(red, R.id.tv_money));
        // The account's balance starts at 100 and the draw is added straight to it; the 0.001
        // tolerance absorbs floating-point rounding.
        assertEquals(100 + first, user().get("balance").getAsDouble(), 0.001);
        assertFalse(red.findViewById(R.id.im_btn_open).isShown());

        tap(red, R.id.layout_btn_share);
        // Sharing to a friend and coming back grants one more draw, seen as red_counts 1 and the
        // open button shown again.
        shareTo(R.id.layout_to_friend);
        leaveAndReturn(red);
        assertTrue(Host.idleUntil(() -> red.findViewById(R.id.im_btn_open).isShown()));
        assertEquals(1, user().get("red_counts").getAsInt());
        tap(red, R.id.im_btn_open);
        // Opening again uses that draw, taking red_counts back to 0 and adding the second amount
        // to the balance.
        assertTrue(Host.idleUntil(() -> user().get("red_counts").getAsInt() == 0 && red.findViewById(R.id.layout_opened).isShown()));
        double second = user().get("red_money").getAsDouble();
        assertEquals(100 + first + second, user().get("balance").getAsDouble(), 0.001);

        // The server grants one more draw a day for sharing.
        tap(red, R.id.layout_btn_share);
        shareTo(R.id.layout_to_circle_of_friends);
        leaveAndReturn(red);
        // A second share on the same day only brings the already-shared toast and no new draw.
        assertTrue(toast("今天已经分享过了"));
        assertFalse(red.findViewById(R.id.im_btn_open).isShown());
        assertEquals(0, user().get("red_counts").getAsInt());
    }

    @Test
    public void drawsLeftAreCountedOnTheServer() {
        EveryDayRedEnvelopeActivity first = open(EveryDayRedEnvelopeActivity.class);
        EveryDayRedEnvelopeActivity second = open(EveryDayRedEnvelopeActivity.class);
        // Both screens load before either opens, so the second refusal shows that the limit is
        // counted on the server. Only one money_log entry carries the daily-envelope description.
        assertTrue(Host.idleUntil(() -> first.findViewById(R.id.layout_btn_share).isShown() && second.findViewById(R.id.layout_btn_share).isShown()));
        tap(first, R.id.im_btn_open);
        assertTrue(Host.idleUntil(() -> first.findViewById(R.id.layout_opened).isShown()));
        tap(second, R.id.im_btn_open);
        assertTrue(toast("今天的红包已经抽完了"));
        assertEquals(1, server.store.list("money_log").stream().filter(l -> l.get("des").getAsString().equals("每日红包")).count());

        // Opened again, the screen shows the day's amount and nothing to open.
        EveryDayRedEnvelopeActivity again = open(EveryDayRedEnvelopeActivity.class);
        assertTrue(Host.idleUntil(() -> again.findViewById(R.id.layout_opened).isShown()));
        // A screen opened after the draw shows the same amount as the first screen and has no open
        // button.
        assertEquals(text(first, R.id.tv_money), text(again, R.id.tv_money));
        assertFalse(again.findViewById(R.id.im_btn_open).isShown());
    }

    @Test
    public void platformRedEnvelopePopsUpOnHomeUntilReceived() {
        MainActivity main = Host.launch();
        // For this account, Home shows the platform red envelope dialog on launch without any tap.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新人红包", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("5.00  元", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        click(dialog.findViewById(R.id.im_btn_close));
        assertFalse(dialog.isShowing());
        // Closing the dialog leaves a small envelope on Home that reopens it.
        assertTrue(main.findViewById(R.id.im_small_red_envelope).isShown());

        tap(main, R.id.im_small_red_envelope);
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened.isShowing());
        // Tapping the amount receives the coupon: a success toast, the small envelope hidden, and
        // coupon 1 recorded in user_coupons.
        click(reopened.findViewById(R.id.tv_money));
        assertTrue(toast("领取成功！"));
        assertFalse(main.findViewById(R.id.im_small_red_envelope).isShown());
        assertEquals(1, server.store.list("user_coupons").get(0).get("coupon_id").getAsInt());

        // Back on Home the next platform coupon not yet received pops up.
        leaveAndReturn(main);
        // Coming back to Home brings up a dialog other than the one just received, for the next
        // platform coupon.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != reopened && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("平台满减券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
    }
}
