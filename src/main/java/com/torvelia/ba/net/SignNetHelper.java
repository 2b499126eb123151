/*
 * Reads sign-in information and performs a sign-in, each through a parameterless GET request made
 * with MyOkHttp. Both handlers treat a positive status as success and turn the result object into
 * a bean with the application's shared Gson. A failing status goes only to the callback, and
 * CheckStatus is never called.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.SignBaseInfo;
import com.torvelia.ba.bean.SignResult;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 签到Net
 */

public class SignNetHelper {

    /**
     * 获取签到基本信息
     * @param context
     * @param callBack
     */
    public static void getSignBaseInfo(Context context, final NetCallBack<SignBaseInfo> callBack) {
        // The context need not be final here, because the handlers never use it; neither one calls
        // CheckStatus.
        HashMap<String, String> params = new HashMap<>();
        MyOkHttp.get().get(context, "http://api.example/api/user/getSign", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // If result is absent, this falls back to an empty object, so Gson yields a
                    // SignBaseInfo with default fields.
                    SignBaseInfo signBaseInfo = gson.fromJson(response.optString("result", "{}"),
                            SignBaseInfo.class);
                    callBack.onSuccess(signBaseInfo);
                } else {
                    callBack.onFailure(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }


    /**
     * 签到
     *
     * @param context
     * @param callBack
     */
    public static void sign(Context context, final NetCallBack<SignResult> callBack) {
        HashMap<String, String> params = new HashMap<>();
        MyOkHttp.get().get(context, "http://api.example/api/user/setSign", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // Uses the same fallback as getSignBaseInfo: a missing result gives a
                    // SignResult with default fields.
                    SignResult signResult = gson.fromJson(response.optString("result", "{}"),
                            SignResult.class);
                    callBack.onSuccess(signResult);
                } else {
                    // The server msg is the only failure detail passed on; the status value itself
                    // is dropped.
                    callBack.onFailure(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }

}
