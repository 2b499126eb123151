/*
 * Asks the server for a jump link of the given type and hands the link text to the callback, or
 * hands over the reply's msg when the status is below 1.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LinkNetHelper {
    public static void getLink(Context context, int type, final NetCallBack<String> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("type", String.valueOf(type));
        MyOkHttp.get().get(context, "http://api.app.example/api/index/getJumpLink", param, new JsonResponseHandler(){

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >= 1){
                    // jump_link is read from the object that resultObject returns for this reply.
                    // If the key is missing, optString yields an empty string, so a success can
                    // deliver an empty link.
                    String link = resultObject(response).optString("jump_link");
                    callBack.onSuccess(link);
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
