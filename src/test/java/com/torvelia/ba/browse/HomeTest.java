/*
 * Each test starts logged out on a fresh server, launches the main screen and waits until the Home
 * list holds its first page of 6 goods. Helpers count the list, scroll the outer NestedScrollView
 * to its bottom, which asks for the next page, and click a shortcut and then finish the screen it
 * opened, returning that screen for a type check. The tests walk the feed's banners, notices,
 * paging and refresh, change the district in the location popup and check that goods and
 * categories follow, and open each shortcut before and after login.
 */
package com.torvelia.ba.browse;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.EveryDayRedEnvelopeActivity;
import com.torvelia.ba.activity.GroupBuyingActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.SearchActivity;
import com.torvelia.ba.activity.SignInActivity;
import com.torvelia.ba.activity.WebActivity2;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.activity.mine.CashCouponActivity;
import com.torvelia.ba.activity.mine.NewsActivity;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab: its feed, the city and district picker, and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AccountInfo.init(null);
        server = Host.serve(0);
        main = Host.launch();
        // 6 is one page; the paging checks count up from it.
        assertTrue(Host.idleUntil(() -> goods() == 6));
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    private int goods() {
        return ((RecyclerView) main.findViewById(R.id.commodity_recycler)).getAdapter().getItemCount();
    }

    private void scrollToEnd() {
        NestedScrollView scroll = main.findViewById(R.id.scroll_root);
        // Scrolls so the child's bottom meets the view's bottom: a 2000 px child in an 800 px view
        // scrolls to 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Host.idle();
    }

    private Activity open(int id) {
        main.findViewById(id).performClick();
        Host.idle();
        Activity top = Host.follow();
        // Finishing at once keeps the main screen on top for the next click; callers only check
        // the type.
        top.finish();
        return top;
    }

    @Test
    public void feedShowsBannersNoticesAndPagedGoods() throws Exception {
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.xBanner)).getChildAt(0);
        assertTrue(Host.idleUntil(() -> ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getChildCount() > 0)); // the adverts' own reply
        assertEquals(3, ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getChildCount());
        pager.getChildAt(0).performClick(); // the first banner links to goods:1
        Activity goods = Host.follow();
        assertTrue(goods instanceof CommodityInfoActivity);
        assertTrue(Host.idleUntil(() -> Host.texts(goods).contains("鲜牛奶")));
        goods.finish(); // (the option image's link: ListsTest's shop page)

        // Gulou has 9 recommended goods: a second page of 3, then the end marker.
        View end = main.findViewById(R.id.ll_end);
        scrollToEnd();
        // 6 plus a second page of 3 gives 9; the end marker stays hidden after this scroll.
        assertTrue(Host.idleUntil(() -> goods() == 9));
        assertFalse(end.isShown());
        // Only a further scroll shows the end marker.
        scrollToEnd();
        assertTrue(end.isShown());

        // Pull to refresh starts again from the first page.
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        // SwipeRefreshLayout offers no public call that fires its listener, so the private
        // mListener field is read by reflection and called as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so the check below can see the app turn it off when the reply
        // arrives.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Back to the first page's 6 and the refresh indicator off.
        assertTrue(Host.idleUntil(() -> goods() == 6 && !refresh.isRefreshing()));
        assertFalse(end.isShown());
    }

    @Test
    public void pickedCityAndDistrictReloadGoodsAndCategories() {
        // The Category tab is shown first so Gulou's shop can later be compared with the new
        // district's.
        main.findViewById(R.id.menu_category).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("鲜语牧场鼓楼店")));
        main.findViewById(R.id.menu_home).performClick();
        Host.idle();

        main.findViewById(R.id.layout_location).performClick();
        // The picker is a popup window; each step's list loads after the tap before it, hence each
        // tap is polled.
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Host.idleUntil(() -> Host.tap(dialog, "江苏省")));
        assertTrue(Host.idleUntil(() -> Host.tap(dialog, "南京市")));
        assertTrue(Host.idleUntil(() -> Host.tap(dialog, "玄武区")));
        TextView label = main.findViewById(R.id.tv_location);
        assertEquals("玄武区", label.getText().toString());
        // Xuanwu has the breakfast shop and the Nanjing dairy: 6 goods, none from Gulou's dairy.
        assertTrue(Host.idleUntil(() -> goods() == 6 && Host.texts(main).contains("金陵鲜奶")));
        assertFalse(Host.texts(main).contains("鲜牛奶"));

        main.findViewById(R.id.menu_category).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("金陵鲜奶")));
        // The Category tab follows the picked district too.
        assertFalse(Host.texts(main).contains("鲜语牧场鼓楼店"));
        main.findViewById(R.id.menu_home).performClick();
        Host.idle();

        // A city alone (submit at the city step), then back to the device's location.
        main.findViewById(R.id.layout_location).performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Host.idleUntil(() -> Host.tap(again, "江苏省")));
        assertTrue(Host.idleUntil(() -> Host.tap(again, "南京市")));
        // Submitting at the city step sets the label to the city with no district.
        again.findViewById(R.id.tv_submit).performClick();
        assertEquals("南京市", label.getText().toString());
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("东北大米"))); // Qinhuai's shop counts for the city

        main.findViewById(R.id.layout_location).performClick();
        View last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's own tv_location goes back to the device's district, 鼓楼区.
        last.findViewById(R.id.tv_location).performClick();
        assertEquals("鼓楼区", label.getText().toString());
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("鲜牛奶")));
    }

    @Test
    public void shortcutsOpenTheirScreensAfterLogin() {
        assertTrue(open(R.id.tv_search) instanceof SearchActivity);
        assertTrue(open(R.id.im_news) instanceof NewsActivity);
        assertTrue(open(R.id.layout_group_buying) instanceof GroupBuyingActivity);
        Host.settle(); // the messages screen's reply (no user: the login screen, which logs out) comes before the login
        // Each of these needs a user; without one each opens login.
        for (int id : new int[]{R.id.layout_btn_every_day_red_envelope, R.id.layout_cash_coupon, R.id.layout_sign_in, R.id.layout_points_draw}) {
            assertTrue(open(id) instanceof LoginActivity);
        }

        Host.login(server, "13800000000");
        assertTrue(open(R.id.layout_btn_every_day_red_envelope) instanceof EveryDayRedEnvelopeActivity);
        assertTrue(open(R.id.layout_cash_coupon) instanceof CashCouponActivity);
        assertTrue(open(R.id.layout_sign_in) instanceof SignInActivity);
        main.findViewById(R.id.layout_points_draw).performClick();
        assertTrue(Host.idleUntil(() -> Host.follow() instanceof WebActivity2));
        WebActivity2 web = (WebActivity2) Host.top();
        assertEquals("积分抽奖", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The points draw link loads with the current token as a query parameter on the server's
        // own page address.
        assertEquals(server.base + "/pages/link-0.html?token=" + AccountInfo.getToken(), url);
    }
}
