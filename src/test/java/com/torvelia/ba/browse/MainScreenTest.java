/*
 * Each test starts logged out with a fresh server and the device at fixed coordinates; launch
 * sends the given extras to LocationActivity and returns the first screen that follows it. Tests
 * cover the splash's tap and its close when the server is stopped, pushed extras that open a shop,
 * goods or order over the main screen, the tab colours and cart badge, the update flow with its
 * download, md5 check and storage permission, a web page of a server link, and the region picker's
 * result. The update tests restart the server with system properties set only around Host.serve,
 * so any later server gets the defaults.
 */
package com.torvelia.ba.browse;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.activity.LocationActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.SelectCityActivity;
import com.torvelia.ba.activity.ShopInfoActivity;
import com.torvelia.ba.activity.SplashActivity;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.server.ShopServer;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start's splash and pushed items, the main tabs with the cart badge, the app update, a web page
 * of the server's links, and the region picker screen started for its result.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * startWithNewerVersion replaces it, so tearDown stops whichever server is current.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        AccountInfo.init(null);
        server = Host.serve(0);
        Host.device(34.2886, 117.1856);
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    private static Activity launch(Intent intent) {
        // setClass keeps the caller's extras while pointing the intent at LocationActivity.
        Host.start(LocationActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), LocationActivity.class));
        // Waits until LocationActivity has handed on to another screen.
        assertTrue(Host.idleUntil(() -> !(Host.follow() instanceof LocationActivity)));
        return Host.top();
    }

    @Test
    public void splashTapFollowsTheAdvertsLink() {
        SplashActivity splash = (SplashActivity) launch(new Intent());
        assertTrue(Host.idleUntil(() -> splash.findViewById(R.id.im_splash).isShown()));
        splash.findViewById(R.id.im_splash).performClick();
        // A tap finishes the splash at once, without its timer.
        assertTrue(splash.isFinishing());
        Activity goods = Host.follow();
        assertTrue(goods instanceof CommodityInfoActivity); // the seeded advert links to goods:1
        assertTrue(Host.idleUntil(() -> Host.texts(goods).contains("鲜牛奶")));
    }

    @Test
    public void splashClosesWhenTheServerCannotBeReached() {
        // Stopped before launch, so the splash's request has no server to reach.
        server.stop();
        SplashActivity splash = (SplashActivity) launch(new Intent());
        Host.settle();
        // settle lets the failed reply come back; then three seconds run the splash's close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pushedItemOpensOverTheMainScreen() {
        // A key and value pair opens that item directly, with the main screen at index 1 beneath
        // it.
        Activity shop = launch(new Intent().putExtra("key", "shop").putExtra("value", 2));
        assertTrue(shop instanceof ShopInfoActivity);
        assertTrue(Host.screens.get(1).get() instanceof MainActivity);
        assertTrue(Host.idleUntil(() -> Host.texts(shop).contains("晨光早餐铺")));
        assertTrue(launch(new Intent().putExtra("key", "goods").putExtra("value", 3)) instanceof CommodityInfoActivity);
        // Each launch is a new start; key order opens the order detail.
        assertTrue(launch(new Intent().putExtra("key", "order").putExtra("value", 1)) instanceof OrderDetailActivity);
    }

    @Test
    public void tabsSwitchAndTheCartBadgeShowsTheServersCount() {
        // Logged in so the cart add below succeeds without the login screen.
        Host.login(server, "13800000000");
        SplashActivity splash = (SplashActivity) launch(new Intent());
        assertTrue(Host.idleUntil(() -> splash.findViewById(R.id.im_splash).isShown()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash closes
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity> controller = (ActivityController<MainActivity>) Host.screens.get(1);
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_card_num);
        // No badge before anything is added to the cart.
        assertFalse(badge.isShown());

        main.findViewById(R.id.menu_category).performClick();
        Host.idle();
        int active = main.getResources().getColor(R.color.menu_active);
        assertEquals(active, ((TextView) main.findViewById(R.id.tv_category)).getCurrentTextColor());
        // The active tab shows its active icon while Home's goes back to the plain one.
        assertEquals(R.mipmap.ic_classification_active, shadowOf(((ImageView) main.findViewById(R.id.im_category)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_home_page, shadowOf(((ImageView) main.findViewById(R.id.im_home)).getDrawable()).getCreatedFromResId());
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("鲜语牧场鼓楼店")));

        // Back on Home, goods go to the cart; when the main screen shows again the badge counts them.
        main.findViewById(R.id.menu_home).performClick();
        Host.idle();
        assertEquals(active, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertTrue(Host.idleUntil(() -> Host.tap(main.findViewById(R.id.commodity_recycler), "鲜牛奶")));
        Activity goods = Host.follow();
        assertTrue(Host.idleUntil(() -> Host.texts(goods).contains("鲜牛奶")));
        assertTrue(Host.tap(goods.getWindow().getDecorView(), "250ml"));
        goods.findViewById(R.id.tv_btn_add_shopping_trolley).performClick();
        assertTrue(Host.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        goods.finish();
        // The badge updates when the main screen shows again, so its lifecycle is walked from
        // pause to resume.
        controller.pause().stop().restart().start().resume();
        assertTrue(Host.idleUntil(() -> badge.isShown()));
        // One cart row gives the count 1.
        assertEquals("1", badge.getText().toString());
    }

    /** Restarts the server with a newer version (and the APK file, when given) and starts the app. */
    private void startWithNewerVersion(File apk) throws Exception {
        server.stop();
        // The version and APK path are read when the server starts, so they are set just before
        // serve.
        System.setProperty("shop.version", "1.0.1");
        if (apk != null) {
            System.setProperty("shop.apk", apk.getAbsolutePath());
        }
        try {
            server = Host.serve(0);
        } finally {
            // Cleared in finally so a later server gets the defaults even when serve throws.
            System.clearProperty("shop.version");
            System.clearProperty("shop.apk");
        }
        // External storage is reported mounted for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        launch(new Intent());
    }

    private static File apk(String content) throws Exception {
        File apk = File.createTempFile("update", ".apk");
        // The contents are written before the server starts, so its md5 is of these bytes.
        Files.write(apk.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return apk;
    }

    private static void confirmUpdate() {
        // The update asks in an AlertDialog; its positive button starts the download.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Storage granted: the APK is fetched from the server's address, its md5 checked, and handed to the installer. */
    @Test
    public void newerVersionDownloadsTheCheckedApkForTheInstaller() throws Exception {
        File apk = apk("build 1.0.1");
        startWithNewerVersion(apk);
        confirmUpdate();
        assertTrue(Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme()); // a file:// Uri ends the update on a device
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            // The bytes behind the content Uri equal the served file.
            assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void apkNotMatchingItsMd5IsNotInstalled() throws Exception {
        File apk = apk("build 1.0.1");
        startWithNewerVersion(apk);
        // Changing the file after the server has taken its md5 makes the downloaded copy fail the
        // check.
        Files.write(apk.toPath(), "changed after the md5 was given".getBytes(StandardCharsets.UTF_8));
        confirmUpdate();
        assertTrue(Host.idleUntil(() -> "安装包校验失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast())));
        // No installer intent is started for a file that fails the check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refusedStorageOpensTheAppsSettings() throws Exception {
        // Denying storage makes AndPermission ask before the download.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startWithNewerVersion(null);
        // AndPermission asks through its bridge screen; the user refuses.
        assertTrue(Host.idleUntil(() -> Host.follow() instanceof BridgeActivity));
        // Request code 1 with DENIED is handed straight to the bridge screen as the system's
        // reply.
        Host.top().onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Host.idleUntil(() -> "未获取到存储权限，请手动授权后再试！".equals(ShadowToast.getTextOfLatestToast())));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on this app's own package.
        assertEquals("package:com.torvelia.ba", settings.getDataString());
    }

    @Test
    public void serviceLinkOpensInTheWebPageWithTitleAndBack() throws Exception {
        launch(new Intent());
        MainActivity main = (MainActivity) Host.screens.get(1).get();
        main.findViewById(R.id.menu_mine).performClick();
        Host.idle();
        // The online service entry sits on the Mine tab, opened first.
        main.findViewById(R.id.layout_online_service).performClick();
        assertTrue(Host.idleUntil(() -> Host.follow() instanceof WebActivity));
        WebActivity web = (WebActivity) Host.top();
        assertEquals("客户服务", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(R.id.webView);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(server.base + "/pages/link-1.html", url);
        // The page is fetched over HTTP from the test server to check its content.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("客服电话：400-800-1234"));
        }

        // Back walks the page history first, then the back button closes the screen.
        shadowOf(view).setCanGoBack(true);
        // While history exists the back key goes back once and returns true, and the screen stays
        // open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The back button closes the screen whatever the history.
        web.findViewById(R.id.im_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void regionPickerReturnsTheCityAndDistrict() {
        launch(new Intent());
        MainActivity main = (MainActivity) Host.screens.get(1).get();
        // Request code 7 passes through to the started intent, which Host.start then opens as the
        // picker.
        SelectCityActivity.show(main, 7);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        SelectCityActivity picker = Host.start(SelectCityActivity.class, request.intent);
        TextView submit = picker.findViewById(R.id.tv_btn_submit);
        // 上海市 is tapped as both province and city; each list loads after the tap before it.
        assertTrue(Host.idleUntil(() -> Host.tap(picker.findViewById(R.id.recycler0), "上海市")));
        assertTrue(Host.idleUntil(() -> Host.tap(picker.findViewById(R.id.recycler1), "上海市")));
        assertTrue(Host.idleUntil(() -> Host.tap(picker.findViewById(R.id.recycler2), "黄浦区")));
        assertTrue(submit.isShown());
        // Another province starts over: its cities are asked for and submit hides until a district.
        assertTrue(Host.tap(picker.findViewById(R.id.recycler0), "江苏省"));
        // Picking another province hides submit until a district is chosen.
        assertFalse(submit.isShown());
        assertTrue(Host.idleUntil(() -> Host.tap(picker.findViewById(R.id.recycler1), "徐州市")));
        assertTrue(Host.idleUntil(() -> Host.tap(picker.findViewById(R.id.recycler2), "云龙区")));
        submit.performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // City and district come back as CharSequence extras.
        assertEquals("徐州市", result.getCharSequenceExtra("key_city").toString());
        assertEquals("云龙区", result.getCharSequenceExtra("key_district").toString());
        // Hands the result to the main screen's onActivityResult; nothing is checked after it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
    }
}
