/*
 * Covers coupons: fetching available coupons split into two lists, claiming one by id, and
 * fetching the user's own coupons. The two getCoupons overloads differ by parameters and callback
 * type. The overload taking shopId calls the goods endpoint and returns two lists through
 * NetCouponCallBack. The overload taking only type calls the user endpoint and returns one plain
 * list. Every handler treats a status above zero as success and sends other statuses to the
 * callback's onFailure and then to CheckStatus.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CouponNetHelper {
    /**
     * 获取优惠券列表
     * @param shopId    商铺id号（大于0时才传给服务端）
     * @param type      类型
     * @param callBack  请求回调接口
     */
    public static void getCoupons(final Context context, int shopId, int type, final NetCouponCallBack callBack) {
        Map<String, String> parameters = new HashMap<>();
        // shop_id is sent only for positive ids, e.g. shopId 0 or -1 leaves it out and the request
        // carries type alone.
        if (shopId>0)
            parameters.put("shop_id", String.valueOf(shopId));
        parameters.put("type", String.valueOf(type));
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/getCoupons", parameters, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // resultObject receives the whole response, and the object it returns is read
                    // for the two coupon arrays.
                    JSONObject resultObj = resultObject(response);
                    // One Gson instance is fetched once and reused for both decodes.
                    Gson gson = MyApp.getInstance().getGson();
                    // Each array falls back to "[]" on its own, so a reply holding only pt_coupons
                    // still yields an empty second list.
                    String ptStr = resultObj.optString("pt_coupons","[]");
                    String dpStr = resultObj.optString("dp_coupons","[]");
                    List<Coupon> ptList = gson.fromJson(ptStr, new TypeToken<List<Coupon>>() {
                    }.getType());
                    List<Coupon> dpList = gson.fromJson(dpStr, new TypeToken<List<Coupon>>() {
                    }.getType());
                    // Both lists arrive together in one callback, pt first and dp second.
                    callBack.onSuccess(ptList, dpList);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, codeNum);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * 领取优惠券
     * @param couponId  优惠券Id号
     * @param callBack  请求回调接口
     */
    public static void receiveCoupons(final Context context, int couponId, final NetCallBack<Integer> callBack) {
        Map<String, String> parameters = new HashMap<>();
        // couponId travels as cid, e.g. 15 becomes "15"; success returns only the positive status.
        parameters.put("cid", String.valueOf(couponId));
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/giveCoupon", parameters, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    callBack.onSuccess(codeNum);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, codeNum);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * 获取用户优惠券列表
     * @param type      类型
     * @param callBack  请求回调接口
     */
    public static void getCoupons(final Context context, int type,final NetCallBack<List<Coupon>> callBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("type", String.valueOf(type));
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/getCouponList", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // This overload reads result as one flat array, unlike the pt/dp object read
                    // by the overload above.
                    String resultStr = response.optString("result", "[]");
                    List<Coupon> couponList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Coupon>>() {
                    }.getType());
                    callBack.onSuccess(couponList);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, codeNum);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                callBack.onFailure(msg);
            }
        });
    }

}
