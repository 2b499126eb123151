package com.torvelia.ba;

import android.content.Intent;
import android.os.Looper;

import com.torvelia.ba.activity.LocationActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.SplashActivity;
import com.torvelia.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: {@code mvn -q -B test -Dtest=ProgramStart}), not one of the tests:
 * the server replacement, then the app under Robolectric as a device runs it (MyApp,
 * LocationActivity with the device's location, the main screen with the splash advert over it),
 * printing what the screen shows. The system property {@code port} sets the server's port.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void run() throws Exception {
        ShopServer server = Host.serve(Integer.getInteger("port", 0));
        Host.device(34.2886, 117.1856);
        Host.start(LocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        Host.idleUntil(() -> Host.follow() instanceof SplashActivity);
        SplashActivity splash = (SplashActivity) Host.top();
        MainActivity main = (MainActivity) Host.screens.get(1).get();
        Host.idleUntil(() -> Host.texts(main).size() > 20);
        System.out.println("== " + splash.getClass().getSimpleName() + " shows the server's advert over "
                + main.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("== after 3 s the splash has " + (splash.isFinishing() ? "closed" : "not closed"));
        System.out.println("== " + Host.top().getClass().getSimpleName() + " shows:");
        Host.texts(Host.top()).forEach(text -> System.out.println("   " + text));
        server.stop();
    }
}
