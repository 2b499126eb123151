/*
 * Tests the goods detail screen reached from Home's list, with a fresh ShopServer and no user at
 * the start of each test. Helpers open goods by tapping their name in the Home list and waiting
 * for the detail's name field, read text and click views with an idle after each click, reach the
 * latest popup window, force a layout of the delivery calendar's month pages, and read the server
 * store's rows for the test user. Taps that need a user first land on the login screen; the tests
 * finish it, log in with Host.login and tap again, then check both the screen and the rows the
 * server stored.
 */
package com.torvelia.ba.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail screen opened from Home: specs, delivery plan, totals, collect, coupons, share, cart, buy now. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest {
    /**
     * The number Host.login uses; rows() looks it up in the store to get the user's id.
     */
    private static final String MOBILE = "13800000000";
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // No user at the start, so cart, collect and coupon taps first meet the login screen.
        AccountInfo.init(null);
        server = Host.serve(0);
        main = Host.launch();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** Opens the goods from the Home list and waits for its detail. */
    private CommodityInfoActivity open(String name) {
        // idleUntil repeats the tap until the Home list has a row with this name, since the list
        // fills from a server reply.
        assertTrue(Host.idleUntil(() -> Host.tap(main.findViewById(R.id.commodity_recycler), name)));
        CommodityInfoActivity goods = (CommodityInfoActivity) Host.follow();
        // Waiting until tv_name equals the name means the detail's reply is on screen before any
        // check reads it.
        assertTrue(Host.idleUntil(() -> text(goods, R.id.tv_name).equals(name)));
        return goods;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the work and replies it posts run before the caller checks
        // the screen.
        Host.idle();
    }

    private static View popup() {
        // Each dialog opened here (type, cycle, calendar, coupon, share) becomes the latest popup,
        // so callers read it right after the tap that opens one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A month page of the delivery calendar (0 this month), as laid out after the last tap. */
    private static View calendarPage(int month) {
        RecyclerView pages = popup().findViewById(R.id.recycler);
        // Pages bound after the last tap may not be laid out yet; measuring and laying out at the
        // current size makes getChildAt return them.
        pages.measure(View.MeasureSpec.makeMeasureSpec(pages.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pages.getHeight(), View.MeasureSpec.EXACTLY));
        pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        // The index is a child index, so it counts only pages the RecyclerView has laid out.
        return pages.getChildAt(month);
    }

    private static LocalDate weekdayFrom(LocalDate day) {
        // Steps past Saturday and Sunday: a Saturday 10th becomes Monday 12th; a weekday is
        // returned unchanged.
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    private List<JsonObject> rows(String table) {
        // The store's lock is held while the stream reads the list so it cannot change underneath
        // it.
        synchronized (server.store) {
            // Keeps the rows whose user_id equals the id of the MOBILE user in the store.
            return server.store.list(table).stream().filter(r -> r.get("user_id").getAsInt() == server.store.user(MOBILE).get("id").getAsInt())
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void plannedDeliveryGoesToTheCartAndToBuyNow() {
        CommodityInfoActivity goods = open("风味酸奶");
        assertEquals(2, ((RecyclerView) goods.findViewById(R.id.recycler_images)).getAdapter().getItemCount());
        assertTrue(Host.tap(goods.findViewById(R.id.recycler_specification), "草莓"));
        assertTrue(Host.tap(goods.findViewById(R.id.recycler_specification), "200g"));
        // With one flavour and one size chosen, the two choices together select one price.
        assertEquals("¥6.00", text(goods, R.id.tv_price)); // key 105_107

        click(goods, R.id.layout_type);
        // Weekday delivery is the type stored as delivery_type 5 in the cart row checked below.
        assertTrue(Host.tap(popup(), "周一至周五"));
        click(goods, R.id.layout_cycle);
        assertTrue(Host.tap(popup(), "下个月"));
        // Dates picked in the calendar: next month's first weekdays from the 10th and the 20th.
        LocalDate start = weekdayFrom(LocalDate.now().plusMonths(1).withDayOfMonth(10));
        // The end stays in start's month; a 10th on Saturday gives start Monday 12th and end the
        // first weekday from the 20th.
        LocalDate end = weekdayFrom(start.withDayOfMonth(20));
        click(goods, R.id.tv_time);
        // Page 1 is next month; the day is tapped by its number shown as text.
        assertTrue(Host.tap(calendarPage(1), String.valueOf(start.getDayOfMonth())));
        assertTrue(Host.tap(calendarPage(1), String.valueOf(end.getDayOfMonth())));
        popup().findViewById(R.id.tv_btn_submit).performClick();
        assertEquals(start + " 至 " + end, text(goods, R.id.tv_time));
        // datesUntil stops before end, so the weekdays from start to the day before end are
        // counted and one is added for end, itself a weekday; Monday 10th to Thursday 20th gives 8
        // plus 1, so 9 deliveries.
        int deliveries = 1 + (int) start.datesUntil(end).filter(d -> d.getDayOfWeek().getValue() <= 5).count();
        click(goods, R.id.tv_add);
        // After one tap on tv_add each delivery carries 2, so 9 deliveries show a total of 18.
        assertEquals(String.valueOf(2 * deliveries), text(goods, R.id.tv_total));
        // 2 at ¥6.00 is ¥12 per delivery; 9 deliveries give ¥108.00.
        assertEquals(String.format("¥%d.00", 12 * deliveries), text(goods, R.id.tv_total_price));
        ((CheckBox) goods.findViewById(R.id.cb_is_random)).setChecked(true);

        click(goods, R.id.tv_btn_add_shopping_trolley);
        assertTrue(Host.follow() instanceof LoginActivity); // the cart needs a user
        // Finishing the login screen returns to the detail, which keeps every choice for the
        // second tap.
        Host.top().finish();
        Host.login(server, MOBILE);
        click(goods, R.id.tv_btn_add_shopping_trolley);
        assertTrue(Host.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // This user's only cart row carries the choices made above: count per delivery, the plan's
        // type, the dates as ISO text and the random flag as 1.
        JsonObject row = rows("cart").get(0);
        assertEquals(3, row.get("goods_id").getAsInt());
        assertEquals(7, row.get("item_id").getAsInt());
        assertEquals(2, row.get("goods_num").getAsInt());
        assertEquals(5, row.get("delivery_type").getAsInt());
        assertEquals(start.toString(), row.get("start").getAsString());
        assertEquals(end.toString(), row.get("end").getAsString());
        assertEquals(1, row.get("is_random").getAsInt());

        click(goods, R.id.tv_btn_submit_order);
        // Buy now starts the confirmation screen with an Order parcel under key_order, so the
        // started intent is read instead of the screen.
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmationOfOrderActivity.class.getName(), buy.getComponent().getClassName());
        Order order = buy.getParcelableExtra("key_order");
        assertEquals("buy_now", order.getAction());
        // ¥12 per delivery times the deliveries counted above.
        assertEquals(12.0 * deliveries, order.getTotalMoney(), 0.001);
        OrderCommodity line = order.getCommodities().get(0);
        assertEquals(2 * deliveries, line.getTotalNum());
        assertEquals(start.toString(), line.getStartTime());
    }

    @Test
    public void priceFollowsTheSpecKeyAndEverySpecMustBeChosen() {
        CommodityInfoActivity goods = open("风味酸奶");
        assertEquals("¥3.00", text(goods, R.id.tv_price)); // the lowest price before a choice
        assertTrue(Host.tap(goods.findViewById(R.id.recycler_specification), "200g"));
        assertEquals("¥", text(goods, R.id.tv_price)); // "107" alone is no key
        // With no price the total also falls to ¥0.00.
        assertEquals("¥0.00", text(goods, R.id.tv_total_price));
        click(goods, R.id.tv_btn_add_shopping_trolley);
        // The cart refuses while the flavour group has no choice and names it in the toast.
        assertEquals("口味未选择！", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.tap(goods.findViewById(R.id.recycler_specification), "原味"));
        // Flavour plus 200g completes a key; changing the flavour keeps the size and gives 草莓's
        // ¥6.00.
        assertEquals("¥5.50", text(goods, R.id.tv_price));
        assertTrue(Host.tap(goods.findViewById(R.id.recycler_specification), "草莓")); // one item per group
        assertEquals("¥6.00", text(goods, R.id.tv_price));
    }

    @Test
    public void goodsByCountHideThePlanAndGroupGoodsKeepTheirMinimum() {
        CommodityInfoActivity card = open("鲜奶月卡");
        // Goods sold by count hide the delivery type and total rows, and tv_time shows a fixed
        // note instead of dates.
        assertFalse(card.findViewById(R.id.layout_type).isShown());
        assertFalse(card.findViewById(R.id.layout_total).isShown());
        assertEquals("按次配送，每次一瓶，下单后可随时预约。", text(card, R.id.tv_time));
        assertEquals("数量", text(card, R.id.tv_single_num_hint));
        assertTrue(Host.tap(card.findViewById(R.id.recycler_specification), "30次"));
        click(card, R.id.tv_add);
        // The total follows the 30次 choice after one tap on tv_add.
        assertEquals("¥240.00", text(card, R.id.tv_total_price));
        card.finish();

        click(main, R.id.layout_group_buying);
        Activity group = Host.follow();
        assertTrue(Host.idleUntil(() -> Host.tap(group.getWindow().getDecorView(), "早餐团购装")));
        CommodityInfoActivity pack = (CommodityInfoActivity) Host.follow();
        // The group pack opens with its minimum of 5 as the count, and reducing at 5 leaves 5.
        assertTrue(Host.idleUntil(() -> text(pack, R.id.tv_single_num).equals("5")));
        click(pack, R.id.tv_reduce);
        assertEquals("5", text(pack, R.id.tv_single_num));
        assertTrue(Host.tap(pack.findViewById(R.id.recycler_specification), "一份"));
        Host.login(server, MOBILE);
        click(pack, R.id.tv_btn_add_shopping_trolley);
        assertTrue(Host.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // The cart row keeps that minimum and stores delivery_type 0, as no plan is chosen for the
        // pack.
        assertEquals(5, rows("cart").get(0).get("goods_num").getAsInt());
        assertEquals(0, rows("cart").get(0).get("delivery_type").getAsInt());
    }

    @Test
    public void collectTogglesOnTheServer() {
        CommodityInfoActivity goods = open("鲜牛奶");
        click(goods, R.id.layout_collect);
        // Collect needs a user, so the first tap opens login.
        assertTrue(Host.follow() instanceof LoginActivity);
        Host.top().finish();
        Host.login(server, MOBILE);
        ImageView icon = goods.findViewById(R.id.im_collect);
        click(goods, R.id.layout_collect);
        // The server row comes first and the icon swap after; both are polled.
        assertTrue(Host.idleUntil(() -> rows("collects").size() == 1));
        assertTrue(Host.idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collection2));
        goods.finish();

        CommodityInfoActivity again = open("鲜牛奶"); // the server tells this user it is collected
        ImageView icon2 = again.findViewById(R.id.im_collect);
        assertEquals(R.mipmap.ic_collection2, shadowOf(icon2.getDrawable()).getCreatedFromResId());
        click(again, R.id.layout_collect);
        // A second tap removes the row and sets the not-collected icon.
        assertTrue(Host.idleUntil(() -> shadowOf(icon2.getDrawable()).getCreatedFromResId() == R.mipmap.ic_not_collected));
        assertEquals(0, rows("collects").size());
    }

    @Test
    public void shopCouponsAreReceivedOneByOne() {
        // Logged in before opening, as receiving coupons needs a user.
        Host.login(server, MOBILE);
        CommodityInfoActivity goods = open("鲜牛奶");
        click(goods, R.id.layout_coupon);
        assertTrue(Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View dialog = popup();
        // Tapping a coupon receives it; the dialog stays open while others are left to take.
        assertTrue(Host.idleUntil(() -> Host.tap(dialog, "满30元可用")));
        assertTrue(Host.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rows("user_coupons").size());
        assertTrue(dialog.isShown());
        assertTrue(Host.tap(dialog, "满100元可用"));
        // Taking the last coupon both adds the second row and closes the dialog.
        assertTrue(Host.idleUntil(() -> rows("user_coupons").size() == 2 && !dialog.isShown()));

        click(goods, R.id.layout_coupon); // nothing left to receive
        assertTrue(Host.idleUntil(() -> "暂无可领的代金券".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void shareSendsTheGoodsPageToWeChat() {
        CommodityInfoActivity goods = open("鲜牛奶");
        // Clearing the log leaves only the messages this tap causes to search.
        ShadowLog.clear();
        click(goods, R.id.layout_share);
        popup().findViewById(R.id.layout_to_friend).performClick();
        // No WeChat app on this device: the SDK gets the request and refuses to send it.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed"))));
    }
}
