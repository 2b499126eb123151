package com.landeto.common.okHttp.response;

import org.json.JSONObject;

/**
 * MyOkHttp 的回调，在主线程调用。
 */
public abstract class JsonResponseHandler {

    /**
     * The request got a 2xx reply whose body is a JSON object.
     */
    public abstract void onSuccess(int statusCode, JSONObject response);

    /**
     * @param statusCode the HTTP status, or 0 when no reply came
     */
    public abstract void onFailure(int statusCode, String error_msg);

    /**
     * The reply's "result" object, or an empty one when it is absent or not an object.
     */
    protected static JSONObject resultObject(JSONObject response) {
        JSONObject result = response.optJSONObject("result");
        return result != null ? result : new JSONObject();
    }
}
