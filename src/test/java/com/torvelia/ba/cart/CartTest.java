/*
 * Exercises the Cart tab end to end against the local server: each test seeds lines with add(),
 * opens the tab, then checks both the screen and the server's cart table, so a screen change must
 * also reach the server. Goods 1 spec 2 costs 8.0, so two a day for three days is 48.00; the
 * assertions put the goods 4 line at 45.00 and the goods 17 line at 6.00.
 */
package com.torvelia.ba.cart;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Cart tab: the lines from the server, select, delete and check out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends CartBase {
    /**
     * First cart row for goodsId, read under the store's lock, or null once the line is gone,
     * which the delete test relies on.
     */
    private JsonObject line(int goodsId) {
        synchronized (server.store) {
            for (JsonObject c : server.store.list("cart")) {
                if (c.get("goods_id").getAsInt() == goodsId) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void cartShowsTheServersLinesAndTheSelectedTotal() {
        add(1, 2, 2, 1, 3);
        add(4, 8, 1, 0, 0);
        add(17, 25, 1, 1, 2);
        // Today's cut-off is this hour, so it has passed and the next one is tomorrow's.
        int node = LocalTime.now().getHour();
        // node_time goes into the store's config before launch, so the tab reads it when it loads.
        synchronized (server.store) {
            server.store.cfg.getAsJsonObject("config").addProperty("node_time", node);
        }
        MainActivity main = cartTab();
        assertTrue(Host.idleUntil(() -> row(main, "鲜肉包子") != null));
        List<String> texts = Host.texts(main);
        assertTrue(texts.containsAll(List.of("鲜语牧场鼓楼店", "晨光早餐铺", "鲜牛奶", "鲜奶月卡", "规格：500ml", "规格：10次", "每天")));
        View milk = row(main, "鲜牛奶");
        // 8.0 per unit, two a day, and the row's tv_total holds the day count 3 from add(..., 3)
        // rather than money.
        assertEquals("¥8.0", text(milk, R.id.tv_price));
        assertEquals("2", text(milk, R.id.tv_single_num));
        assertEquals("3", text(milk, R.id.tv_total));
        // Goods 4 was added with type 0, so its row hides the delivery-type block.
        assertEquals(View.GONE, row(main, "鲜奶月卡").findViewById(R.id.layout_type).getVisibility());
        assertEquals("0.00", total(main).getText().toString());
        assertTrue(Host.idleUntil(() -> ((ViewGroup) tab(main).findViewById(R.id.commodity_recycler)).getChildCount() > 0));
        assertTrue(tab(main).findViewById(R.id.tv_may_like).isShown());
        Host.settle(); // node_time's reply is in, and the next tick counts to it
        // One more second lets the ticking countdown redraw after the settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int now = LocalTime.now().toSecondOfDay();
        // The next cut-off is tomorrow at hour node: at 14:30:00, node is 14, now 52200 and
        // expected 38 * 3600 - 52200 = 84600 seconds, shown as 23:30:00.
        int expected = (24 + node) * 3600 - now;
        String[] hms = text(tab(main), R.id.tv_countdown).split(":");
        int shown = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        // Five seconds of slack absorb the clock moving between the screen's tick and this read.
        assertTrue(shown + " vs " + expected, Math.abs(shown - expected) <= 5);
    }

    @Test
    public void tappingALineSelectsAndDeselectsItOnTheServer() {
        add(1, 2, 2, 1, 3);
        add(4, 8, 1, 0, 0);
        MainActivity main = cartTab();
        assertTrue(Host.idleUntil(() -> row(main, "鲜奶月卡") != null));
        TextView total = total(main);
        tap(row(main, "鲜牛奶"));
        // Selecting the milk gives 8.0 * 2 * 3 = 48.00, reached once the server has stored
        // selected 1 and the list has reloaded.
        assertTrue(Host.idleUntil(() -> total.getText().toString().equals("48.00")));
        assertEquals(1, line(1).get("selected").getAsInt());
        assertTrue(((CheckBox) row(main, "鲜牛奶").findViewById(R.id.checkbox)).isChecked());
        tap(row(main, "鲜奶月卡"));
        // Adding goods 4 lifts it to 93.00, so that line is 45.00; deselecting the milk then
        // leaves those 45.00.
        assertTrue(Host.idleUntil(() -> total.getText().toString().equals("93.00")));
        tap(row(main, "鲜牛奶"));
        assertTrue(Host.idleUntil(() -> total.getText().toString().equals("45.00")));
        assertEquals(0, line(1).get("selected").getAsInt());
    }

    @Test
    public void swipeAndConfirmDeletesTheLineAndUpdatesTheBadge() {
        add(1, 2, 2, 1, 3);
        add(4, 8, 1, 0, 0);
        MainActivity main = cartTab();
        TextView badge = main.findViewById(R.id.tv_card_num);
        // The badge counts lines, two here, and must drop to one after the delete.
        assertTrue(Host.idleUntil(() -> row(main, "鲜奶月卡") != null && badge.getText().toString().equals("2")));
        // The swipe container is the row surface's parent, and the delete button lives in it, not
        // in the row.
        View swipe = (View) row(main, "鲜奶月卡").getParent();
        swipe(swipe);
        View del = swipe.findViewById(R.id.tv_btn_del);
        assertTrue(del.isShown());
        tap(del);
        Dialog dialog = Host.dialog(R.id.tv_message);
        assertEquals("确定删除该商品？", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        tap(dialog.findViewById(R.id.tv_btn_ok));
        // Row and badge are both polled because each changes only after the delete round trip.
        assertTrue(Host.idleUntil(() -> row(main, "鲜奶月卡") == null && badge.getText().toString().equals("1")));
        assertNull(line(4));
        assertNotNull(line(1));
    }

    private static void swipe(View v) {
        // Drags leftwards from 10 px inside the right edge at mid-height: ten moves 30 px apart
        // over 100 ms, then a release 300 px left at 120 ms, enough to open the swipe menu.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        float x = v.getWidth() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Idles so work posted by the touch handling runs before del.isShown() is read.
        Host.idle();
    }

    @Test
    public void checkoutTakesOnlyOneShopAndOneTypeOfLines() {
        add(1, 2, 2, 1, 3);
        add(4, 8, 1, 0, 0);
        add(17, 25, 1, 1, 2);
        MainActivity main = cartTab();
        assertTrue(Host.idleUntil(() -> row(main, "鲜肉包子") != null));
        View submit = tab(main).findViewById(R.id.tv_btn_submit);
        tap(submit);
        assertEquals("暂无选中商品，请选中后结算", ShadowToast.getTextOfLatestToast());

        tap(row(main, "鲜牛奶"));
        Host.settle(); // a user's second tap comes after the first's reload
        tap(row(main, "鲜奶月卡"));
        // Waits on the server flag and the 93.00 total together, so submit sees both lines
        // selected.
        assertTrue(Host.idleUntil(() -> line(4).get("selected").getAsInt() == 1 && total(main).getText().toString().equals("93.00")));
        tap(submit);
        // The milk (type 1) and the goods 4 line (type 0) differ in delivery type, so checkout is
        // refused.
        assertEquals("结算时仅可选择同一家店铺的同一类型商品！", ShadowToast.getTextOfLatestToast());

        tap(row(main, "鲜奶月卡"));
        Host.settle();
        tap(row(main, "鲜肉包子"));
        // Milk plus the buns line, 48 + 6 = 54.00; both are daily lines, yet this pair is refused
        // too.
        assertTrue(Host.idleUntil(() -> total(main).getText().toString().equals("54.00")));
        // Cleared because the same toast text as before would otherwise pass the check even if no
        // new toast appeared.
        ShadowToast.reset();
        tap(submit);
        assertEquals("结算时仅可选择同一家店铺的同一类型商品！", ShadowToast.getTextOfLatestToast());

        tap(row(main, "鲜肉包子"));
        assertTrue(Host.idleUntil(() -> total(main).getText().toString().equals("48.00")));
        tap(submit);
        // With only the milk selected, submit opens the confirmation screen with the order built
        // from that line under key_order.
        Activity confirm = Host.follow();
        assertTrue(confirm instanceof ConfirmationOfOrderActivity);
        Order order = confirm.getIntent().getParcelableExtra("key_order");
        assertEquals(1, order.getShopId());
        assertEquals(48.0, order.getTotalMoney(), 0);
        assertEquals(1, order.getCommodities().size());
        assertTrue(Host.texts(confirm).contains("鲜语牧场鼓楼店"));
    }
}
