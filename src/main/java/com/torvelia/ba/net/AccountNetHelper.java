/*
 * Sends account requests (SMS code, registration, phone login, WeChat or QQ login) as GET calls
 * through the shared MyOkHttp client and turns each JSON reply into a callback. Every handler
 * reads the integer status field. A positive value counts as success, and anything else sends the
 * reply's msg text to onFailure. Transport errors pass the client's error text through. Account
 * results are parsed from the result field with the app-wide Gson instance.
 */
package com.torvelia.ba.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.GlobalVariable;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountNetHelper {
    /**
     * verifyCodeType is sent as its decimal string under type. On success the callback gets the
     * server's status value itself rather than any payload.
     */
    public static void getCode(Context context, String tel, int verifyCodeType, NetCallBack<Integer> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("type", String.valueOf(verifyCodeType));
        MyOkHttp.get().get(context, "https://api.shop.example/api/index/sendSms", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    callBack.onSuccess(status);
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

    public static void register(Context context, String tel, String code, String inviteCode, NetCallBack<Account> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("code", code);
        map.put("invite", inviteCode);
        // Every login and registration call also sends the current push id and the fixed device
        // type Android.
        map.put("push_id", GlobalVariable.getPushId());
        map.put("device_type", "Android");

        MyOkHttp.get().get(context, "https://api.shop.example/api/User/reg", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                // For an int value, status >= 1 is the same test as the > 0 used elsewhere in this
                // class.
                if (status >= 1) {
                    Gson gson = MyApp.getInstance().getGson();
                    Account account = gson.fromJson(response.optString("result"), Account.class);
                    callBack.onSuccess(account);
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
     * Registration variant for a third-party account: it sends the social profile (from, openid,
     * nickname, head_pic, unionid) with the phone and code, and unlike the other overload it sends
     * no invite. Unlike WXOrQQLogin, it puts unionid in the map whatever its value.
     */
    public static void register(Context context, String tel, String code, String from, String openid, String nickname,
                                String head_pic, String unionid, NetCallBack<Account> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("code", code);
        map.put("push_id", GlobalVariable.getPushId());
        map.put("device_type", "Android");
        map.put("from", from);
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("head_pic", head_pic);
        map.put("unionid", unionid);
        MyOkHttp.get().get(context, "https://api.shop.example/api/User/reg", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status >= 1) {
                    Gson gson = MyApp.getInstance().getGson();
                    Account account = gson.fromJson(response.optString("result"), Account.class);
                    callBack.onSuccess(account);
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

    public static void login(Context context, String tel, String password, NetCallBack<Account> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        // The password argument travels under the code key, the same key register uses for the SMS
        // code.
        map.put("code", password);
        map.put("push_id", GlobalVariable.getPushId());
        map.put("device_type", "Android");
        MyOkHttp.get().get(context, "https://api.shop.example/api/User/login", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // Because of the "{}" fallback, a reply with no result still yields an Account
                    // object with default field values, and onSuccess is still called.
                    Account account = gson.fromJson(response.optString("result", "{}"), Account.class);
                    callBack.onSuccess(account);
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
     * Logs in with a WeChat or QQ identity. The callback's onFailure carries a code so callers can
     * tell a server refusal, which passes the server's status, from a transport error, which
     * passes -1.
     */
    public static void WXOrQQLogin(Context context, String from, String openid, String nickname, String head_pic, String unionid, NetQQAndWXLoginCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("from", from);
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("head_pic", head_pic);
        map.put("push_id", GlobalVariable.getPushId());
        // TextUtils.isEmpty treats null and an empty string alike, so unionid is left out of the
        // query entirely when it has no value.
        if (!TextUtils.isEmpty(unionid)) {
            map.put("unionid", unionid);
        }
        map.put("device_type", "Android");
        MyOkHttp.get().get(context, "https://api.shop.example/api/User/wx_login", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status >= 1) {
                    Gson gson = MyApp.getInstance().getGson();
                    Account account = gson.fromJson(response.optString("result"), Account.class);
                    callBack.onSuccess(account);
                } else {
                    callBack.onFailure(status, response.optString("msg"));
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(-1, error_msg);
            }
        });

    }

}
