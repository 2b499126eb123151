/*
 * Fetches the app's update description from a static JSON file and hands the parsed VersionInfo to
 * the callback.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.VersionInfo;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import org.json.JSONObject;

/**
 * 获取版本信息
 */

public class VersionNetHelper {

    public static void getVersionInfo(Context context, final NetCallBack<VersionInfo> callBack) {
        // No query parameters are supplied: null is passed where every other helper here passes a
        // map.
        MyOkHttp.get().get(context, "http://api.example/public/appUpdata/naiba_user.json", null, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                // For an int, status >= 1 is the same test as the other helpers' status > 0.
                if (status >= 1) {
                    Gson gson = MyApp.getInstance().getGson();
                    // There is no fallback, so an absent result gives an empty string rather than
                    // an empty object, and Gson parses it differently.
                    VersionInfo versionInfo = gson.fromJson(response.optString("result"), VersionInfo.class);
                    callBack.onSuccess(versionInfo);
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
}
