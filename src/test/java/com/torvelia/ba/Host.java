package com.torvelia.ba;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.landeto.common.okHttp.MyOkHttp;
import com.torvelia.ba.activity.LocationActivity;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.SplashActivity;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, for the program's start and the tests: the device (its
 * location and granted permissions), starting each activity the app asks for, running the main
 * looper until the server's replies are shown, and reading what a screen shows.
 */
public final class Host {
    /** The activities started so far, the top one last. */
    public static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The application the screens belong to: each test gets a new one, and the list starts empty. */
    private static Application owner;

    private Host() {
    }

    /** The device: permissions granted and a last known position (Xuzhou's Gulou district). */
    public static void device(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Starts the server replacement on the port (0: a free one) and points the app at it. */
    public static ShopServer serve(int port) throws IOException {
        ShopServer server = ShopServer.start(port);
        System.setProperty("shop.server", server.base);
        return server;
    }

    /** Lets the app's requests end, then unsets the app's server and stops it. */
    public static void stop(ShopServer server) {
        settle();
        System.clearProperty("shop.server");
        server.stop();
    }

    /** Logs a user in as the login screen does: an SMS code from the server, then User/login. */
    public static void login(ShopServer server, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        AccountInfo.init(null); // as the login screen does: the waits below are for this login's code and token
        server.store.lastSms.remove(mobile);
        AccountNetHelper.getCode(app, mobile, 0, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        if (!idleUntil(() -> server.store.lastSms.get(mobile) != null)) {
            throw new AssertionError("no SMS code for " + mobile);
        }
        AccountNetHelper.login(app, mobile, server.store.lastSms.get(mobile), new NetCallBack<Account>() {
            @Override
            protected void onSuccess(Account account) {
                AccountInfo.init(account);
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        if (!idleUntil(() -> !AccountInfo.getToken().isEmpty())) {
            throw new AssertionError("not logged in: " + mobile);
        }
    }

    /**
     * The program's start: LocationActivity with the device in Xuzhou's Gulou district, the main
     * screen and the splash advert over it, which closes after 3 s. Returns the main screen.
     */
    public static MainActivity launch() {
        device(34.2886, 117.1856);
        start(LocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        if (!idleUntil(() -> follow() instanceof SplashActivity)) {
            throw new AssertionError("the splash did not open");
        }
        Activity splash = top();
        idleUntil(() -> splash.findViewById(R.id.im_splash).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (MainActivity) top();
    }

    /** Starts an activity as the system would and returns it, after the looper has run. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        forget();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** Starts, in order, every activity the app has asked for, and returns the top one. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next); // the newest comes first
        }
        for (Intent intent : started) {
            try {
                start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return top();
    }

    /** The top activity that has not finished. */
    public static Activity top() {
        forget();
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    private static void forget() {
        if (owner != RuntimeEnvironment.getApplication()) {
            screens.clear();
            owner = RuntimeEnvironment.getApplication();
            shadowOf(owner).checkActivities(true); // as a device, refuse a screen the manifest leaves out
            // The system's own screens that the app hands intents to, as a device has them.
            systemScreen("com.android.packageinstaller", Intent.ACTION_VIEW, "content", "application/vnd.android.package-archive");
            systemScreen(owner.getPackageManager().getPermissionControllerPackageName(),
                    PackageManager.ACTION_REQUEST_PERMISSIONS, null, null);
            systemScreen("com.android.settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package", null);
            systemScreen("com.android.settings", Settings.ACTION_APP_NOTIFICATION_SETTINGS, null, null);
            systemScreen("com.android.dialer", Intent.ACTION_DIAL, "tel", null);
            systemScreen("com.android.launcher", Intent.ACTION_MAIN, null, null, Intent.CATEGORY_HOME);
            // ButterKnife's click debounce is lifted by a task on the main looper, which an
            // earlier test may have left behind with its looper.
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers a system screen for the action, the Uri scheme and type when given, and the categories. */
    private static void systemScreen(String packageName, String action, String scheme, String type, String... categories) {
        ComponentName screen = new ComponentName(packageName, packageName + "." + action);
        shadowOf(owner.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String category : categories) {
            filter.addCategory(category);
        }
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (type != null) {
            try {
                filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalArgumentException(e);
            }
        }
        shadowOf(owner.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Runs the main looper's due tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server's replies come on other threads). */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper until the app has no request in flight and the replies are handled (a
     * reply left over would reach the next test's looper with this test's screens).
     */
    public static void settle() {
        Dispatcher calls;
        try {
            Field client = MyOkHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(MyOkHttp.get())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BooleanSupplier none = () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        // A reply is posted to the looper before its call ends; handling it may make another call.
        if (!idleUntil(() -> {
            if (!none.getAsBoolean()) {
                return false;
            }
            idle();
            return none.getAsBoolean();
        })) {
            throw new AssertionError("requests still in flight");
        }
    }

    /** The dialog shown last that holds the view (another, like Home's red envelope, may pop up after it), or null. */
    public static Dialog dialog(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts that a screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Taps the shown view under root with that text, or its nearest ancestor that takes clicks; false when none. */
    public static boolean tap(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    idle();
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
