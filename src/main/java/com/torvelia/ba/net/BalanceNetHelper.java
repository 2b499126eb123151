/*
 * Requests recharge data for a chosen pay code and amount and hands the server's result object to
 * the callback as a raw JSONObject, leaving its interpretation to the caller.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceNetHelper {
    public static void getRechargeInfo(final Context context, String payType, double accountMoney, final NetCallBack<JSONObject> callBack){
        Map<String, String> map = new HashMap<>();
        map.put("pay_code", payType);
        // The amount goes through String.valueOf(double), so 50 is sent as 50.0.
        map.put("account", String.valueOf(accountMoney));
        MyOkHttp.get().get(context, "https://api.shop.example/api/payment/recharge", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    String result = response.optString("result", "{}");
                    // A missing result becomes "{}" and so an empty object. If result is not valid
                    // JSON, the exception is only printed and onSuccess still runs, receiving
                    // null.
                    JSONObject resultJSONObject = null;
                    try {
                        resultJSONObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.onSuccess(resultJSONObject);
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
