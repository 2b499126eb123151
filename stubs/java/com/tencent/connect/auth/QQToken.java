// Stand-in for the Tencent QQ SDK: the signed-in identity a user-info call is made with.
package com.tencent.connect.auth;

public class QQToken {

    private final String mOpenId;
    private final String mAccessToken;

    public QQToken(String openId, String accessToken) {
        mOpenId = openId;
        mAccessToken = accessToken;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
