/*
 * Groups the commodity requests: the recommended and guess-you-like lists, detail by id, the
 * category list, shops per category, collecting an item and the user's collection. Each static
 * method builds a string parameter map, fires an asynchronous GET on the shared MyOkHttp client
 * and parses the JSON reply in the handler. A status above zero is success, and the result is
 * decoded by the app-wide Gson from MyApp. Otherwise msg goes to the callback and the status goes
 * to CheckStatus. The location-aware calls all send city, district and manual_posit together.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Category;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommodityNetHelper {
    /**
     * 获取推荐商品列表
     *
     * @param location     当前位置
     * @param currentPage  请求页数
     * @param manualPosit  是否手动定位
     * @param callBack     请求回调接口
     */
    public static void getRecommendingCommodities(final Context context, MyLocation location, final int currentPage, int manualPosit, final NetPagingCallBack<Commodity> callBack) {
        // location must be non-null; its city and district are read straight into the query.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("city", location.getCity());
        parameters.put("district", location.getDistrict());
        parameters.put("page", String.valueOf(currentPage));
        // manual_posit is sent as its integer text, e.g. 1 becomes "1", with no range check.
        parameters.put("manual_posit", String.valueOf(manualPosit));
        MyOkHttp.get().get(context, "http://mall-api.example/api/index/recommendlist", parameters, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                // A status of 0, a negative status or a value optInt cannot parse all take the
                // failure branch.
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    List<Commodity> commodityList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Commodity>>() {
                    }.getType());
                    // pagecount defaults to 1 when absent, so a reply with twenty items and no
                    // pagecount reports a single page.
                    int totalPage = response.optInt("pagecount", 1);
                    // The list and the page total reach the paging callback in one call;
                    // currentPage is only sent, never echoed back.
                    callBack.onSuccess(commodityList, totalPage);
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
     * 根据商品Id获取商品详情
     *
     * @param commodityId 商品Id
     * @param callBack    请求回调接口
     */
    public static void getCommodityDetail(final Context context, int commodityId, final NetCallBack<Commodity> callBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("goods_id", String.valueOf(commodityId));
        // goods_id carries commodityId as decimal text, e.g. 1007 becomes "1007".
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/goodsInfo", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // A single object is expected here, so the fallback is "{}"; with no result
                    // the callback receives a Commodity whose fields keep their default values.
                    String resultStr = response.optString("result", "{}");
                    Commodity commodity = MyApp.getInstance().getGson().fromJson(resultStr, Commodity.class);
                    callBack.onSuccess(commodity);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    CheckStatus.checkStatus(context, codeNum);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Failures from the HTTP layer pass only the message through; errCode is dropped.
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * 获取分类列表
     *
     * @param callBack 请求回调接口
     */
    public static void getCategory(final Context context, final NetCallBack<List<Category>> callBack) {
        // An empty map rather than null is sent, because this endpoint takes no parameters.
        Map<String, String> parameter = new HashMap<>();
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/categoryList", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    // The anonymous TypeToken subclass keeps the List<Category> element type for
                    // Gson; with a plain List.class Gson would produce untyped maps.
                    List<Category> categoryList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Category>>() {
                    }.getType());
                    callBack.onSuccess(categoryList);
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
     * 根据分类id获取商品列表
     *
     * @param catId        分类Id
     * @param city         所在城市
     * @param district     所在区
     * @param manual_posit 是否手动定位
     * @param callBack     请求回调接口
     */
    public static void getShopList(final Context context, int catId, String city, String district, int manual_posit, final NetCallBack<List<Shop>> callBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cat_id", String.valueOf(catId));
        // city and district are stored as given, so null arguments become null values in the map.
        parameter.put("city", city);
        parameter.put("district", district);
        parameter.put("manual_posit", String.valueOf(manual_posit));
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/categoryGoodsList", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    // The result array is decoded into Shop objects.
                    List<Shop> shopList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Shop>>() {
                    }.getType());
                    callBack.onSuccess(shopList);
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
     * 收藏商品
     *
     * @param commodityId 商品Id号
     * @param callBack    请求回调接口
     */
    public static void collect(final Context context, int commodityId, final NetCallBack<Integer> callBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("goods_id", String.valueOf(commodityId));
        // Only the goods id is sent; apart from status and msg, the reply is not read.
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/collectGoods", parameter, new JsonResponseHandler() {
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
     * 获取猜你喜欢的商品
     *
     * @param city         所在城市
     * @param district     所在区
     * @param manual_posit 是否手动定位
     * @param callBack     请求回调接口
     */
    public static void getMayLike(final Context context, String city, String district, int manual_posit, final NetCallBack<List<Commodity>> callBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("city", city);
        parameter.put("district", district);
        parameter.put("manual_posit", String.valueOf(manual_posit));
        // Uses the same location fields as the recommended list, but without paging, so a plain
        // NetCallBack receives the whole list at once.
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/guessYouLike", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    List<Commodity> commodityList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Commodity>>() {
                    }.getType());
                    callBack.onSuccess(commodityList);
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
     * 获取商品收藏列表
     *
     * @param callBack 请求回调接口
     */
    public static void getCollectionList( final Context context,  final NetCallBack<List<Commodity>> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // The empty parameter map means no filters or paging, so the entire collection arrives as
        // one list.
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/getGoodsCollect", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // A missing result gives an empty list, so to the caller an empty collection
                    // and an absent field look the same.
                    String resultStr = response.optString("result", "[]");
                    List<Commodity> commodityList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Commodity>>() {
                    }.getType());
                    callBack.onSuccess(commodityList);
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
