package com.torvelia.ba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvelia.ba.activity.account.BindPhoneActivity;
import com.torvelia.ba.activity.account.LoginActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.NetQQAndWXLoginCallBack;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;
import com.landeto.common.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * WeChat delivers its replies here (login, the openid request of DrawCashActivity, shares). The
 * auth code of a SendAuth reply is exchanged with WeChat's OAuth service for the openid, and for a
 * login also for the user's nickname and avatar.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * The login request's state, set in LoginActivity.wxLogin.
     */
    private static final String STATE_LOGIN = "diandi_wx_login";
    /**
     * The prefix of DrawCashActivity's state, which adds the time to it.
     */
    private static final String STATE_FOR_OPENID = "for_openid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing to handle (not a WeChat reply): close at once.
        if (!MyApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!MyApp.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("TEST", "WX onResp errCode:" + baseResp.errCode);
        // Refused or cancelled authorisations and share replies only close this screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (STATE_LOGIN.equals(resp.state)) {
                getAccessToken(resp.code, true);
                return;
            } else if (resp.state != null && resp.state.startsWith(STATE_FOR_OPENID)) {
                getAccessToken(resp.code, false);
                return;
            }
        }
        finish();
    }

    /**
     * Exchanges the auth code for the access token and openid. For the openid request the openid is
     * stored for DrawCashActivity, which reads it in onResume; for a login the user info follows.
     */
    private void getAccessToken(String code, final boolean isLogin) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", APP_ID);
        map.put("secret", APP_SECRET);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        MyOkHttp.get().get(this, "https://api.weixin.qq.com/sns/oauth2/access_token", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                String openid = response.optString("openid");
                if (TextUtils.isEmpty(openid)) {
                    onFailure(statusCode, response.optString("errmsg"));
                    return;
                }
                if (isLogin) {
                    getUserInfo(response.optString("access_token"), openid);
                } else {
                    GlobalVariable.setOpenId(openid);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyApp.getInstance().showToast(error_msg);
                finish();
            }
        });
    }

    private void getUserInfo(String accessToken, final String openid) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("openid", openid);
        MyOkHttp.get().get(this, "https://api.weixin.qq.com/sns/userinfo", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (response.has("errcode")) {
                    onFailure(statusCode, response.optString("errmsg"));
                    return;
                }
                String nickname = response.optString("nickname");
                String headPic = response.optString("headimgurl");
                String unionid = response.optString("unionid");
                try {
                    // Encoded as the QQ login does it.
                    headPic = URLEncoder.encode(headPic, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                login(openid, nickname, headPic, unionid);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyApp.getInstance().showToast(error_msg);
                finish();
            }
        });
    }

    private void login(final String openid, final String nickname, final String headPic, final String unionid) {
        AccountNetHelper.WXOrQQLogin(this, "wx", openid, nickname, headPic, unionid, new NetQQAndWXLoginCallBack() {
            @Override
            protected void onSuccess(Account account) {
                AccountInfo.init(account);
                LoginActivity.closeAll();
                finish();
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                MyApp.getInstance().showToast(errorMessage);
                // -303: this WeChat identity has no account yet, so a phone number is bound to it.
                if (code == -303) {
                    BindPhoneActivity.show(WXEntryActivity.this, "wx", openid, nickname, headPic, unionid);
                    LoginActivity.closeAll();
                }
                finish();
            }
        });
    }
}
