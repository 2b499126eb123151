/*
 * Tests the Mine tab's paged and form screens: messages, the complaint form, the collection, the
 * points history and the coupons. Each test seeds server tables with add, opens the screen with
 * openMine, and waits with Host.idleUntil for rows to load before reading them with rows. Paged
 * lists load their next page when scrollDown reaches the bottom. The end marker is checked both
 * before and after the last page arrives. Some tests step into other screens: the photo picker
 * through forResult, pick and result, and a goods page through Host.follow.
 */
package com.torvelia.ba.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.mine.CashCouponActivity;
import com.torvelia.ba.activity.mine.CollectionActivity;
import com.torvelia.ba.activity.mine.ComplaintSuggestionActivity;
import com.torvelia.ba.activity.mine.NewsActivity;
import com.torvelia.ba.activity.mine.PointDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages, complaints, the collection, the points history and the coupons, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends MineBase {

    /** Scrolls a paged screen to its bottom, where the next page loads. */
    private static void scrollDown(Activity a) {
        NestedScrollView scroll = a.findViewById(R.id.scroll_root);
        // scrollTo does nothing when the position does not change, so going to the top first makes
        // the move to the bottom always reach the scroll listener.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        Host.idle();
    }

    @Test
    public void messagesShowTheUsersOwnAndEveryonesByPage() {
        for (int i = 1; i <= 6; i++) {
            // Six of the user's own messages, dated the 1st to the 6th.
            add("news", "title", "订单支付成功", "content", "订单 " + i + " 已支付", "add_time", "2024-07-0" + i + " 08:00");
        }
        // The row is seeded as the user's own, then reassigned to user 2; the list must not show
        // it.
        add("news", "title", "别人的消息", "content", "-", "add_time", "2024-07-09 08:00").addProperty("user_id", 2);
        NewsActivity news = (NewsActivity) openMine(R.id.layout_news);
        assertTrue(Host.idleUntil(() -> rows(news, R.id.recycler, R.id.tv_content).size() == 6));
        // The newest message, number 6, comes first.
        assertEquals("订单 6 已支付", rows(news, R.id.recycler, R.id.tv_content).get(0));
        assertEquals("2024-07-06 08:00", rows(news, R.id.recycler, R.id.tv_time).get(0));
        assertFalse(news.findViewById(R.id.ll_end).isShown());
        scrollDown(news);
        // The second page brings two more rows. The last, "欢迎使用", is not seeded here, so it comes
        // from data the server already holds.
        assertTrue(Host.idleUntil(() -> rows(news, R.id.recycler, R.id.tv_title).size() == 8));
        assertEquals("欢迎使用", rows(news, R.id.recycler, R.id.tv_title).get(7));
        assertFalse(rows(news, R.id.recycler, R.id.tv_title).contains("别人的消息"));
        assertTrue(news.findViewById(R.id.ll_end).isShown());
    }

    /** Taps a cell of a list that reports taps through touches. */
    private static void touch(RecyclerView list, int index) {
        // The list is laid out at 800 px high first so the cell exists and has a position to aim
        // at.
        View cell = layout(list, 800).getChildAt(index);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // Down and up use the same down time and are 50 ms apart, well under the long-press
        // timeout, so the list reads them as a tap at the cell's centre.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }

    @Test
    public void complaintIsSentWithItsTypeTextContactAndPhotos() throws Exception {
        // Two pictures are written for the picker to find.
        pictures(2);
        ComplaintSuggestionActivity form = (ComplaintSuggestionActivity) openMine(R.id.layout_complaint_suggestion);
        assertEquals("投诉建议", text(form, R.id.tv_title));
        assertTrue(Host.idleUntil(() -> rows(form, R.id.recycler_type, R.id.tv_type).equals(List.of("商品质量", "配送问题", "服务态度", "功能建议"))));
        tap(form, R.id.tv_btn_submit);
        assertEquals("请选择类型！", ShadowToast.getTextOfLatestToast());
        // Row index 1 is sent as type 2, so the types are numbered from 1 on the server.
        click(row(form, R.id.recycler_type, 1));
        tap(form, R.id.tv_btn_submit);
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = form.findViewById(R.id.recycler);
        // The photo list reacts to touches, not performClick; its first cell starts the picker for
        // a result.
        touch(photos, 0);
        Activity picker = forResult(form);
        pick(picker, 2);
        result(form, picker);
        // The two picked pictures give three items, one more than the pictures.
        assertEquals(3, photos.getAdapter().getItemCount());

        type(form, R.id.edit_msg, "牛奶送晚了");
        type(form, R.id.edit_contact, "13812345678");
        tap(form, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(form::isFinishing));
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store.list("feedbacks").get(0);
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("牛奶送晚了", sent.get("content").getAsString());
        assertEquals("13812345678", sent.get("contact").getAsString());
        // Both pictures are sent with the feedback.
        assertEquals(2, sent.getAsJsonArray("images").size());
    }

    @Test
    public void collectionShowsMayLikeWhenEmptyThenTheCollectedGoods() {
        CollectionActivity collection = (CollectionActivity) openMine(R.id.layout_collection);
        // The screen below the collection in Host.screens is the main screen that opened it.
        MainActivity main = (MainActivity) Host.screens.get(Host.screens.size() - 2).get();
        // With nothing collected, the screen shows the placeholder and a "may like" list of goods.
        assertTrue(Host.idleUntil(() -> collection.findViewById(R.id.tv_may_like).isShown()));
        assertTrue(Host.texts(collection).contains("暂无数据"));
        List<String> mayLike = rows(collection, R.id.commodity_recycler, R.id.tv_name);
        assertFalse(mayLike.isEmpty());

        // The user opens a goods it may like and collects it.
        click(row(collection, R.id.commodity_recycler, 0).findViewById(R.id.layout_root));
        Activity goods = Host.follow();
        assertTrue(goods instanceof CommodityInfoActivity);
        // The goods page loads the goods that was tapped, so its name appears among its texts.
        assertTrue(Host.idleUntil(() -> Host.texts(goods).contains(mayLike.get(0))));
        tap(goods, R.id.layout_collect);
        assertTrue(Host.idleUntil(() -> server.store.list("collects").size() == 1));
        // Both screens are finished so that the main screen can be resumed and open a fresh
        // collection.
        goods.finish();
        collection.finish();

        back(main);
        tap(main, R.id.layout_collection);
        CollectionActivity again = (CollectionActivity) Host.follow();
        // After collecting, only the collected goods is listed, and the placeholder is gone.
        assertTrue(Host.idleUntil(() -> rows(again, R.id.recycler, R.id.tv_name).equals(List.of(mayLike.get(0)))));
        assertFalse(Host.texts(again).contains("暂无数据"));
        click(row(again, R.id.recycler, 0).findViewById(R.id.layout_root));
        // Tapping a collected row opens the goods with its goods_id passed as key_commodity_id.
        assertEquals(server.store.list("collects").get(0).get("goods_id").getAsInt(),
                Host.follow().getIntent().getIntExtra("key_commodity_id", 0));
    }

    @Test
    public void pointsHistoryShowsMonthHeadersAcrossPages() {
        // Epoch seconds, the unit the point_log time field uses here.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= 4; i++) {
            // Four sign-in rows one minute apart. The header asserted for them is 2024年03月, and
            // both the base and each 60-second step are whole minutes, so their times end in :00.
            add("point_log", "time", 1710504000L + i * 60, "desc", "签到", "point_num", 5);
        }
        for (int i = 1; i <= 4; i++) {
            // Four deductions stamped now fall under the "本月" header.
            add("point_log", "time", now, "desc", "订单抵扣", "point_num", -100);
        }
        PointDetailActivity points = (PointDetailActivity) openMine(R.id.layout_point);
        // Eight rows on the first page: two month headers plus six log rows, which are the four
        // deductions and two of the sign-ins.
        assertTrue(Host.idleUntil(() -> rows(points, R.id.recycler, R.id.tv_time).size() == 8));
        List<String> rows = rows(points, R.id.recycler, 0);
        assertEquals("本月", rows.get(0));
        // With id 0, a row's visible texts are joined by spaces: description, full time, then the
        // amount.
        assertTrue(rows.get(1), rows.get(1).matches("订单抵扣 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d -100"));
        assertEquals("2024年03月", rows.get(5));
        // Positive amounts are shown with a plus sign.
        assertTrue(rows.get(6), rows.get(6).matches("签到 2024-03-\\d\\d \\d\\d:\\d\\d:00 \\+5"));

        // The next page goes on in March: no second header.
        scrollDown(points);
        // The second page adds the last two sign-ins, giving 10 rows. They continue March, so no
        // new header is added.
        assertTrue(Host.idleUntil(() -> rows(points, R.id.recycler, R.id.tv_time).size() == 10));
        // Header rows hold a single text with no space, so counting rows without a space counts
        // the headers: 2.
        assertEquals(2, rows(points, R.id.recycler, 0).stream().filter(r -> !r.contains(" ")).count());
        scrollDown(points);
        // A further scroll past the last page shows the end marker.
        assertTrue(points.findViewById(R.id.ll_end).isShown());
    }

    @Test
    public void couponsShowPlatformAndShopTabsUsableUsedAndExpired() {
        // Today's date in yyyy-MM-dd form, used as an end date that has not yet passed.
        String today = LocalDate.now().toString();
        add("user_coupons", "shop_id", 0, "name", "新人红包", "money", 5, "condition", "无门槛使用", "start_time", "2024-01-01",
                "end_time", today, "used", 0);
        // This one is used and also past its end date; it shows as "已使用", so used wins over
        // expired.
        add("user_coupons", "shop_id", 0, "name", "平台满减券", "money", 8, "condition", "满50元可用", "start_time", "2024-01-01",
                "end_time", "2020-12-31", "used", 1);
        // shop_id 1 puts the coupon on the shop tab. It is unused but past its end date, so it
        // shows "已过期".
        add("user_coupons", "shop_id", 1, "name", "鲜语牧场代金券", "money", 5, "condition", "满30元可用", "start_time", "2019-01-01",
                "end_time", "2020-12-31", "used", 0);
        CashCouponActivity coupons = (CashCouponActivity) openMine(R.id.layout_cash_coupon);
        TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        assertEquals("平台代金券", tabs.getTabAt(0).getText().toString());
        assertEquals("店铺代金券", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = coupons.getSupportFragmentManager().getFragments();
        View platform = pages.get(0).getView();
        View shop = pages.get(1).getView();
        // Only the two shop_id 0 coupons are on the platform page.
        assertTrue(Host.idleUntil(() -> rows(platform, R.id.recycler, 0).size() == 2));
        List<String> rows = rows(platform, R.id.recycler, 0);
        // Dates are shown with dots, so today's dashes are replaced before matching.
        assertTrue(rows.get(0), rows.get(0).matches("¥ 5\\S* 新人红包 无门槛使用 有效期:2024.01.01-" + today.replace("-", ".")));
        assertTrue(rows.get(1), rows.get(1).matches("¥ 8\\S* 平台满减券 .* 已使用"));
        tabs.getTabAt(1).select();
        assertTrue(Host.idleUntil(() -> rows(shop, R.id.recycler, 0).size() == 1));
        assertTrue(rows(shop, R.id.recycler, 0).get(0).endsWith("已过期"));
    }
}
