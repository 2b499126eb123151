// Stand-in for the Tencent QQ SDK: login() opens LocalSignInActivity for a result with request code
// 11101, and onActivityResultData() hands that result to the listener: onComplete with
// {openid, access_token, expires_in}, onCancel when the screen was left without signing in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final int REQUEST_LOGIN = 11101;

    private String mOpenId;
    private String mAccessToken;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The listener hears of the result through onActivityResultData.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, LocalSignInActivity.class), REQUEST_LOGIN);
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * The expiry is not kept: the local identity's token does not run out.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public QQToken getQQToken() {
        return new QQToken(mOpenId, mAccessToken);
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return;
        }
        String response = data == null ? null : data.getStringExtra(LocalSignInActivity.KEY_RESPONSE);
        if (response == null) {
            listener.onError(new UiError(-1, "登录结果为空"));
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, "登录结果无法解析"));
        }
    }
}
