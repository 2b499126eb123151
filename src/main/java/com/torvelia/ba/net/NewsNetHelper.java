/*
 * Loads one page of the user's messages as News records for a category, sending category and page
 * as query parameters in an asynchronous GET. A positive reply status yields the parsed list and
 * pagecount, with an empty list and 1 as fallbacks when those fields are missing. Any other status
 * reports msg to the callback and then goes to CheckStatus.checkStatus, while transport errors
 * only forward their message.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.News;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsNetHelper {
    public static void getNews(Context context, int category, int page, final NetPagingCallBack<News> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("category",String.valueOf(category));
        param.put("page",String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/getUserAllMessage", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    List<News> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<News>>(){}.getType());
                    // This total page count, not the requested page, is what the callback receives
                    // as page.
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(list,pageCount);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    // Called after the failure callback and skipped for transport errors, which
                    // never reach this branch.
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
