/*
 * Drives the app's start and a refused token through Robolectric against a ShopServer that setUp
 * gets from Host.serve and tearDown hands to Host.stop. The first test places the device at fixed
 * coordinates, starts LocationActivity and follows it to the splash. It then reads the
 * MainActivity held second in Host.screens for server-filled text and banner pages, and lets three
 * seconds pass so that the splash closes. The second test seeds an account with a token the server
 * does not accept and expects the login screen with the stored token emptied.
 */
package com.torvelia.ba.activity;

import android.content.Intent;
import android.view.View;

import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.activity.mine.MyAddressActivity;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: from LocationActivity to the main screen filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new server comes from each setUp, so every test starts from the store as seeded.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve(0);
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void startShowsSplashThenHomeOfTheDevicesCity() {
        // These coordinates decide the district Home shows; the checks below expect 鼓楼区 and no
        // 金陵鲜奶, which belongs to another district's shop.
        Host.device(34.2886, 117.1856);
        Host.start(LocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        assertTrue(Host.idleUntil(() -> Host.follow() instanceof SplashActivity));
        SplashActivity splash = (SplashActivity) Host.top();
        assertTrue(Host.idleUntil(() -> splash.findViewById(R.id.im_splash).getVisibility() == View.VISIBLE));

        // The main screen sits at index 1 of Host.screens, below the splash on top, and is filled
        // while the splash still shows.
        MainActivity main = (MainActivity) Host.screens.get(1).get();
        assertTrue(Host.idleUntil(() -> Host.texts(main).containsAll(List.of("鲜牛奶", "新用户注册即送5元红包。"))));
        List<String> home = Host.texts(main);
        assertTrue(home.contains("鼓楼区"));
        assertTrue(home.contains("新用户注册即送5元红包。"));
        assertFalse(home.contains("金陵鲜奶"));
        // XBanner's first child holds the pages; any child there means the banner list arrived
        // from the server.
        assertTrue(((android.view.ViewGroup) ((com.stx.xhb.xbanner.XBanner) main.findViewById(R.id.xBanner)).getChildAt(0)).getChildCount() > 0);

        // Advancing the main looper three seconds runs the splash's delayed close; without it the
        // splash would still be on top and the last two checks would fail.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(main, Host.top());
    }

    @Test
    public void callWithATokenTheServerRefusesLogsOutAndOpensLogin() {
        Account expired = new Account();
        expired.setToken("expired");
        AccountInfo.init(expired);
        Host.start(MyAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class));
        assertTrue(Host.idleUntil(() -> Host.follow() instanceof LoginActivity));
        // After the refusal the token is left as an empty string rather than null.
        assertEquals("", AccountInfo.getToken());
    }
}
