// Stand-in for the Tencent QQ SDK's sign-in screen: signs in the one local identity kept on the
// device (made on first use: an openid, a token and a nickname, with no picture) and returns at
// once, RESULT_OK, with {openid, access_token, expires_in} for Tencent.onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class LocalSignInActivity extends Activity {

    static final String KEY_RESPONSE = "key_response";

    /**
     * Seconds the token is said to last: 90 days.
     */
    private static final String EXPIRES_IN = "7776000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            JSONObject identity = identity(this);
            JSONObject response = new JSONObject();
            response.put("openid", identity.getString("openid"));
            response.put("access_token", identity.getString("access_token"));
            response.put("expires_in", EXPIRES_IN);
            result.putExtra(KEY_RESPONSE, response.toString());
        } catch (JSONException e) {
            // Not reached: the keys are all set above. Tencent.onActivityResultData answers
            // onError for a result without a response.
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The local identity: openid, access_token, nickname and figureurl_qq (empty: no picture).
     */
    public static JSONObject identity(Context context) throws JSONException {
        SharedPreferences preferences = context.getSharedPreferences("tencent_qq_identity", Context.MODE_PRIVATE);
        String openId = preferences.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            preferences.edit()
                    .putString("openid", openId)
                    .putString("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .putString("nickname", "QQ用户" + openId.substring(0, 4))
                    .apply();
        }
        JSONObject identity = new JSONObject();
        identity.put("openid", openId);
        identity.put("access_token", preferences.getString("access_token", ""));
        identity.put("nickname", preferences.getString("nickname", ""));
        identity.put("figureurl_qq", "");
        return identity;
    }
}
