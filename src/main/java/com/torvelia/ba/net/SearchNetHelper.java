/*
 * Runs keyword searches against one shared search endpoint, for commodities or for shops, and
 * tells the two apart only by the type parameter. Each method builds a query map and sends an
 * asynchronous GET through MyOkHttp. In the JSON handler a positive status means success: the
 * result array is turned into beans by the application's shared Gson and passed, with the page
 * count, to the paging callback. A non-positive status, or a failure reported by the handler, goes
 * to the callback's onFailure instead.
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
 * 搜索Net
 */

public class SearchNetHelper {

    /**
     *  搜索的商品
     * @param context
     * @param keyWord
     * @param page
     * @param callBack
     */
    public static void getSearchCommodities(final Context context, String keyWord, int page, final NetPagingCallBack<Commodity> callBack) {
        Map<String, String> params = new HashMap<>();
        // Type 0 asks for commodities; getSearchShops sends 1 to the same URL.
        params.put("type","0");
        params.put("keyword", keyWord);
        params.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.example/api/goods/search", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // optInt gives 0 when status is missing or not numeric, so such a response takes
                // the failure branch.
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    // If the result key is absent, this falls back to an empty JSON array, so the
                    // caller gets an empty list rather than a parse error.
                    List<Commodity> goodsList = gson.fromJson(response.optString("result", "[]"), new TypeToken<List<Commodity>>() {
                    }.getType());
                    // Defaults to 1 when the server leaves out pagecount, so the caller sees the
                    // data as a single page.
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
     *  搜索的店铺
     * @param context
     * @param keyWord
     * @param page
     * @param callBack
     */
    public static void getSearchShops(final Context context, String keyWord, int page, final NetPagingCallBack<Shop> callBack) {
        Map<String, String> params = new HashMap<>();
        // The request matches getSearchCommodities except for type 1, and the result is read as
        // Shop objects.
        params.put("type","1");
        params.put("keyword", keyWord);
        params.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.example/api/goods/search", params, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if (status > 0) {
                    Gson gson = MyApp.getInstance().getGson();
                    List<Shop> shopList = gson.fromJson(response.optString("result", "[]"), new TypeToken<List<Shop>>() {
                    }.getType());
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(shopList, pageCount);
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
}
