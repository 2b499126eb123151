/*
 * Drives QQ and WeChat login against a ShopServer started for each test, feeding the app each
 * provider's reply without the providers' apps. signInWithQQ runs the sign-in screen that the
 * login screen starts for a result and hands the result back. weChatReplies sends a SendAuth
 * response through the WeChat SDK's message channel, so the app's WXEntryActivity receives it. An
 * unbound identity ends on the bind-phone screen, where bind types the code the server sent. The
 * tests then check the store's binds records and the token saved in AccountInfo.
 */
package com.torvelia.ba.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.LocalSignInActivity;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.account.BindPhoneActivity;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.wxapi.WXEntryActivity;
import com.torvelia.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ and WeChat login: an unbound identity binds a phone (-303), a bound one logs in directly. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private static final String MOBILE = "13800000000";
    private static final String NEW_MOBILE = "13700000000";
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
     * Opens the login screen directly with a plain intent and no extras.
     */
    private static LoginActivity login() {
        return Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    /** Types the phone and the SMS code the server sent it, and taps bind. */
    private void bind(BindPhoneActivity bind, String mobile) {
        ((EditText) bind.findViewById(R.id.edit_phone)).setText(mobile);
        tap(bind, R.id.tv_btn_code);
        assertTrue(Host.idleUntil(() -> server.store.lastSms.get(mobile) != null));
        ((EditText) bind.findViewById(R.id.edit_verification_code)).setText(server.store.lastSms.get(mobile));
        tap(bind, R.id.tv_btn_bind);
        // The bind screen finishes once the server accepts the phone and code.
        assertTrue(Host.idleUntil(bind::isFinishing));
    }

    /** The QQ stand-in's sign-in screen, started for its result, and the result handed back. */
    private static void signInWithQQ(LoginActivity login) {
        tap(login, R.id.tv_btn_qq_login);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(11101, request.requestCode);
        // The requested screen runs as a real activity from the request's own intent.
        // receiveResult then hands its result code and data back to the login screen, matched by
        // that intent, as on a return from another app.
        LocalSignInActivity qq = Host.start(LocalSignInActivity.class, request.intent);
        shadowOf(login).receiveResult(request.intent, shadowOf(qq).getResultCode(), shadowOf(qq).getResultIntent());
    }

    /** WeChat's reply to the auth request, sent to the app's WXEntryActivity as the WeChat app sends it. */
    private static void weChatReplies(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The reply carries the code, the state string and the token key in a Bundle.
        // MMessageActV2.send delivers it to this app's package and returns true when the message
        // was handed on.
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
    }

    private String token(String mobile) {
        return server.store.user(mobile).get("token").getAsString();
    }

    /**
     * Bind records in the store for one provider, such as qq or wx.
     */
    private List<JsonObject> binds(String from) {
        return server.store.list("binds").stream()
                .filter(b -> b.get("from").getAsString().equals(from)).collect(Collectors.toList());
    }

    @Test
    public void qqLoginOfANewIdentityBindsAPhoneThenLogsInDirectly() throws Exception {
        LoginActivity login = login();
        signInWithQQ(login);
        // An unbound QQ identity gets the bind-first toast, and the login screen closes in favour
        // of the bind screen.
        assertTrue(Host.idleUntil(() -> "该账号尚未绑定手机号，请先绑定".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(login.isFinishing());
        bind((BindPhoneActivity) Host.follow(), NEW_MOBILE);

        // The openid that LocalSignInActivity supplies must be the one recorded in the bind. The
        // new user's nickname is the QQ prefix plus the openid's first four characters.
        String openid = LocalSignInActivity.identity(RuntimeEnvironment.getApplication()).getString("openid");
        assertEquals(openid, binds("qq").get(0).get("openid").getAsString());
        JsonObject user = server.store.user(NEW_MOBILE);
        assertEquals("QQ用户" + openid.substring(0, 4), user.get("nickname").getAsString());
        assertEquals(token(NEW_MOBILE), AccountInfo.getToken());

        // Signing in again with the same identity finishes the login screen directly and keeps the
        // same token.
        LoginActivity again = login();
        signInWithQQ(again);
        assertTrue(Host.idleUntil(again::isFinishing));
        assertEquals(token(NEW_MOBILE), AccountInfo.getToken());
    }

    @Test
    public void weChatLoginGoesThroughWXEntryActivity() {
        LoginActivity login = login();
        ShadowLog.clear();
        tap(login, R.id.tv_btn_wx_login);
        // No WeChat app on this device: the SDK refuses to send the auth request, and nothing opens.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // No activity starts from the tap, so the WeChat reply has to be sent into the app below.
        assertNull(shadowOf(login).getNextStartedActivity());

        weChatReplies("wx-code-1");
        // The reply starts WXEntryActivity, which finishes after handling it and also closes the
        // login screen.
        WXEntryActivity entry = (WXEntryActivity) Host.follow();
        assertTrue(Host.idleUntil(entry::isFinishing));
        assertTrue(login.isFinishing());
        bind((BindPhoneActivity) Host.follow(), MOBILE);
        JsonObject bound = binds("wx").get(0);
        // Binding to MOBILE attaches the WeChat identity to existing user 1 instead of creating a
        // user, and stores a non-empty unionid.
        assertEquals(1, bound.get("user_id").getAsInt());
        assertFalse(bound.get("unionid").getAsString().isEmpty());
        assertEquals(token(MOBILE), AccountInfo.getToken());

        // The same WeChat identity now logs in at once.
        LoginActivity again = login();
        weChatReplies("wx-code-1");
        Host.follow();
        assertTrue(Host.idleUntil(again::isFinishing));
        assertEquals(token(MOBILE), AccountInfo.getToken());
        // The second reply logs in directly, and binds still holds a single wx record.
        assertEquals(1, binds("wx").size());
    }

    @Test
    public void bindingNeedsTheCodeSentForIt() {
        // Opens the bind screen directly for a qq identity, without any sign-in first.
        BindPhoneActivity.show(login(), "qq", "OPENID1", "昵称", "", "");
        BindPhoneActivity bind = (BindPhoneActivity) Host.follow();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText(NEW_MOBILE);
        tap(bind, R.id.tv_btn_bind);
        // A phone with no code is refused at once with the both-fields toast, read without
        // waiting.
        assertEquals("请正确输入手机号和验证码！", ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.tv_btn_code);
        assertTrue(Host.idleUntil(() -> server.store.lastSms.get(NEW_MOBILE) != null));
        String code = server.store.lastSms.get(NEW_MOBILE);
        ((EditText) bind.findViewById(R.id.edit_verification_code)).setText(code.equals("000000") ? "000001" : "000000");
        tap(bind, R.id.tv_btn_bind);
        assertTrue(Host.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A failed bind writes neither a bind record nor a user, and the bind screen stays open.
        assertTrue(binds("qq").isEmpty());
        assertNull(server.store.user(NEW_MOBILE));
        assertFalse(bind.isFinishing());
    }
}
