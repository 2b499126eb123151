/*
 * Fetches the user's QR code info, a paged order list, a paged income list and a paged member list
 * from the server. Each static method builds string query parameters, sends an asynchronous GET
 * through the shared MyOkHttp client, and turns the JSON reply into a callback call. A reply whose
 * integer status is 1 or more counts as success, and its result field is parsed with the app-wide
 * Gson instance. Any other status, including a missing one (which reads as 0), goes to the
 * callback's failure method with the msg field. Transport failures pass their error message
 * straight through, and because the helpers keep no state, calls may run in any order.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.ExtendedOrder;
import com.torvelia.ba.bean.Income;
import com.torvelia.ba.bean.Member;
import com.torvelia.ba.bean.QrCodeInfo;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeadNetHelper {
    /**
     * Always sends type 0. On success the result object becomes one QrCodeInfo, and an absent
     * result is parsed from an empty object, so the callback gets an instance with default fields
     * rather than null.
     */
    public static void getQrCodeInfo(Context context, final NetCallBack<QrCodeInfo> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("type", String.valueOf(0));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/getQrcodeUrl", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >= 1){
                    QrCodeInfo info = MyApp.getInstance().getGson().fromJson(
                            response.optString("result", "{}"),QrCodeInfo.class);
                    callBack.onSuccess(info);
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
     * Requests the given page of ExtendedOrder records and reports the list together with the
     * server's page count.
     */
    public static void getExtendedOrder(Context context, int page, final NetPagingCallBack<ExtendedOrder> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/rebateLog", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >= 1){
                    // A missing result becomes an empty list, not null, because the default text
                    // parses as an empty array. The TypeToken keeps the element type, so Gson
                    // builds ExtendedOrder objects rather than maps.
                    List<ExtendedOrder> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<ExtendedOrder>>(){}.getType());
                    // pagecount falls back to 1 when absent, so such a reply is treated as a
                    // single page. This total, not the requested page, is what reaches the
                    // callback's page argument.
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(list,pageCount);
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
     * Follows the same paging flow as the order list but uses the income callback, so the reply's
     * total amount can travel with the page.
     */
    public static void getIncomeList(Context context, int page, final NetIncomePagingCallBack callBack){
        Map<String,String> param = new HashMap<>();
        param.put("page",String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/myIncome", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >= 1){
                    List<Income> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<Income>>(){}.getType());
                    int pageCount = response.optInt("pagecount", 1);
                    // sum_money defaults to 0 when it is missing or not numeric, so an absent
                    // total reaches the callback as 0.
                    double sum = response.optDouble("sum_money", 0);
                    callBack.onSuccess(list, pageCount, sum);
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
     * condition is sent verbatim as the sort parameter, and together with the page number it
     * selects which members come back.
     */
    public static void getMember(Context context, int page, String condition, final NetPagingCallBack<Member> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("sort", condition);
        MyOkHttp.get().get(context, "http://api.app.example/api/user/myMembers", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >=1 ){
                    List<Member> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<Member>>(){}.getType());
                    // As in the other paged calls, a missing pagecount means 1, and a missing
                    // result parses as an empty list.
                    int pageCount = response.optInt("pagecount",1);
                    callBack.onSuccess(list,pageCount);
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
