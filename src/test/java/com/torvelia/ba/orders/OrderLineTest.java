/*
 * Drives the order-line actions against a test shop server under Robolectric: pausing and resuming
 * deliveries from the calendar popup, swapping a line's goods and paying or refunding the price
 * difference, and applying for after-sale with a photo. Each test places an order through
 * OrdersBase, may age it with pass, and opens the order detail. It then taps buttons on the line's
 * row and checks both the screens and the server's stored line, order, return and user records.
 * Helpers find the popup window by reflection, page the calendar to a given day and send real
 * touch events to the photo grid.
 */
package com.torvelia.ba.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.activity.order.ApplicationForAfterSaleActivity;
import com.torvelia.ba.activity.order.ChangeCommodityActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.torvelia.ba.widget.calendar.MyCalendarViewItem;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.PhotoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions on one line of an order: pause and resume its deliveries, change its goods, return it. */
@RunWith(RobolectricTestRunner.class)
public class OrderLineTest extends OrdersBase {

    /**
     * The orders placed by OrdersBase carry a single line, so row 0 is that line.
     */
    private static View row(OrderDetailActivity d) {
        return rows(d.getWindow().getDecorView(), R.id.recycler).get(0);
    }

    /** The newest window the app added (a popup), or null. */
    private static View popup() {
        // A popup is added as its own window, outside the activity's view tree, so the global list
        // of added root views is searched instead.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(OrderLineTest.class.getClassLoader(),
                "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        // Scans newest first and stops at the first application panel; if that panel has no
        // layout_container, null is returned without looking at older panels.
        for (int i = views.size() - 1; i >= 0; i--) { // a dialog (Home's red envelope) may have been added after it
            if (((WindowManager.LayoutParams) views.get(i).getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                return views.get(i).findViewById(R.id.layout_container) == null ? null : views.get(i);
            }
        }
        return null;
    }

    /** The day cell of the calendar popup, scrolled to its month's page. */
    private static MyCalendarViewItem day(View popup, LocalDate date) {
        RecyclerView pages = popup.findViewById(R.id.recycler);
        // Month pages are matched by their header text, built here with the same year-month
        // pattern.
        String month = date.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        for (int p = 0; p < pages.getAdapter().getItemCount(); p++) {
            // Scrolling one page at a time and idling lets the RecyclerView lay out and bind that
            // page, since only its attached children are searched.
            pages.scrollToPosition(p);
            Host.idle();
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                if (((TextView) page.findViewById(R.id.tv_date)).getText().toString().equals(month)) {
                    ViewGroup grid = page.findViewById(R.id.grid_date);
                    // The child index is day-of-month minus one, so the grid's first cell must be
                    // day 1: day 14 is child 13.
                    return (MyCalendarViewItem) grid.getChildAt(date.getDayOfMonth() - 1);
                }
            }
        }
        // Reached when no page header matches, as when the date lies outside the months the popup
        // offers.
        throw new AssertionError("no page " + month);
    }

    @Test
    public void pauseALineAcrossTheYearThenResumeIt() {
        // One delivery a day of spec 1 from today + 3 to today + 5, paid from the balance.
        int id = order(1, 3, true);
        LocalDate start = LocalDate.now().plusDays(3);
        // The end is moved to 10 January of the next year so the calendar must cross the year
        // boundary.
        LocalDate end = LocalDate.of(start.getYear() + 1, 1, 10);
        JsonObject l = line(id);
        l.addProperty("end", end.toString());
        l.addProperty("end0", end.toString());
        OrderDetailActivity d = detail("待配送");
        tap(row(d), R.id.tv_stop_delivery);
        View popup = popup();
        // One page per month from start's month through end's month: months from now to end, plus
        // one, minus months from now to start. With start in this month and end ten months on,
        // that is 10 + 1 - 0 = 11 pages.
        assertEquals(ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(end)) + 1 - ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(start)),
                ((RecyclerView) popup.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // A day past the line's end takes no tap.
        assertFalse(day(popup, end.plusDays(1)).hasOnClickListeners());
        // The later day is tapped first, yet the confirm text shows start + 1 before end - 5, so
        // the range is reported in date order.
        day(popup, end.minusDays(5)).performClick();
        day(popup, start.plusDays(1)).performClick();
        popup.findViewById(R.id.tv_btn_submit).performClick();
        Host.idle();
        confirm(String.format("您的订单将于 %s 至 %s 暂停配送", start.plusDays(1), end.minusDays(5)));
        // Waits until the detail screen has reloaded and shows the pause's end date.
        assertTrue(Host.idleUntil(() -> Host.texts(d).contains("暂停配送至" + end.minusDays(5))));
        assertEquals(start.plusDays(1).toString(), l.get("pause_start").getAsString());
        // After pausing, the row swaps the stop button for the restart button.
        assertEquals(View.VISIBLE, row(d).findViewById(R.id.tv_restart_delivery).getVisibility());
        assertEquals(View.GONE, row(d).findViewById(R.id.tv_stop_delivery).getVisibility());

        tap(row(d), R.id.tv_restart_delivery);
        confirm("确定要在两日后恢复配送？");
        assertTrue(Host.idleUntil(() -> row(d).findViewById(R.id.tv_stop_delivery).getVisibility() == View.VISIBLE));
        // Resuming sets pause_start to an empty string rather than removing it, and leaves the
        // line's end where it was.
        assertEquals("", l.get("pause_start").getAsString());
        assertEquals(end.toString(), l.get("end").getAsString());
    }

