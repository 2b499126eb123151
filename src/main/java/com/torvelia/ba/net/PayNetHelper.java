/*
 * Asks the Payment/getCode endpoint for payment data for one order and payment code, and hands the
 * raw result object to the caller without mapping it to a bean.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayNetHelper {

    public static void getInfo(Context context, String payCode, String orderSn, final NetCallBack<JSONObject> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_code", payCode);
        params.put("order_sn", orderSn);
        MyOkHttp.get().get(context, "https://shop-api.example/api/Payment/getCode", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (response.optInt("status") > 0) {
                    // result stays null if the result text fails to parse. onSuccess is still
                    // called with that null, so callers must handle a null object even when status
                    // is positive.
                    JSONObject result = null;
                    try {
                        result = new JSONObject(response.optString("result", "{}"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                callBack.onFailure(error);
            }
        });
    }

}
