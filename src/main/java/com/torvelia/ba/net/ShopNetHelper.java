/*
 * Fetches shop data from the backend: one shop's details by id, a shop's goods in one category
 * page by page, and the shops tied to a delivery address. Each call sends an asynchronous GET
 * through MyOkHttp, with its ids as string query parameters. Every JSON handler works the same
 * way. A positive status means success, and the result field is turned into beans by the
 * application's shared Gson. Otherwise the server message, or the transport error, reaches the
 * callback's onFailure.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 店铺Net
 */

public class ShopNetHelper {

    /**
     * 获取店铺信息
     *
     * @param context
     * @param shop_id
     * @param callBack
     */
    public static void getShopInfo(final Context context, int shop_id, final NetCallBack<Shop> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shop_id));
        // A single-value NetCallBack is used here rather than the paging one, because one shop
        // comes back.
        MyOkHttp.get().get(context, "http://api.example/api/goods/shopInfo", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // A missing or non-numeric status reads as 0 and is treated as failure.
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // If the result key is absent, this falls back to an empty JSON object, so the
                    // callback gets a Shop with default field values instead of nothing.
                    Shop shop = gson.fromJson(response.optString("result", "{}"),
                            Shop.class);
                    callBack.onSuccess(shop);
                } else {
                    // The server's msg reaches the caller first; CheckStatus then gets the same
                    // non-positive status.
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
     * 获取某商家指定商品分类下的商品
     *
     * @param context
     * @param shop_id
     * @param cat_id
     * @param page
     * @param callBack
     */
    public static void getShopGoodsByCatId(final Context context, int shop_id, int cat_id, int page, final NetPagingCallBack<Commodity> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", String.valueOf(shop_id));
        params.put("cat_id", String.valueOf(cat_id));
        // Shop, category and page all go out as decimal strings, and none of them is checked
        // before sending.
        params.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.example/api/goods/goodsList", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    List<Commodity> goodsList = gson.fromJson(response.optString("result", "[]"), new TypeToken<List<Commodity>>() {
                    }.getType());
                    // A missing pagecount counts as one page.
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(goodsList, pageCount);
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
     * 根据地址获取店铺
     *
     * @param context
     * @param address_id
     * @param prom_type
     * @param callBack
     */
    public static void getShopByAddress(final Context context, int address_id, int prom_type, final NetCallBack<List<Shop>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("address_id", String.valueOf(address_id));
        // prom_type is passed on unchanged alongside the address id.
        params.put("prom_type", String.valueOf(prom_type));
        MyOkHttp.get().get(context, "http://api.example/api/cart/userAddressShops", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // No page count is read here; the callback gets only the list.
                    List<Shop> shopList = gson.fromJson(response.optString("result", "[]"), new TypeToken<List<Shop>>() {
                    }.getType());
                    callBack.onSuccess(shopList);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, status);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport failures carry only the handler's error message; the HTTP status code
                // is dropped.
                callBack.onFailure(error_msg);
            }
        });
    }

}
