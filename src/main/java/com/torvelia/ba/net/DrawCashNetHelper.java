/*
 * Handles withdrawals: reading the data needed before applying, submitting a withdrawal request,
 * and paging through past withdrawals. Each call is an asynchronous GET through MyOkHttp, with a
 * status above zero as success. The first two handlers only report msg on a non-positive status
 * and do not call CheckStatus, while the record listing does. On success drawCash returns the
 * server's msg text rather than a code.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.DrawCashInfo;
import com.torvelia.ba.bean.DrawCashRecord;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DrawCashNetHelper {
    /**
     * 获取提现基本信息
     *
     * @param callBack 请求回调接口
     */
    public static void getDrawCashInfo( final Context context,  final NetCallBack<DrawCashInfo> callBack) {
        Map<String, String> parameter = new HashMap<>();
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/applyWithDrawals", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // An object is expected, so the fallback is "{}"; a missing result still
                    // produces a DrawCashInfo with default field values.
                    String resultStr = response.optString("result", "{}");
                    DrawCashInfo drawCashInfo = MyApp.getInstance().getGson().fromJson(resultStr, DrawCashInfo.class);
                    callBack.onSuccess(drawCashInfo);
                } else {
                    callBack.onFailure(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * 申请提现
     *
     * @param money  提现金额
     * @param bankId 银行卡ID号
     * @param type   提现到类型
     * @param callBack     请求回调接口(返回提示信息)
     */
    public static void drawCash( final Context context,  double money,String bankId, int type, String account, String realName, String code,final NetCallBack<String> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // String.valueOf(double) always adds a decimal part and switches to exponent form from ten
        // million up: 100 becomes "100.0" and 12345678 becomes "1.2345678E7".
        parameter.put("money",String.valueOf(money));
        // bankId is already a string; like account, realName and code, it is put into the map as
        // given, null included.
        parameter.put("bank_id",bankId);
        parameter.put("type", String.valueOf(type));
        parameter.put("account",account);
        parameter.put("realname",realName);
        parameter.put("code",code);
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/withDrawals", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // On success msg becomes the result value, so both branches deliver a message
                    // string to the caller.
                    callBack.onSuccess(response.optString("msg"));
                } else {
                    callBack.onFailure(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * 获取提现记录列表
     *
     * @param page 请求页数
     * @param callBack     请求回调接口
     */
    public static void drawCashRecord( final Context context, int page,final NetPagingCallBack<DrawCashRecord> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // page is sent as decimal text; the method does not check that it is positive.
        parameter.put("page",String.valueOf(page));
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/withDrawalsList", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    List<DrawCashRecord> recordList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<DrawCashRecord>>(){}.getType());
                    // pagecount defaults to 1 when missing, so a reply without it tells the caller
                    // there is a single page.
                    int pagecount = response.optInt("pagecount",1);
                    callBack.onSuccess(recordList,pagecount);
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
