/*
 * Drives the login, register and log-out screens under Robolectric against a ShopServer that setUp
 * starts on port 0 and tearDown stops, reading the SMS codes from the server's store. Each test
 * taps views by id, then waits through Host.idleUntil for a toast, a finishing screen or a store
 * record. Where a login succeeds, the test compares the token saved in AccountInfo with the one
 * the store holds for the phone. MOBILE already has an account on the server, while NEW_MOBILE has
 * none until a test registers it. The code helper clears the last SMS for a phone before asking,
 * so a code from an earlier request cannot end its wait.
 */
package com.torvelia.ba.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landeto.common.okHttp.MyOkHttp;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.activity.account.RegisterActivity;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with an SMS code, registering, the agreement links, logging out and staying logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String MOBILE = "13800000000";
    private static final String NEW_MOBILE = "13700000000";
    /**
     * The server for the current test: setUp starts a new one before each test and tearDown hands
     * it to Host.stop.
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

    /**
     * Starts the screen through Host.start with a plain explicit intent and no extras, as if it
     * were opened directly rather than reached by navigation.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Clicks the view, then calls Host.idle so that the click's queued work has run before the
     * test reads anything.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    /**
     * Only sets the field's text, so no idle step is needed; nothing is sent until a later tap.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True once the latest toast equals the text. Only the latest toast is compared, so a message
     * repeated from earlier is indistinguishable unless ShadowToast is reset first.
     */
    private static boolean toast(String text) {
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code from the screen and returns the one the server sent. */
    private String code(Activity screen, String mobile) {
        // Removing the earlier code first means the wait below ends only on a code sent by this
        // tap.
        server.store.lastSms.remove(mobile);
        type(screen, R.id.edit_phone, mobile);
        tap(screen, R.id.tv_btn_code);
        assertTrue(Host.idleUntil(() -> server.store.lastSms.get(mobile) != null));
        return server.store.lastSms.get(mobile);
    }

    /**
     * Finds the controller Host keeps for this exact activity instance, so a test can drive its
     * lifecycle; Optional.get throws if no controller matches.
     */
    private static ActivityController<? extends Activity> controller(Activity activity) {
        return Host.screens.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    @Test
    public void phoneLoginFromTheMineTab() {
        MainActivity main = Host.launch();
        tap(main, R.id.menu_mine);
        tap(main, R.id.layout_to_login);
        LoginActivity login = (LoginActivity) Host.follow();
        // The main screen is paused and stopped while the login screen covers it, so the later
        // restart and resume replay the return to it.
        controller(main).pause().stop();

        String code = code(login, MOBILE);
        assertTrue(Host.idleUntil(() -> login.findViewById(R.id.tv_btn_code_wait).isShown()));
        assertFalse(login.findViewById(R.id.tv_btn_code).isShown());
        // Right after the send the label reads 58 seconds. Idling the main looper 58 more seconds
        // brings it to 0, and one second beyond that the send button is shown again.
        assertEquals("重新获取(58S)", text(login, R.id.tv_btn_code_wait));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals("重新获取(0S)", text(login, R.id.tv_btn_code_wait));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.findViewById(R.id.tv_btn_code).isShown());

        type(login, R.id.edit_verification_code, code);
        tap(login, R.id.tv_btn_login);
        assertTrue(Host.idleUntil(login::isFinishing));
        // The token the app stored must equal the store's token for this phone, which shows the
        // login response was saved.
        assertEquals(server.store.user(MOBILE).get("token").getAsString(), AccountInfo.getToken());

        // Back on the main screen the Mine tab asks user/index with the new token.
        controller(main).restart().resume();
        // Waits for text that the logged-in Mine tab shows; once it appears, the login entry must
        // be hidden.
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("小鲜")));
        assertFalse(main.findViewById(R.id.layout_to_login).isShown());
    }

    @Test
    public void loginNeedsBothFieldsAndTheCodeSentForLoginOnce() {
        LoginActivity login = open(LoginActivity.class);
        // With no phone typed, asking for a code is refused with the phone-format toast.
        tap(login, R.id.tv_btn_code);
        assertTrue(toast("请正确输入手机号！"));
        type(login, R.id.edit_phone, MOBILE);
        // With a phone but no code, login is refused with the toast that asks for both fields.
        tap(login, R.id.tv_btn_login);
        assertTrue(toast("请正确输入手机号和验证码！"));

        String code = code(login, MOBILE);
        // Types a six-digit code that differs from the one sent, so the wrong-code toast is
        // certain. If the server sent 000000, then 000001 is typed; otherwise 000000 is typed.
        type(login, R.id.edit_verification_code, code.equals("000000") ? "000001" : "000000");
        tap(login, R.id.tv_btn_login);
        assertTrue(toast("验证码错误"));
        type(login, R.id.edit_verification_code, code);
        tap(login, R.id.tv_btn_login);
        assertTrue(Host.idleUntil(login::isFinishing));

        // A code serves once; an unregistered phone is sent to register.
        LoginActivity again = open(LoginActivity.class);
        assertEquals("", AccountInfo.getToken());
        type(again, R.id.edit_phone, MOBILE);
        type(again, R.id.edit_verification_code, code);
        ShadowToast.reset(); // the same message was shown above
        tap(again, R.id.tv_btn_login);
        assertTrue(toast("验证码错误"));
        // NEW_MOBILE gets a valid code here, so the refusal that follows comes from the phone
        // having no account, not from the code.
        type(again, R.id.edit_verification_code, code(again, NEW_MOBILE));
        tap(again, R.id.tv_btn_login);
        assertTrue(toast("该手机号尚未注册，请先注册"));
        // This refusal leaves the login screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerWithAnInviteCodeFromTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_btn_to_register);
        RegisterActivity register = (RegisterActivity) Host.follow();
        // Going to register finishes the login screen as the register screen starts.
        assertTrue(login.isFinishing());

        type(register, R.id.edit_verification_code, code(register, NEW_MOBILE));
        // The server resolves XIAN01 to user 1, which becomes the new user's inviter_id.
        type(register, R.id.edit_invitation_code, "XIAN01");
        tap(register, R.id.tv_btn_register);
        assertTrue(Host.idleUntil(register::isFinishing));
        JsonObject user = server.store.user(NEW_MOBILE);
        assertEquals(1, user.get("inviter_id").getAsInt());
        assertEquals(user.get("token").getAsString(), AccountInfo.getToken());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAnUnknownInviteCode() {
        RegisterActivity register = open(RegisterActivity.class);
        // MOBILE already has an account, so a valid code still ends in the already-registered
        // toast.
        type(register, R.id.edit_verification_code, code(register, MOBILE));
        tap(register, R.id.tv_btn_register);
        assertTrue(toast("该手机号已注册，请直接登录"));

        type(register, R.id.edit_verification_code, code(register, NEW_MOBILE));
        type(register, R.id.edit_invitation_code, "NOSUCH");
        tap(register, R.id.tv_btn_register);
        assertTrue(toast("邀请码不存在"));
        // A refused registration leaves no user for NEW_MOBILE in the store.
        assertNull(server.store.user(NEW_MOBILE));
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPolicyOpenTheirPages() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_user_agreement);
        assertLink(login, "用户协议", "/pages/link-3.html");
        RegisterActivity register = open(RegisterActivity.class);
        tap(register, R.id.tv_privacy_policy);
        assertLink(register, "隐私政策", "/pages/link-2.html");
    }

    /**
     * Waits for the next activity the screen started, holding it in a one-element array because a
     * lambda cannot assign a local. It then checks that the intent targets WebActivity and carries
     * the title and the page URL under server.base.
     */
    private void assertLink(Activity screen, String title, String page) {
        Intent[] web = new Intent[1];
        assertTrue(Host.idleUntil(() -> (web[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(title, web[0].getStringExtra("key_title"));
        assertEquals(server.base + page, web[0].getStringExtra("key_utl"));
    }

    @Test
    public void logOutLeavesTheMineTabOnItsLoginEntry() {
        // Host.login sets up the account for MOBILE before the app starts, so the Mine tab opens
        // logged in without the SMS flow.
        Host.login(server, MOBILE);
        MainActivity main = Host.launch();
        tap(main, R.id.menu_mine);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("小鲜")));
        tap(main, R.id.layout_set_up);
        // Logging out from the settings screen finishes the main screen and starts a fresh one,
        // whose Mine tab must show its logged-out state.
        tap(Host.follow(), R.id.tv_btn_logout);
        assertTrue(main.isFinishing());

        MainActivity fresh = (MainActivity) Host.follow();
        tap(fresh, R.id.menu_mine);
        assertTrue(fresh.findViewById(R.id.layout_to_login).isShown());
        assertFalse(fresh.findViewById(R.id.layout_info).isShown());
    }

    @Test
    public void aRestartSendsTheStoredTokenAgain() {
        Host.login(server, MOBILE);
        MyOkHttp.setHeader(null); // a new process keeps only the stored account
        // The Mine tab still loads the user here, which shows the request header is rebuilt from
        // the stored token.
        MainActivity main = Host.launch();
        tap(main, R.id.menu_mine);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("小鲜")));
    }
}
