/*
 * Reads and changes invoice data on the server: a paged invoice list filtered by status, the
 * user's invoice titles as a whole list or one by id, adding or editing a title, deleting a title,
 * and requesting an invoice for an order. Every method sends its arguments as string query
 * parameters in an asynchronous GET and reads the integer status of the JSON reply. A positive
 * status means success. Any other status first reports the msg field to the callback and then
 * hands the context and status to CheckStatus.checkStatus. Transport failures skip that check and
 * only forward the error message, and the write operations return the positive status itself as
 * their result.
 */
package com.torvelia.ba.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Invoice;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.utils.CheckStatus;
import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InvoiceNetHelper {
    /**
     * status is the filter sent to the server. Inside the handler, a local variable of the same
     * name holds the reply's status and hides this parameter.
     */
    public static void getInvoiceList(Context context, int status, int page, final NetPagingCallBack<Invoice> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("status",String.valueOf(status));
        param.put("page",String.valueOf(page));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/getInvoiceList", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status > 0){
                    // An absent result parses as an empty list, and pagecount defaults to 1; that
                    // count is what the callback receives as its page argument.
                    List<Invoice> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<Invoice>>(){}.getType());
                    int pageCount = response.optInt("pagecount", 1);
                    callBack.onSuccess(list,pageCount);
                } else {
                    // The failure callback runs before the status check, so the caller's reaction
                    // to the message happens first.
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

    public static void getInvoiceTitleList(Context context, final NetCallBack<List<InvoiceTitle>> callBack){
        // No query parameters are sent; null is handed to MyOkHttp in place of a map.
        MyOkHttp.get().get(context, "http://api.app.example/api/user/invoiceTitle", null, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    List<InvoiceTitle> list = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","[]"),
                            new TypeToken<List<InvoiceTitle>>(){}.getType());
                    // The whole title list arrives in one reply, so no page count is read here.
                    callBack.onSuccess(list);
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
     * id goes out as t_id. An absent result parses from an empty object, giving an InvoiceTitle
     * with default field values rather than null.
     */
    public static void getInvoiceTitleDetail(Context context, int id, final NetCallBack<InvoiceTitle> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("t_id",String.valueOf(id));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/invoiceTitleDetail", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    InvoiceTitle invoiceTitle = MyApp.getInstance().getGson().fromJson(
                            response.optString("result","{}"), InvoiceTitle.class);
                    callBack.onSuccess(invoiceTitle);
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
     * Every field of invoiceTitle is copied into the query, including its id as t_id and its
     * default flag as default, so the caller must fill the object before calling.
     */
    public static void addOrEditInvoiceTitleDetail(Context context, InvoiceTitle invoiceTitle, final NetCallBack<Integer> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("t_id",String.valueOf(invoiceTitle.getId()));
        param.put("type",String.valueOf(invoiceTitle.getType()));
        param.put("invoice_title",invoiceTitle.getTitle());
        param.put("taxpayer",invoiceTitle.getTaxpayer());
        param.put("open_bank",invoiceTitle.getOpenBank());
        param.put("bank_card",invoiceTitle.getBankCard());
        param.put("comp_telephone",invoiceTitle.getCompTelephone());
        param.put("comp_address",invoiceTitle.getCompAddress());
        param.put("default",String.valueOf(invoiceTitle.getIsDefault()));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/addInvoice", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    // The callback gets the positive status value itself, not an id read from the
                    // reply.
                    callBack.onSuccess(status);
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
     * Deletes the title whose id is sent as t_id; no result field of the reply is read.
     */
    public static void delInvoiceTitle(Context context, int id, final NetCallBack<Integer> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("t_id",String.valueOf(id));
        MyOkHttp.get().get(context, "http://api.app.example/api/user/delInvoice", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    callBack.onSuccess(status);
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
     * Links an order to a title: orderId becomes order_id, invoiceId is sent as t_id, and type is
     * sent as invoice_type.
     */
    public static void applicationInvoice(Context context, int orderId, int invoiceId, int type, final NetCallBack<Integer> callBack){
        Map<String,String> param = new HashMap<>();
        param.put("order_id",String.valueOf(orderId));
        param.put("t_id",String.valueOf(invoiceId));
        param.put("invoice_type",String.valueOf(type));
        MyOkHttp.get().get(context, "http://api.app.example/api/order/addInvoice", param, new JsonResponseHandler(){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                if(status >0){
                    callBack.onSuccess(status);
                } else {
                    callBack.onFailure(response.optString("msg"));
                    // This runs only for replies that arrived with a status of 0 or less, after
                    // the callback has been told.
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
