/*
 * Makes three GET calls to user endpoints, each passing null instead of a parameter map. All three
 * share one reply pattern: a positive status is success, while otherwise msg goes to onFailure and
 * CheckStatus gets the status and context. Only getBaseInfo parses a bean. getRedEnvelope reads
 * one number, and addTime returns just the status.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.RedEnvelopeResult;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import org.json.JSONObject;

public class RedEnvelopeNetHelper {

    public static void getBaseInfo(Context context, final NetCallBack<RedEnvelopeResult> callBack) {
        MyOkHttp.get().get(context, "https://shop-api.example/api/user/getRedLog", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // The "{}" default means a reply without result still gives a
                    // RedEnvelopeResult with default fields.
                    RedEnvelopeResult result = MyApp.getInstance().getGson().fromJson(response.optString("result", "{}"), RedEnvelopeResult.class);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    public static void getRedEnvelope(Context context, final NetCallBack<Double> callBack) {
        MyOkHttp.get().get(context, "https://shop-api.example/api/user/getRedPacket", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // optDouble returns NaN when money is missing or not numeric, and that NaN
                    // reaches onSuccess unchanged, so callers should check it before displaying or
                    // adding it.
                    double result = resultObject(response).optDouble("money");
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * Calls setRedCounts with no parameters. No body is read, so a success reports only the
     * positive status value.
     */
    public static void addTime(Context context, final NetCallBack<Integer> callBack) {
        MyOkHttp.get().get(context, "https://shop-api.example/api/user/setRedCounts", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    callBack.onSuccess(status);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

}
