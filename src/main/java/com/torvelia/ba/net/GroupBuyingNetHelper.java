/*
 * Requests one page of group-buying commodities for a city and district and hands the decoded list
 * plus the page total to a paging callback. A status above zero is success; otherwise msg reaches
 * onFailure and the status goes to CheckStatus.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupBuyingNetHelper {
    /**
     * 获取团购商品
     *
     * @param currentPage  请求页数
     * @param city         所在城市
     * @param district     所在区
     * @param manual_posit 是否手动定位
     * @param callBack     请求回调接口
     */
    public static void getGroupBuyingCommodity( final Context context,  final int currentPage, String city, String district, int manual_posit,  final NetPagingCallBack<Commodity> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // page, city, district and manual_posit are the same four fields the recommended-list
        // query in CommodityNetHelper sends, here sent to a different endpoint.
        parameter.put("page", String.valueOf(currentPage));
        parameter.put("city", city);
        parameter.put("district", district);
        parameter.put("manual_posit", String.valueOf(manual_posit));
        MyOkHttp.get().get(context, "http://mall-api.example/api/goods/batchGoods", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    List<Commodity> groupBuyingList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<Commodity>>() {
                    }.getType());
                    // A missing pagecount reads as 1 and a missing result as an empty list, so the
                    // success branch hands the callback both values even when the reply omits
                    // them.
                    int totalPage = response.optInt("pagecount", 1);
                    callBack.onSuccess(groupBuyingList, totalPage);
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
