/*
 * Starts each test logged out with a fresh server and the main screen launched, then works through
 * the Category tab, search, a shop's page and group buying in the Gulou district. Helpers count
 * adapter items, scroll a screen's scroll_root to the bottom to load the next page, click and
 * idle, and return a screen's decor view so taps can search the whole window. The counts asserted
 * come from the server's seeded store; the shop page test adds goods to the store under its lock
 * before opening the shop so that its list has a second page.
 */
package com.torvelia.ba.browse;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.GroupBuyingActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.SearchActivity;
import com.torvelia.ba.activity.ShopInfoActivity;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Category tab, search, the shop page and group buying, in Xuzhou's Gulou district. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AccountInfo.init(null);
        server = Host.serve(0);
        main = Host.launch();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    private static int count(Activity activity, int id) {
        // Counts adapter items, which can be more than the children laid out.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static void scrollToEnd(Activity activity) {
        NestedScrollView scroll = activity.findViewById(R.id.scroll_root);
        // The scroll target is the child's height minus the view's, its bottom edge.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Host.idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void categoryTabShowsTheShopsOfTheActiveCategory() {
        click(main, R.id.menu_category);
        // Gulou's dairy shop shows once the first category's shops have loaded.
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("鲜语牧场鼓楼店")));
        RecyclerView categories = main.findViewById(R.id.top_category_recycler);
        assertEquals(5, categories.getAdapter().getItemCount());
        TextView first = categories.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("鲜奶", first.getText().toString());
        // The first category starts active and uses the active text colour.
        assertEquals(main.getResources().getColor(R.color.top_category_text_active), first.getCurrentTextColor());
        RecyclerView shops = main.findViewById(R.id.shop_recycler);
        // Each shop row holds its own list of goods.
        RecyclerView images = shops.getChildAt(0).findViewById(R.id.commodity_recycler);
        assertEquals(3, images.getAdapter().getItemCount()); // its milk: 鲜牛奶, 低脂牛奶, 鲜奶月卡

        assertTrue(Host.tap(categories, "水果")); // the fruit shop delivers elsewhere
        // An empty reply shows 暂无数据 and hides the shop list.
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("暂无数据")));
        assertFalse(shops.isShown());
        assertTrue(Host.tap(categories, "早餐"));
        assertTrue(Host.idleUntil(() -> shops.isShown() && shops.getAdapter().getItemCount() == 2));
        assertTrue(Host.texts(main).contains("晨光早餐铺"));

        ((RecyclerView) shops.getChildAt(1).findViewById(R.id.commodity_recycler)).getChildAt(0).performClick();
        // The first goods of the second shop opens that shop's page.
        Activity shop = Host.follow();
        assertTrue(shop instanceof ShopInfoActivity);
        assertTrue(Host.idleUntil(() -> Host.texts(shop).contains("晨光早餐铺")));
    }

    @Test
    public void searchFindsShopsOrGoodsPageByPage() {
        click(main, R.id.tv_search);
        SearchActivity search = (SearchActivity) Host.follow();
        click(search, R.id.im_search);
        // An empty field is refused with a toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        EditText edit = search.findViewById(R.id.edit_content);
        edit.setText("鲜");
        click(search, R.id.im_search);
        // The default type searches shops, and 3 shops match 鲜.
        assertTrue(Host.idleUntil(() -> count(search, R.id.recycler) == 3));
        assertTrue(Host.texts(search).contains("126 人下单"));

        click(search, R.id.tv_type);
        // Switching the type to goods for the next search.
        assertTrue(Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "商品"));
        edit.setText("奶");
        click(search, R.id.im_search);
        // 7 goods: a page of 6, then the 7th, then the end marker.
        assertTrue(Host.idleUntil(() -> count(search, R.id.recycler) == 6));
        View end = search.findViewById(R.id.ll_end);
        // Another type and an empty field wait for the next search: paging goes on with 奶's goods.
        click(search, R.id.tv_type);
        assertTrue(Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "店铺"));
        edit.setText("");
        click(search, R.id.im_search);
        // The empty search is refused, yet scrolling still fetches the 7th goods of the earlier 奶
        // query.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        scrollToEnd(search);
        assertTrue(Host.idleUntil(() -> count(search, R.id.recycler) == 7));
        List<String> texts = Host.texts(search);
        // 鲜牛奶 appears once, so the second page does not repeat the first.
        assertEquals(1, texts.stream().filter(t -> t.equals("鲜牛奶")).count());
        assertTrue(texts.contains("鲜奶团购"));
        assertFalse(end.isShown());
        scrollToEnd(search);
        assertTrue(end.isShown());

        assertTrue(Host.tap(root(search), "鲜奶团购"));
        Activity goods = Host.follow();
        assertTrue(goods instanceof CommodityInfoActivity);
        assertTrue(Host.idleUntil(() -> Host.texts(goods).contains("鲜奶团购")));
    }

    @Test
    public void shopPageShowsItsHeaderCategoriesAndGoodsPaged() {
        synchronized (server.store) {
            for (int id = 101; id <= 105; id++) { // five more milks: 8 in the shop's first category
                // deepCopy leaves goods 1 in the store unchanged when the copy gets its new id and
                // name.
                JsonObject copy = server.store.get("goods", 1).deepCopy();
                copy.addProperty("id", id);
                copy.addProperty("name", "鲜牛奶" + id);
                server.store.list("goods").add(copy);
            }
        }
        click(main, R.id.im_option1); // the option links to shop:1
        ShopInfoActivity shop = (ShopInfoActivity) Host.follow();
        // The first page shows 6 of the 8.
        assertTrue(Host.idleUntil(() -> count(shop, R.id.commodity_recycler) == 6));
        List<String> texts = Host.texts(shop);
        assertTrue(texts.contains("鲜语牧场鼓楼店"));
        assertTrue(texts.contains("公告:每日清晨6点前送达，节假日照常配送。"));
        assertTrue(texts.contains("126人下单"));
        assertTrue(shop.findViewById(R.id.layout_banner).isShown());
        assertEquals(3, count(shop, R.id.top_category_recycler)); // 鲜奶, 酸奶, 早餐
        View end = shop.findViewById(R.id.ll_end);
        assertFalse(end.isShown());
        scrollToEnd(shop);
        // Here one scroll both loads the last 2 and shows the end marker.
        assertTrue(Host.idleUntil(() -> count(shop, R.id.commodity_recycler) == 8));
        assertTrue(end.isShown());

        assertTrue(Host.tap(shop.findViewById(R.id.top_category_recycler), "早餐"));
        // Picking a category replaces the list with that category's goods, one for 早餐.
        assertTrue(Host.idleUntil(() -> count(shop, R.id.commodity_recycler) == 1));
        assertTrue(Host.texts(shop).contains("土鸡蛋"));
    }

    @Test
    public void groupBuyingShowsBannersAndGroupGoodsWithTheirMinimum() {
        click(main, R.id.layout_group_buying);
        GroupBuyingActivity group = (GroupBuyingActivity) Host.follow();
        ViewGroup pager = (ViewGroup) ((ViewGroup) group.findViewById(R.id.xBanner)).getChildAt(0);
        // Both the group list's text and the banner adapter must be present before counting.
        assertTrue(Host.idleUntil(() -> Host.texts(group).contains("5份起订") && ((android.support.v4.view.ViewPager) pager).getAdapter() != null));
        assertEquals(2, ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
        assertEquals(1, count(group, R.id.recycler)); // Gulou gets the breakfast group pack only
        assertTrue(Host.tap(root(group), "早餐团购装"));
        assertTrue(Host.follow() instanceof CommodityInfoActivity);
    }
}