    /** Taps a candidate of the change screen by its name and spec. */
    private static void choose(Activity c, String name, String spec) {
        // The first row whose visible texts contain both strings exactly is tapped.
        for (View r : rows(c.getWindow().getDecorView(), R.id.recycler)) {
            if (texts(r).contains(name) && texts(r).contains(spec)) {
                r.performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError(name + spec);
    }

    @Test
    public void changeTheGoodsOfALineAndPayTheDifference() {
        int id = order(1, 3, true);
        // After one day has passed, deliveries run from today + 2 to today + 4, the range the
        // change screen lists below.
        pass(id, 1);
        OrderDetailActivity d = detail("待配送");
        tap(row(d), R.id.tv_btn_change);
        // Opening the change screen finishes the detail screen.
        assertTrue(d.isFinishing());
        Activity c = Host.follow();
        assertTrue(c instanceof ChangeCommodityActivity);
        assertTrue(Host.idleUntil(() -> Host.texts(c).contains("低脂牛奶")));
        List<String> t = Host.texts(c);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("张三", "徐州市 云龙区 中山北路2号3单元", "鲜牛奶", "规格: 250ml", "每天",
                LocalDate.now().plusDays(2) + " 至 " + LocalDate.now().plusDays(4), "规格: 500ml", "土鸡蛋")));
        choose(c, "鲜牛奶", "规格: 500ml");
        // The 500ml spec costs 8 against 4.5 a day, over the three remaining days: 3.5 × 3 =
        // 10.50.
        assertEquals("¥ 10.50", ((TextView) c.findViewById(R.id.tv_price_difference)).getText().toString());
        assertTrue(((CheckBox) rows(c.getWindow().getDecorView(), R.id.recycler).get(0).findViewById(R.id.cb_select)).isChecked());
        tap(c, R.id.tv_btn_pay);
        assertTrue(Host.idleUntil(c::isFinishing));
        PayActivity pay = (PayActivity) Host.follow();
        PayResult r = pay.getIntent().getParcelableExtra("key_pay_result");
        assertEquals(10.5, r.getOrderAmount(), 0.001);
        JsonObject l = line(id);
        // The old line goes to status 1 and points at the new order, which keeps the three repeats
        // and stays unpaid (pay_status 0) while PayActivity is shown.
        assertEquals(1, l.get("status").getAsInt());
        assertEquals(r.getOrderId(), l.get("new_order_id").getAsInt());
        assertEquals(3, line(r.getOrderId()).get("repeat_num").getAsInt());
        assertEquals(0, server.store.get("orders", r.getOrderId()).get("pay_status").getAsInt());
    }

