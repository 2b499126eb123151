/*
 * Wraps the user's bank-card endpoints (listing, adding and deleting cards) as static calls that
 * send an asynchronous request through the shared MyOkHttp client and report back through a
 * NetCallBack. Every response handler follows the same rule: a status above zero means success.
 * Anything else, including a missing status that optInt reads as 0, sends the server's msg to
 * onFailure and then passes the status to CheckStatus. Transport errors from the HTTP layer are
 * forwarded as the plain message, and no state is kept between calls.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.BankCard;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BankCardNetHelper {

    /**
     * 获取用户银行卡列表
     *
     * @param callBack 请求回调接口
     */
    public static void getBankCardList(final Context context, final NetCallBack<List<BankCard>> callBack) {
        // No query parameters are sent here; null is passed where the other calls pass a map.
        MyOkHttp.get().get(context, "http://mall-api.example/api/User/getBankList", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // A missing result key falls back to "[]", which Gson turns into an empty list
                    // instead of failing to parse.
                    String resultStr = response.optString("result", "[]");
                    List<BankCard> bankCardList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<BankCard>>() {
                    }.getType());
                    callBack.onSuccess(bankCardList);
                } else {
                    // The callback receives the message before CheckStatus sees the status code,
                    // and this order is the same in every handler of the class.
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
     * 添加用户银行卡
     *
     * @param bankCard 银行卡信息
     * @param callBack 请求回调接口
     */
    public static void addBankCard(final Context context, BankCard bankCard, final NetCallBack<Integer> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // Each BankCard getter fills one form field; a null getter result is stored in the HashMap
        // as a null value.
        parameter.put("bank_name", bankCard.getBankName());
        parameter.put("bank_card", bankCard.getCardNum());
        parameter.put("mobile", bankCard.getMobile());
        parameter.put("certno", bankCard.getCertId());
        parameter.put("realname", bankCard.getRealName());
        MyOkHttp.get().post(context, "http://mall-api.example/api/user/addBank", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // On success the positive status itself is handed back; no result payload is
                    // read.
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
     * 删除用户银行卡
     *
     * @param bankCardId 银行卡的Id号
     * @param callBack   请求回调接口
     */
    public static void delBankCard(final Context context, int bankCardId, final NetCallBack<Integer> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // The id travels as a decimal string, e.g. 42 becomes "42".
        parameter.put("bankid", String.valueOf(bankCardId));
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/delBank", parameter, new JsonResponseHandler() {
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
}
