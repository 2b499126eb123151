/*
 * Wraps the backend calls that add to, list, modify and count the contents of the shopping cart.
 * Every method sends an asynchronous GET through MyOkHttp and judges the JSON reply by its status
 * field, where a positive value means success. On success a method returns one of three things:
 * the status itself, a bean parsed from result with the application's shared Gson, or a bean
 * filled from a top-level field. On failure the server msg goes to the callback, and the status is
 * then handed to CheckStatus. getShoppingTrolleyList and getShoppingTrolleyList1 call the same
 * cart index endpoint and differ only in what they read from the reply.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.CornerMark;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.TrolleyShop;
import com.torvelia.ba.bean.TrolleyShop1;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 购物车Net
 */

public class ShoppingTrolleyNetHelper {

    /**
     * 添加购物车
     * @param context
     * @param orderCommodity
     * @param callBack
     */
    public static void addShoppingTrolley(final Context context, OrderCommodity orderCommodity, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        // Each field of the OrderCommodity becomes a string query parameter; String.valueOf turns
        // numbers into their decimal text.
        params.put("goods_id", String.valueOf(orderCommodity.getId()));
        params.put("goods_num", String.valueOf(orderCommodity.getSingleNum()));
        params.put("item_id", String.valueOf(orderCommodity.getSpecId()));
        // The delivery times are sent exactly as the getters return them, with no conversion.
        params.put("delivery_starttime", orderCommodity.getStartTime());
        params.put("delivery_endtime", orderCommodity.getEndTime());
        params.put("delivery_type", String.valueOf(orderCommodity.getDeliveryType()));
        params.put("is_random", String.valueOf(orderCommodity.getIsRandom()));
        MyOkHttp.get().get(context, "http://api.example/api/cart/appAddCart", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // The positive status code itself is the success value, because no result body
                    // is read.
                    callBack.onSuccess(status);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }

    /**
     * 获得购物车列表
     *
     * @param context
     * @param callBack
     */
    public static void getShoppingTrolleyList(final Context context, final NetCallBack<List<TrolleyShop>> callBack) {
        // The map stays empty, so this method adds no query parameters of its own.
        Map<String, String> params = new HashMap<>();
        MyOkHttp.get().get(context, "http://api.example/api/cart/index", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // An absent result gives an empty array, and so an empty list of shops.
                    List<TrolleyShop> trolleyShops = gson.fromJson(response.optString("result", "[]"), new TypeToken<List<TrolleyShop>>() {
                    }.getType());
                    callBack.onSuccess(trolleyShops);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    // The failure is reported before CheckStatus runs, so the caller's handler
                    // runs first.
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }

    /**
     * 获得购物车的node_time
     *
     * @param context
     * @param callBack
     */
    public static void getShoppingTrolleyList1(final Context context, final NetCallBack<TrolleyShop1> callBack) {
        Map<String, String> params = new HashMap<>();
        // Same endpoint as getShoppingTrolleyList, but the handler ignores result and reads only
        // the top-level node_time.
        MyOkHttp.get().get(context, "http://api.example/api/cart/index", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    TrolleyShop1 trolleyShop1 = new TrolleyShop1();
                    // optInt gives 0 when node_time is absent, so the caller cannot tell a missing
                    // value from a real 0.
                    trolleyShop1.setNode_time(response.optInt("node_time"));
                    callBack.onSuccess(trolleyShop1);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }

    /**
     * 对购物车进行修改
     * @param context
     * @param type
     * @param cart_id
     * @param callBack
     */
    public static void modifyShoppingTrolley(final Context context, int type, int cart_id, final NetCallBack<Integer> callBack) {
        Map<String, String> params = new HashMap<>();
        // The type code is sent as the caller gives it; this method does not interpret it.
        params.put("type", String.valueOf(type));
        params.put("cart_id", String.valueOf(cart_id));
        MyOkHttp.get().get(context, "http://api.example/api/cart/updateCart", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    // As in addShoppingTrolley, the success value is just the positive status.
                    callBack.onSuccess(status);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callBack.onFailure(error_msg);
            }
        });
    }

    /**
     * 获得购物车商品数量
     * @param context
     * @param callBack
     */
    public static void getCartNum(final Context context, final NetCallBack<CornerMark> callBack) {
        Map<String, String> params = new HashMap<>();
        MyOkHttp.get().get(context, "http://api.example/api/cart/cartGoodsCount", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // An absent result is parsed from an empty object into a CornerMark with
                    // default field values.
                    CornerMark cornerMark = gson.fromJson(response.optString("result", "{}"), CornerMark.class);
                    callBack.onSuccess(cornerMark);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures reported by the handler reach the caller here, and CheckStatus is not
                // called on this path.
                callBack.onFailure(error_msg);
            }
        });
    }

}