    @Test
    public void aCheaperChangeRefundsTheDifferenceAndOpensTheOrders() {
        // Spec 2 at 8 a day for two days: 16, paid from the balance.
        int id = order(2, 2, true);
        Activity c = Host.start(ChangeCommodityActivity.class, new Intent().putExtra("key_rec_id", line(id).get("id").getAsInt()));
        assertTrue(Host.idleUntil(() -> Host.texts(c).contains("低脂牛奶")));
        choose(c, "低脂牛奶", "规格: 250ml");
        // The new goods total 10 for the same two days, 6 less than the 16 paid.
        assertEquals("¥ -6.00", ((TextView) c.findViewById(R.id.tv_price_difference)).getText().toString());
        tap(c, R.id.tv_btn_pay);
        // A negative difference opens no payment screen: a completion toast shows and the orders
        // list follows.
        assertTrue(Host.idleUntil(() -> "支付完成！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.follow() instanceof MyOrderActivity);
        // Starting balance 100, less 16 paid, plus 6 refunded: 90.
        assertEquals(100 - 16 + 6, server.store.user("13800000000").get("balance").getAsDouble(), 0.001);
    }

    /** Taps a cell of the photo grid as a finger does. */
    private static void touch(Activity a, int position) {
        RecyclerView grid = a.findViewById(R.id.recycler);
        View cell = grid.getChildAt(position);
        // getLeft and getTop are relative to the grid, so this is the cell's centre in the grid's
        // own coordinates, as dispatchTouchEvent expects.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point, so the grid sees one complete tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }

    /**
     * Each validation step of the after-sale screen answers with a toast, which this waits for.
     */
    private static void submit(Activity a, String toast) {
        tap(a, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void applyForAfterSaleWithAPhotoOnceDeliveriesBegan() throws Exception {
        // Five days of spec 1 at 4.5: 22.5 paid from the balance.
        int id = order(1, 5, true);
        pass(id, 3);
        OrderDetailActivity d = detail("配送中");
        tap(row(d), R.id.tv_btn_apply_for_after_sale);
        Activity a = Host.follow();
        assertTrue(a instanceof ApplicationForAfterSaleActivity);
        // 13.50 is the three deliveries from today + 2 to today + 4 at 4.5 each.
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains("¥ 13.50")));
        assertTrue(Host.texts(a).containsAll(Arrays.asList("鲜牛奶", "规格: 250ml", "¥ 4.50", "3")));
        submit(a, "请选择上传图片!");

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Gives the picker one photo to offer; Files.copy fails if the file already exists.
        Files.copy(new File("stubs/server/images/milk.png").toPath(), new File(pictures, "milk.png").toPath());
        touch(a, 0);
        // Robolectric records the started picker rather than launching it, so it is started here
        // with the recorded intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity picker = Host.start(PhotoPickerActivity.class, pick.intent);
        GridView photos = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's result code and intent back to the after-sale screen as its activity
        // result.
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle();
        // With one photo chosen the grid holds two cells.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount());
        touch(a, 0);
        // The first cell, now holding a photo, opens the preview instead of the picker.
        assertEquals(PhotoPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

        submit(a, "请输入退款原因");
        ((EditText) a.findViewById(R.id.tv_reason)).setText("不想要了");
        submit(a, "申请成功！");
        assertTrue(a.isFinishing());
        JsonObject x = server.store.list("returns").get(0);
        assertEquals("不想要了", x.get("reason").getAsString());
        assertEquals(13.5, x.get("money").getAsDouble(), 0.001);
        assertEquals(1, x.getAsJsonArray("images").size());
        // The line now ends at today + 1, so the 9 for today and tomorrow is kept and the 13.5 for
        // the three later days is refunded: 100 - 22.5 + 13.5 = 91.
        assertEquals(LocalDate.now().plusDays(1).toString(), line(id).get("end").getAsString());
        assertEquals(100 - 22.5 + 13.5, server.store.user("13800000000").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void pauseWindowRunsFromTwoDaysOnWithinTheLine() {
        int id = order(1, 3, true);
        // After four days have passed, the line runs from today - 1 to today + 1.
        pass(id, 4);
        OrderDetailActivity d = detail("配送中");
        tap(row(d), R.id.tv_stop_delivery);
        // No popup opens: the earliest day a pause may start is today + 2, which lies after the
        // line's end.
        assertNull(popup());

        JsonObject l = line(id);
        l.addProperty("end", LocalDate.now().plusDays(20).toString());
        // The detail is reopened so it reloads the line with its end at today + 20.
        d.finish();
        tap(row(detail("配送中")), R.id.tv_stop_delivery);
        View popup = popup();
        assertFalse(day(popup, LocalDate.now().plusDays(1)).hasOnClickListeners());
        assertTrue(day(popup, LocalDate.now().plusDays(2)).hasOnClickListeners());
        assertTrue(day(popup, LocalDate.now().plusDays(20)).hasOnClickListeners());

        // Success stores "", so any non-null value means the call has finished.
        String[] refused = new String[1];
        // Asks the server directly for a pause from today + 1, a day the popup refuses, to check
        // that the server refuses it as well.
        OrderNetHelper.stopDelivery(d, l.get("id").getAsInt(), LocalDate.now().plusDays(1).toString(), LocalDate.now().plusDays(3).toString(),
                new NetCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        refused[0] = "";
                    }

                    @Override
                    public void onFailure(String msg) {
                        refused[0] = msg;
                    }
                });
        assertTrue(Host.idleUntil(() -> refused[0] != null));
        assertEquals("暂停日期不对", refused[0]);
        assertFalse(l.has("pause_start"));
    }
}
