/*
 * Fetches the child regions of a given region id and hands them to the caller as a list of City
 * objects. A status above zero is success; otherwise the server message goes to onFailure and the
 * status goes to CheckStatus.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.City;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityNetHelper {
    /**
     * 获取指定的城市列表
     *
     * @param parentId 父级地区Id
     * @param callBack 请求回调接口
     */
    public static void getCity(final Context context, int parentId, final NetCallBack<List<City>> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // parentId is sent as reg_id in decimal text, e.g. 0 becomes "0", and zero or negative ids
        // get no special handling.
        parameter.put("reg_id", String.valueOf(parentId));
        MyOkHttp.get().get(context, "http://mall-api.example/api/index/getRegionlst", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // An absent result falls back to "[]", so the callback gets an empty list
                    // rather than an error.
                    String resultStr = response.optString("result", "[]");
                    List<City> cityList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<City>>() {
                    }.getType());
                    callBack.onSuccess(cityList);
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
