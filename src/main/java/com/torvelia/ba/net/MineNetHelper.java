/*
 * Handles the user's own data: the account profile, avatar upload, profile edits, the head info
 * and its application, and paged money and points histories. Reads and plain edits go out as
 * asynchronous GETs with string query parameters, while the two uploads send files through
 * MyOkHttp's upload method. Each reply's integer status decides the branch: 1 or more (above 0 in
 * the paged lists) counts as success, and otherwise the msg field goes to the failure callback.
 * Only the two paged lists also pass a failed status to CheckStatus.checkStatus, which happens
 * after the callback.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.bean.DetailedIncomeAndExpenditur;
import com.torvelia.ba.bean.HeadInfo;
import com.torvelia.ba.bean.PointDetail;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MineNetHelper {
    /**
     * No parameters are sent. result is read with no fallback, so a missing field parses from an
     * empty string, which Gson turns into null, and the callback can then receive null.
     */
    public static void getUserInfo(Context context, final NetCallBack<Account> callBack){
        MyOkHttp.get().get(context, "http://api.app.example/api/user/index", null, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >=1 ){

                    Account account = MyApp.getInstance().getGson().fromJson(
                            response.optString("result"),
                            Account.class);
                    callBack.onSuccess(account);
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

    public static void uploadHeadPic(Context context, File file, final NetCallBack<Integer> callBack) {
        // The file goes in the part named head_pic, and this map is the only payload, with no text
        // fields.
        Map<String,File> fileParam = new HashMap<>();
        fileParam.put("head_pic",file);

        MyOkHttp.get().upload(context, "http://api.app.example/api/user/uploadHeadpic", fileParam, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >= 1){
                    // The status is the success value; no result data is parsed.
                    callBack.onSuccess(status);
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
     * headName is sent as nickname, sex as its decimal string, and birthday exactly as given, with
     * no format check here.
     */
    public static void updateUserInfo(Context context, String headName,int sex,String birthday,final NetCallBack<Integer> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("nickname",headName);
        param.put("sex",String.valueOf(sex));
        param.put("birthday",birthday);
        MyOkHttp.get().get(context, "http://api.app.example/api/user/updateUserInfo", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >= 1){
                    callBack.onSuccess(status);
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

    public static void getHeadInfo(Context context, final NetCallBack<HeadInfo> callBack){
        // An empty parameter map is passed, so the request carries no query values.
        HashMap<String,String> param = new HashMap<>();
        MyOkHttp.get().get(context, "http://api.app.example/api/user/getCommanderInfo", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if(response.optInt("status") >= 1){
                    HeadInfo info = MyApp.getInstance().getGson().fromJson(
                            response.optString("result", "{}"),
                            HeadInfo.class
                    );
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
     * The text fields and the two identity-card images travel in one upload: real_name as
     * realname, front as idcard_front and back as idcard_end.
     */
    public static void uploadHeadInfo(Context context, String real_name, String address, File front, File back, final NetCallBack<Integer> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("realname",real_name);
        param.put("address",address);

        Map<String,File> fileParam = new HashMap<>();
        fileParam.put("idcard_front",front);
        fileParam.put("idcard_end",back);

        // This overload of upload takes both the text map and the file map, unlike the avatar
        // upload, which sends files only.
        MyOkHttp.get().upload(context, "http://api.app.example/api/user/applyCommander", param, fileParam, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >= 1){
                    callBack.onSuccess(status);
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
     * Loads one page of the money history. A missing result gives an empty list, and a missing
     * pagecount gives 1, which the callback receives as its page argument.
     */
    public static void getDetailedIncomeAndExpenditurList(Context context, int page, final NetPagingCallBack<DetailedIncomeAndExpenditur> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("page",String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/userMoney", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    List<DetailedIncomeAndExpenditur> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<DetailedIncomeAndExpenditur>>(){}.getType());
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(list,pageCount);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    // Runs after the failure callback and only for a reply whose status is 0 or
                    // less, never for transport errors.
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
     * Same flow as the money history, but for PointDetail records.
     */
    public static void getPointDetailList(Context context, int page, final NetPagingCallBack<PointDetail> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("page",String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/userPoints", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    List<PointDetail> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<PointDetail>>(){}.getType());
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(list,pageCount);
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
