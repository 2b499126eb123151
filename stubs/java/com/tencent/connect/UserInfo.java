// Stand-in for the Tencent QQ SDK: the user-info call, answered from the local identity kept on the
// device (see com.tencent.tauth.LocalSignInActivity): onComplete with {nickname, figureurl_qq} when
// the token is that identity's, else onError; on the main thread after the caller has returned.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.LocalSignInActivity;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final Context mContext;
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mContext = context.getApplicationContext();
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject identity = LocalSignInActivity.identity(mContext);
                if (mToken == null
                        || !identity.getString("openid").equals(mToken.getOpenId())
                        || !identity.getString("access_token").equals(mToken.getAccessToken())) {
                    listener.onError(new UiError(-1, "登录信息无效"));
                    return;
                }
                JSONObject info = new JSONObject();
                info.put("nickname", identity.getString("nickname"));
                info.put("figureurl_qq", identity.getString("figureurl_qq"));
                listener.onComplete(info);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage()));
            }
        });
    }
}
