/*
 * Loads the list of complaint types and submits a complaint with optional attached files. The type
 * list is a GET decoded into ComplaintType objects. Submission sends form fields plus a file array
 * through MyOkHttp's multi-file upload. Both handlers treat a status above zero as success;
 * otherwise they pass msg to the callback and the status to CheckStatus.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.ComplaintType;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ComplaintNetHelper {
    /**
     * 获取投诉类型
     *
     * @param callBack 请求回调接口
     */
    public static void getComplaintType(final Context context, final NetCallBack<List<ComplaintType>> callBack) {
        Map<String, String> parameter = new HashMap<>();
        MyOkHttp.get().get(context, "http://mall-api.example/api/user/getFeedBackType", parameter, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    String resultStr = response.optString("result", "[]");
                    List<ComplaintType> complaintTypeList = MyApp.getInstance().getGson().fromJson(resultStr, new TypeToken<List<ComplaintType>>() {
                    }.getType());
                    callBack.onSuccess(complaintTypeList);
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
     * 提交投诉
     *
     * @param type     投诉类型id号
     * @param content  投诉内容
     * @param contact  联系方式
     * @param list     文件列表
     * @param callBack 请求回调接口
     */
    public static void submitComplaint(final Context context, int type, String content, String contact, List<File> list, final NetCallBack<Integer> callBack) {
        Map<String, String> parameter = new HashMap<>();
        // type is sent as decimal text, while content and contact go in unchanged, null values
        // included.
        parameter.put("type", String.valueOf(type));
        parameter.put("msg_content", content);
        parameter.put("contact", contact);
        Map<String, File[]> fileMap = new HashMap<>();
        // With a null list the file map stays empty, so the upload still runs with only the text
        // fields; an empty list instead puts a zero-length array under file[].
        if (list != null)
            fileMap.put("file[]", list.toArray(new File[0]));
        MyOkHttp.get().uploadFileArr(context, "http://mall-api.example/api/user/addFeedBack", parameter, fileMap, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int codeNum = response.optInt("status");
                if (codeNum > 0) {
                    // Success returns only the status code; no id for the new complaint is read
                    // from the reply.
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
