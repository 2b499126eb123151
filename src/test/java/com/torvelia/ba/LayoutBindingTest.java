/*
 * Checks that each listed layout fits the code that reads it, and reports every mismatch in one
 * failure. One themed AppCompat activity acts as context for all inflation. Each row of the three
 * tables is checked on its own: inflate, then bind through the generated binding, or look ids up
 * and test their types, or only inflate. Any exception in a row becomes a line in a shared list.
 * The single assertion at the end passes only when that list is empty, so one run names every
 * broken layout rather than stopping at the first.
 */
package com.torvelia.ba;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every layout the code names holds the views its class finds in it, of the types it takes them
 * as: each layout is inflated in an AppCompat activity and bound through its class's
 * {@code _ViewBinding} on a target made as the class is made (activities without their lifecycle),
 * or, where the class looks views up itself, each id is found and checked against its cast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    /** Layout and the class (under com.torvelia.ba) whose _ViewBinding binds it. */
    private static final Object[][] BOUND = {
            // Activities: the layout of getContentLayoutId(), bound by Activity.onCreate.
            {R.layout.activity_about_us, "activity.mine.AboutUsActivity"},
            {R.layout.activity_address_edit, "activity.mine.AddressEditActivity"},
            {R.layout.activity_address_map_select, "activity.mine.AddressMapSelectActivity"},
            {R.layout.activity_application_for_after_sale, "activity.order.ApplicationForAfterSaleActivity"},
            {R.layout.activity_application_for_head, "activity.mine.ApplicationForHeadActivity"},
            {R.layout.activity_balance, "activity.mine.BalanceActivity"},
            {R.layout.activity_bank_card, "activity.mine.BankCardActivity"},
            {R.layout.activity_bank_card_add, "activity.mine.BankCardAddActivity"},
            {R.layout.activity_bind_phone, "activity.account.BindPhoneActivity"},
            {R.layout.activity_cash_coupon, "activity.mine.CashCouponActivity"},
            {R.layout.activity_change_commodity, "activity.order.ChangeCommodityActivity"},
            {R.layout.activity_collection, "activity.mine.CollectionActivity"},
            {R.layout.activity_commodity_info, "activity.CommodityInfoActivity"},
            {R.layout.activity_complaint_suggestion, "activity.mine.ComplaintSuggestionActivity"},
            {R.layout.activity_confirmation_of_order, "activity.order.ConfirmationOfOrderActivity"},
            {R.layout.activity_detailed_income_and_expenditur, "activity.mine.DetailedIncomeAndExpenditurActivity"},
            {R.layout.activity_draw_cash, "activity.mine.DrawCashActivity"},
            {R.layout.activity_draw_cash_detail, "activity.mine.DrawCashDetailActivity"},
            {R.layout.activity_draw_cash_record, "activity.mine.DrawCashRecordActivity"},
            {R.layout.activity_edit_name, "activity.mine.EditNameActivity"},
            {R.layout.activity_evaluate, "activity.order.EvaluateActivity"},
            {R.layout.activity_evaluate_list, "activity.order.EvaluateListActivity"},
            {R.layout.activity_every_day_red_envelope, "activity.EveryDayRedEnvelopeActivity"},
            {R.layout.activity_extended_order, "activity.head.ExtendedOrderActivity"},
            {R.layout.activity_extended_two_dimensional_code, "activity.head.ExtendedTwoDimensionalCodeActivity"},
            {R.layout.activity_group_buying, "activity.GroupBuyingActivity"},
            {R.layout.activity_help_details, "activity.HelpDetailsActivity"},
            {R.layout.activity_invoice_title, "activity.mine.InvoiceTitleActivity"},
            {R.layout.activity_invoice_title_edit, "activity.mine.InvoiceTitleEditActivity"},
            {R.layout.activity_invoicing, "activity.mine.InvoicingActivity"},
            {R.layout.activity_login, "activity.account.LoginActivity"},
            {R.layout.activity_main, "activity.MainActivity"},
            {R.layout.activity_mine_info, "activity.mine.MineInfoActivity"},
            {R.layout.activity_my_address, "activity.mine.MyAddressActivity"},
            {R.layout.activity_my_income, "activity.head.MyIncomeActivity"},
            {R.layout.activity_my_invoice, "activity.mine.MyInvoiceActivity"},
            {R.layout.activity_my_member, "activity.head.MyMemberActivity"},
            {R.layout.activity_my_order, "activity.order.MyOrderActivity"},
            {R.layout.activity_news, "activity.mine.NewsActivity"},
            {R.layout.activity_online_service, "activity.mine.OnlineServiceActivity"},
            {R.layout.activity_order_detail, "activity.order.OrderDetailActivity"},
            {R.layout.activity_pay, "activity.PayActivity"},
            {R.layout.activity_pay_result, "activity.PayResultActivity"},
            {R.layout.activity_point_detail, "activity.mine.PointDetailActivity"},
            {R.layout.activity_recharge, "activity.mine.RechargeActivity"},
            {R.layout.activity_register, "activity.account.RegisterActivity"},
            {R.layout.activity_search, "activity.SearchActivity"},
            {R.layout.activity_select_city, "activity.SelectCityActivity"},
            {R.layout.activity_set_up, "activity.mine.SetUpActivity"},
            {R.layout.activity_shop_info, "activity.ShopInfoActivity"},
            {R.layout.activity_sign_in, "activity.SignInActivity"},
            {R.layout.activity_splash, "activity.SplashActivity"},
            {R.layout.activity_web, "activity.WebActivity"},
            {R.layout.activity_web2, "activity.WebActivity2"},
            // Dialogs: setContentView then ButterKnife.bind(this) in onCreate.
            {R.layout.dialog_bank_card_phone_hint, "dialog.BankCardPhoneHintDialog"},
            {R.layout.dialog_confirm, "dialog.ConfirmDialog"},
            {R.layout.dialog_sign_in, "dialog.SignInDialog"},
            // Fragments: bound by Fragment.onCreateView.
            {R.layout.fragment_cash_coupon, "frags.mine.CashCouponFragment"},
            {R.layout.fragment_classification, "frags.main.ClassificationHomeFragment"},
            {R.layout.fragment_home, "frags.main.HomeFragment"},
            {R.layout.fragment_invoice, "frags.mine.InvoiceFragment"},
            {R.layout.fragment_mine, "frags.main.MineFragment"},
            {R.layout.fragment_order, "frags.order.OrderFragment"},
            {R.layout.fragment_return_good, "frags.order.ReturnGoodFragment"},
            {R.layout.fragment_shopping_trolley, "frags.main.ShoppingTrolleyFragment"},
            // Rows: the layout of the adapter's getItemViewType, bound by RecyclerAdapter.
            {R.layout.cell_address_item, "viewHolder.mine.AddressViewHolder"},
            {R.layout.cell_bank_card_item, "viewHolder.mine.BankCardViewHolder"},
            {R.layout.cell_cash_coupon_item, "viewHolder.CashCouponViewHolder"},
            {R.layout.cell_cash_coupon_item_already_used, "viewHolder.CashCouponViewHolder"},
            {R.layout.cell_cash_coupon_item_expired, "viewHolder.CashCouponViewHolder"},
            {R.layout.cell_change_commodity_item, "viewHolder.order.ChangeCommodityViewHolder"},
            {R.layout.cell_city_item, "viewHolder.CityViewHolder"},
            {R.layout.cell_classification_shop, "viewHolder.classification.ShopViewHolder"},
            {R.layout.cell_classification_shop_commodity, "viewHolder.classification.ShopCommodityViewHolder"},
            {R.layout.cell_collection_commodity_item, "viewHolder.commodity.CollectionCommodityViewHolder"},
            {R.layout.cell_commodity_item, "viewHolder.commodity.CommodityViewHolder"},
            {R.layout.cell_commodity_specification, "viewHolder.commodity.SpecificationViewHolder"},
            {R.layout.cell_commodity_specification_item, "viewHolder.commodity.SpecificationItemViewHolder"},
            {R.layout.cell_complaint_type_item, "viewHolder.mine.ComplaintTypeViewHolder"},
            {R.layout.cell_coupon_select_dialog_item, "viewHolder.dialog.CouponSelectViewHolder"},
            {R.layout.cell_coupons_receive_dialog_item, "viewHolder.dialog.CouponReceiveViewHolder"},
            {R.layout.cell_cycle_calendar_cell_item, "viewHolder.dialog.MyCycleCalendarViewHolder"},
            {R.layout.cell_detailed_income_and_expenditur, "viewHolder.mine.DetailedIncomeAndExpenditurViewHolder"},
            {R.layout.cell_detailed_income_and_expenditur_time, "viewHolder.mine.DetailedIncomeAndExpenditurTimeViewHolder"},
            {R.layout.cell_draw_cash_record, "viewHolder.DrawCashRecordViewHolder"},
            {R.layout.cell_evaluate, "viewHolder.order.EvaluateViewHolder"},
            {R.layout.cell_evaluate_not, "viewHolder.order.EvaluateNotViewHolder"},
            {R.layout.cell_extended_order_item, "viewHolder.head.ExtendedOrderViewHolder"},
            {R.layout.cell_group_buying_commodity_item, "viewHolder.commodity.GroupBuyingCommodityViewHolder"},
            {R.layout.cell_help_user_item, "viewHolder.HelpUserViewHoldler"},
            {R.layout.cell_image_1, "viewHolder.Image1ViewHolder"},
            {R.layout.cell_invoice_item, "viewHolder.mine.InvoiceViewHolder"},
            {R.layout.cell_invoice_title, "viewHolder.mine.InvoiceTitleViewHolder"},
            {R.layout.cell_member_item, "viewHolder.head.MyMemberViewHolder"},
            {R.layout.cell_my_income_item, "viewHolder.head.MyIncomeViewHolder"},
            {R.layout.cell_news_item, "viewHolder.mine.NewsViewHolder"},
            {R.layout.cell_order_commodity_item, "viewHolder.OrderCommodityViewHolder"},
            {R.layout.cell_order_detail_commodity_item, "viewHolder.order.OrderDetailCommodityViewHolder"},
            {R.layout.cell_order_list_commodity_item, "viewHolder.order.OrderListCommodityViewHolder"},
            {R.layout.cell_order_list_item, "viewHolder.order.OrderListViewHolder"},
            {R.layout.cell_point_detail_item, "viewHolder.mine.PointDetailViewHolder"},
            {R.layout.cell_point_detail_time_item, "viewHolder.mine.PointDetailTimeViewHolder"},
            {R.layout.cell_retrun_good_item, "viewHolder.order.ReturnGoodViewHolder"},
            {R.layout.cell_search_commodity_item, "viewHolder.SearchCommodityViewHolder"},
            {R.layout.cell_search_shop_item, "viewHolder.SearchShopViewHolder"},
            {R.layout.cell_select_address_dialog_item, "viewHolder.dialog.SelectAddressDialogViewHolder"},
            {R.layout.cell_select_invoice_title_dialog_item, "viewHolder.dialog.SelectInvoiceTitleDialogViewHolder"},
            {R.layout.cell_shop_commodity_item, "viewHolder.commodity.ShopCommodityViewHolder"},
            {R.layout.cell_suggestion_info_item, "viewHolder.mine.SuggestionResultViewHolder"},
            {R.layout.cell_suggestion_info_item, "activity.mine.AddressMapSelectActivity$PoiHolder"},
            {R.layout.cell_suspend_calendar_cell_item, "viewHolder.dialog.MySuspendCalendarViewHolder"},
            {R.layout.cell_text_1, "viewHolder.Text1ViewHolder"},
            {R.layout.cell_top_category_item, "viewHolder.TopCategoryViewHolder"},
            {R.layout.cell_trolley_shop_commodity_item, "viewHolder.trolley.TrolleyShopCommodityViewHolder"},
            {R.layout.cell_trolley_shop_item, "viewHolder.trolley.TrolleyShopViewHolder"},
    };

    /** Views looked up with findViewById: layout, the type the code takes them as, their ids (0: the root). */
    private static final Object[][] LOOKED_UP = {
            {R.layout.common_dialog_date_picker, View.class, R.id.common_tv_cancel, R.id.common_tv_submit},
            {R.layout.common_dialog_date_picker, DatePicker.class, R.id.common_date_picker},
            {R.layout.common_dialog_date_picker, TimePicker.class, R.id.common_time_picker},
            {R.layout.dialog_coupon_select, FrameLayout.class, R.id.layout_root},
            {R.layout.dialog_coupon_select, View.class, R.id.layout_container},
            {R.layout.dialog_coupon_select, TextView.class, R.id.tv_title},
            {R.layout.dialog_coupon_select, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_coupons_receive, FrameLayout.class, R.id.layout_root},
            {R.layout.dialog_coupons_receive, View.class, R.id.layout_container},
            {R.layout.dialog_coupons_receive, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_cycle_calendar, View.class, R.id.v_space},
            {R.layout.dialog_cycle_calendar, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_cycle_calendar, TextView.class, R.id.tv_title, R.id.tv_btn_submit, R.id.tv_btn_cancel},
            {R.layout.dialog_feedback_address, View.class, R.id.layout_root, R.id.v_bottom_space},
            {R.layout.dialog_feedback_address, LinearLayout.class, R.id.layout_dialog_root, R.id.layout_data_root,
                    R.id.layout_feedback},
            {R.layout.dialog_feedback_address, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_feedback_address, ImageView.class, R.id.tv_btn_close},
            {R.layout.dialog_feedback_address, TextView.class, R.id.tv_btn_feedback},
            {R.layout.dialog_new_red_envelope, TextView.class, R.id.tv_tips, R.id.tv_money},
            {R.layout.dialog_new_red_envelope, ImageView.class, R.id.im_btn_close, R.id.im_background},
            {R.layout.dialog_select, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_select, TextView.class, R.id.tv_title},
            {R.layout.dialog_select, LinearLayout.class, R.id.layout_container},
            {R.layout.dialog_select_address, FrameLayout.class, R.id.layout_root},
            {R.layout.dialog_select_address, View.class, R.id.layout_container},
            {R.layout.dialog_select_address, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_select_address, LinearLayout.class, R.id.layout_add_address},
            {R.layout.dialog_select_city, LinearLayout.class, R.id.layout_container, R.id.layout_0, R.id.layout_1,
                    R.id.layout_2},
            {R.layout.dialog_select_city, TextView.class, R.id.tv_location, R.id.tv_0, R.id.tv_1, R.id.tv_2,
                    R.id.tv_cancel, R.id.tv_submit},
            {R.layout.dialog_select_city, View.class, R.id.v_0, R.id.v_1, R.id.v_2},
            {R.layout.dialog_select_city, RecyclerView.class, R.id.recycler0, R.id.recycler1, R.id.recycler2},
            {R.layout.dialog_select_invoice_title, FrameLayout.class, R.id.layout_root},
            {R.layout.dialog_select_invoice_title, View.class, R.id.layout_container},
            {R.layout.dialog_select_invoice_title, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_select_invoice_title, LinearLayout.class, R.id.layout_add_title},
            {R.layout.dialog_select_suspend, TextView.class, R.id.tv_title, R.id.tv_btn_submit},
            {R.layout.dialog_select_suspend, View.class, R.id.layout_container},
            {R.layout.dialog_select_suspend, RecyclerView.class, R.id.recycler},
            {R.layout.dialog_share, LinearLayout.class, R.id.layout_to_friend, R.id.layout_to_circle_of_friends},
            {R.layout.dialog_share, TextView.class, R.id.tv_btn_cancel},
            {R.layout.popup_tips, TextView.class, R.id.tv_tips},
            {R.layout.view_calendar, GridLayout.class, R.id.grid_date},
            {R.layout.view_calendar, TextView.class, R.id.tv_date},
            {R.layout.view_calendar_item, TextView.class, R.id.tv_text},
            {R.layout.tools_fresco_imageview, ImageView.class, R.id.image},
            {R.layout.cell_roll_item, TextView.class, R.id.tv_name, R.id.tv_content},
            {R.layout.cell_photo_item, ImageView.class, 0},
    };

    /** Layouts in which the code looks nothing up: they need only inflate. */
    private static final int[] PLAIN = {
            R.layout.activity_location, R.layout.activity_wx_pay_entry, R.layout.cell_photo_add_item,
    };

    /**
     * One test walks all the tables, so its failure message is the full inventory of broken
     * layouts rather than one per test.
     */
    @Test
    public void everyLayoutHoldsTheViewsItsClassFinds() {
        // Only built, not yet created, so the theme can be set before onCreate runs.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before create() so the activity's window and every later inflation through it
        // resolve the app theme's attributes; setting it after onCreate would be too late for the
        // window already made.
        controller.get().setTheme(R.style.AppTheme);
        // The created activity is the Context passed to inflate() and to target(), so every layout
        // inflates under the same theme.
        AppCompatActivity host = controller.create().get();
        // Problems are gathered instead of asserted at once: each entry is one line naming the
        // layout, the class or id, and the exception.
        List<String> faults = new ArrayList<>();
        for (Object[] row : BOUND) {
            // Class names in BOUND are relative to the app package and use binary names, so a
            // nested class such as AddressMapSelectActivity$PoiHolder resolves through
            // Class.forName.
            String name = "com.torvelia.ba." + row[1];
            try {
                // A fresh view tree per row, so one row's binding never sees views left over from
                // another row.
                View root = inflate(host, (Integer) row[0]);
                Class<?> cls = Class.forName(name);
                // For an activity this is an instance that has not run onCreate, so its own layout
                // and startup code stay out of the check.
                Object target = target(cls, root, host);
                // The generated binding's (target, View) constructor looks up each bound id in
                // root and casts it. A missing id or a view of the wrong type makes that
                // constructor throw, which reaches the catch wrapped by reflection.
                Class.forName(name + "_ViewBinding").getConstructor(cls, View.class).newInstance(target, root);
            } catch (Throwable e) {
                // Throwable rather than Exception, so ClassNotFoundException, a missing binding
                // constructor, an inflation error or a linkage Error all land in the list instead
                // of ending the test.
                faults.add(name(row[0]) + " / " + row[1] + ": " + cause(e));
            }
        }
        // Rows for the same layout inflate it again, so each row checks one expected type against
        // its own list of ids.
        for (Object[] row : LOOKED_UP) {
            try {
                View root = inflate(host, (Integer) row[0]);
                // Ids start at index 2: index 0 is the layout and index 1 the expected class.
                for (int i = 2; i < row.length; i++) {
                    int id = (Integer) row[i];
                    // An id of 0 means the layout's root itself, for code that takes the inflated
                    // root as the view (cell_photo_item's root must be an ImageView).
                    View v = id == 0 ? root : root.findViewById(id);
                    // isInstance is false for null, so a missing id and a view of the wrong type
                    // both count as faults. The message below tells the two apart.
                    if (!((Class<?>) row[1]).isInstance(v)) {
                        // Example line: "dialog_select: tv_title is android.widget.LinearLayout,
                        // wanted class android.widget.TextView". The "class " prefix comes from
                        // Class.toString on row[1].
                        faults.add(name(row[0]) + ": " + (id == 0 ? "root" : name(id)) + " is "
                                + (v == null ? "missing" : v.getClass().getName()) + ", wanted " + row[1]);
                    }
                }
            } catch (Throwable e) {
                // Reached only when inflation or a lookup throws; that row's remaining ids then go
                // unchecked.
                faults.add(name(row[0]) + ": " + cause(e));
            }
        }
        // These layouts pass as long as inflation does not throw.
        for (int layout : PLAIN) {
            try {
                inflate(host, layout);
            } catch (Throwable e) {
                faults.add(name(layout) + ": " + cause(e));
            }
        }
        // One try covers the whole week row, so the first broken cell ends the check and is the
        // only one reported.
        try {
            // SignInActivity fills the week row by position: 7 cells, each holding month and day.
            ViewGroup days = inflate(host, R.layout.activity_sign_in).findViewById(R.id.dayRoot);
            // Only the first seven children are checked; further children are ignored.
            for (int i = 0; i < 7; i++) {
                // getChildAt returns null past the last child, so with fewer than seven cells the
                // next line throws NullPointerException. A cell that is not a ViewGroup throws
                // ClassCastException here.
                ViewGroup cell = (ViewGroup) days.getChildAt(i);
                // A child of another type throws ClassCastException; a missing second child comes
                // back null and is caught on the next line.
                TextView month = (TextView) cell.getChildAt(0), day = (TextView) cell.getChildAt(1);
                // Turns a cell with too few children into a message that names the cell's
                // position.
                if (month == null || day == null) throw new IllegalStateException("cell " + i + " lacks a text");
            }
        } catch (Throwable e) {
            // A missing dayRoot (null days) also ends up here, as a NullPointerException from the
            // first getChildAt.
            faults.add("activity_sign_in dayRoot: " + cause(e));
        }
        // Failure message: the count, then one fault per line, e.g. "2 faults:" followed by two
        // lines. Passing needs the list to be empty.
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Inflates against a throwaway FrameLayout parent without attaching. The root's layout_*
     * attributes then become real LayoutParams, which a null parent would drop. The layout's own
     * root comes back, not the FrameLayout.
     */
    private static View inflate(Context context, int layout) {
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /**
     * The target as its class is made: an activity by Robolectric without its lifecycle; any other
     * class by its shortest constructor, given the row's root view, the host as context, and nulls.
     */
    @SuppressWarnings("unchecked")
    private static Object target(Class<?> cls, View root, Context host) throws Exception {
        // Any Activity subclass takes this branch, whatever its constructors are.
        if (Activity.class.isAssignableFrom(cls)) {
            // get() without create() gives an attached instance whose lifecycle has not run.
            // Binding into it checks only the fields against the separately inflated root.
            return Robolectric.buildActivity((Class<? extends Activity>) cls).get();
        }
        // getDeclaredConstructors includes private ones. When several share the smallest parameter
        // count, the first one in reflection order wins.
        Constructor<?> c = Arrays.stream(cls.getDeclaredConstructors())
                .min(Comparator.comparingInt(Constructor::getParameterCount)).get();
        // Needed for private constructors and for classes not visible from this package, such as
        // nested holders.
        c.setAccessible(true);
        // Arguments are chosen by exact declared type, so a parameter typed as a subclass of View
        // or Context gets null, not root or host.
        Class<?>[] types = c.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Example: a holder with constructor (View itemView) receives the row's inflated root,
            // and a dialog with (Context) receives the host. Any other type gets null, including
            // an inner class's enclosing-instance parameter. A primitive other than int also gets
            // null, which newInstance rejects with IllegalArgumentException, reported like any
            // other row error.
            args[i] = types[i] == View.class ? root : types[i] == Context.class ? host
                    : types[i] == int.class ? 0 : null;
        }
        // The constructor body really runs; anything it throws comes back wrapped in
        // InvocationTargetException, which cause() unwraps.
        return c.newInstance(args);
    }

    /**
     * Turns a resource id into its entry name for messages, e.g. R.layout.activity_login gives
     * "activity_login" and R.id.tv_title gives "tv_title".
     */
    private static String name(Object res) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName((Integer) res);
    }

    /**
     * Strips every InvocationTargetException layer that has a cause, so the message shows the
     * exception from the constructor or binding itself, not the reflection wrapper.
     */
    private static String cause(Throwable e) {
        while (e instanceof InvocationTargetException && e.getCause() != null) e = e.getCause();
        // One level of cause is added in parentheses, e.g. an inflation error whose cause names
        // the view class that failed to build. Deeper causes are not shown.
        String why = e.getCause() == null ? "" : " (" + e.getCause() + ")";
        // Example: an InvocationTargetException wrapping an IllegalStateException that has no
        // cause becomes "IllegalStateException: " followed by that exception's message, with
        // nothing in parentheses.
        return e.getClass().getSimpleName() + ": " + e.getMessage() + why;
    }
}
