/*
 * Drives a friend-help order from the cart to its help page, against the server replacement that
 * CartBase provides. The tests follow the app from the confirmation screen to HelpDetailsActivity.
 * They then act as the outside world by changing server.store directly: they add boost rows and
 * move the order's created time back. After that they advance the main looper so the page's timers
 * refetch and redraw. Writes to the store are made while holding its lock. The second test checks
 * that paying from the help page charges what remains after one boost.
 */
package com.torvelia.ba.cart;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.HelpDetailsActivity;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.bean.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A friend-help order from the cart and its help page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends CartBase {
    /** Runs the page's timers for some seconds: its countdown ticks and its reloads. */
    private static void wait(int seconds) {
        // Each pass moves the main looper's clock forward one second and then lets Host.idle drain
        // whatever became due. For example, wait(6) gives a once-a-second countdown six ticks and
        // lets any reload scheduled inside those six seconds run.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Host.idle();
        }
    }

    /** A friend helps on the shared page (outside the app): a row of the server's boosts table. */
    private void boost(int orderId, String nickname) {
        JsonObject b = new JsonObject();
        // The id is the table's size plus one, so appended rows get ids 1, 2, 3 and so on.
        b.addProperty("id", server.store.list("boosts").size() + 1);
        b.addProperty("order_id", orderId);
        b.addProperty("nickname", nickname);
        b.addProperty("head_pic", "/images/head.png");
        // The new row is appended under the store's lock, the same lock the tests take for their
        // other writes.
        synchronized (server.store) {
            server.store.list("boosts").add(b);
        }
    }

    @Test
    public void helpOrderOpensItsHelpPageWithCountdownHelpersAndActions() {
        address("李四", "云龙区");
        add(9, 15, 1, 1, 3);
        ConfirmationOfOrderActivity confirm = confirm("水果拼盘");
        // Before asking for help, the plain payment button is not shown on this order's
        // confirmation screen.
        assertFalse(confirm.findViewById(R.id.tv_btn_payment2).isShown());
        tap(confirm, R.id.tv_btn_help);
        // Placing the help order finishes the confirmation screen, and the next started activity
        // is the help page.
        assertTrue(Host.idleUntil(confirm::isFinishing));
        HelpDetailsActivity help = (HelpDetailsActivity) Host.follow();
        JsonObject order = server.store.list("orders").get(0);
        // The stored order carries prom_type 3, and its order_sn is the extra the help page was
        // started with.
        assertEquals(3, order.get("prom_type").getAsInt());
        assertEquals(order.get("order_sn").getAsString(), help.getIntent().getStringExtra("key_order_sn"));

        assertTrue(Host.idleUntil(() -> help.findViewById(R.id.layout_helping).isShown()));
        // The remaining time is rebuilt from the three countdown fields. For example, 23, 59 and
        // 30 give 23*3600 + 59*60 + 30 = 86370, which lies inside the asserted window 86340 < left
        // <= 86400, that is, the first minute of a 24-hour countdown.
        int left = Integer.parseInt(text(help, R.id.tv_hour)) * 3600 + Integer.parseInt(text(help, R.id.tv_minute)) * 60
                + Integer.parseInt(text(help, R.id.tv_second));
        assertTrue(left > 24 * 3600 - 60 && left <= 24 * 3600);
        assertEquals("已有 0 位好友助力，还可以邀请 5 人", text(help, R.id.tv_count_detail));
        assertEquals("0.00", text(help, R.id.tv_total_money));

        boost(order.get("id").getAsInt(), "小王");
        boost(order.get("id").getAsInt(), "小张");
        // The two rows exist only on the server, so the page has to reload during these six
        // seconds before it shows them.
        wait(6);
        assertTrue(Host.idleUntil(() -> text(help, R.id.tv_count_detail).equals("已有 2 位好友助力，还可以邀请 3 人")));
        // Two boosts take the helped total from 0.00 to 2.00, and both nicknames appear somewhere
        // in the page's text.
        assertEquals("2.00", text(help, R.id.tv_total_money));
        assertTrue(Host.texts(help).containsAll(java.util.List.of("小王", "小张")));

        tap(help, R.id.tv_to_share);
        // Tapping share opens a popup window rather than a new activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(help, R.id.tv_explain);
        // Polling continues until an activity start is queued, and that start goes to WebActivity.
        assertTrue(Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());

        // The help time runs out: the page offers to order again.
        synchronized (server.store) {
            // Subtracting 24*3600 from created moves the order back by the same span the countdown
            // started from. The next reload then reports the help time as expired, and the page
            // switches to its failure layout.
            order.addProperty("created", order.get("created").getAsLong() - 24 * 3600);
        }
        wait(6);
        assertTrue(Host.idleUntil(() -> help.findViewById(R.id.layout_help_fail).isShown()));
        tap(help, R.id.tv_re_order);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), again.getComponent().getClassName());
        // Ordering again opens the commodity page for id 9, the same id the cart entry was added
        // with.
        assertEquals(9, again.getIntExtra("key_commodity_id", 0));
    }

    @Test
    public void directPayFromTheHelpPagePaysWhatIsLeft() {
        address("李四", "云龙区");
        add(9, 15, 1, 1, 3);
        ConfirmationOfOrderActivity confirm = confirm("水果拼盘");
        tap(confirm, R.id.tv_btn_help);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        // The boost is added before the help page is followed, so the page's first load already
        // counts one helper.
        boost(server.store.list("orders").get(0).get("id").getAsInt(), "小王");
        HelpDetailsActivity help = (HelpDetailsActivity) Host.follow();
        assertTrue(Host.idleUntil(() -> help.findViewById(R.id.layout_helping).isShown()));
        tap(help, R.id.tv_pay);
        PayActivity pay = (PayActivity) Host.follow();
        PayResult r = pay.getIntent().getParcelableExtra("key_pay_result");
        // PayActivity receives 44 as the amount still owed after one boost, both in the PayResult
        // extra and in the shown text.
        assertEquals(44, r.getOrderAmount(), 0);
        assertEquals("¥ 44.00", text(pay, R.id.tv_money));
    }
}
