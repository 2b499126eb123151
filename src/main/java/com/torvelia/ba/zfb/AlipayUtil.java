package com.torvelia.ba.zfb;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.PayNetHelper;
import com.landeto.common.app.Application;

import org.json.JSONObject;

/**
 * Pays an order with Alipay. The app holds no Alipay key, so it makes no order string itself: it
 * asks the server's Payment/getCode for the order's string and hands exactly that to PayTask.
 * The subject, body and amount are the server's to put in that string; they are not sent.
 */
public class AlipayUtil {
    /**
     * The what of the message that brings the Result to the handler.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static void pay(Activity activity, String subject, String body, double amount, String orderSn, Handler handler) {
        PayNetHelper.getInfo(activity, "alipay", orderSn, new NetCallBack<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                String orderString = jsonObject == null ? "" : jsonObject.optString("order_string");
                // PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread.
                Application.getInstance().runOnAsync(() -> {
                    Result result = new Result(new PayTask(activity).pay(orderString, true));
                    Message message = new Message();
                    message.what = SDK_PAY_FLAG;
                    message.obj = result;
                    handler.sendMessage(message);
                });
            }

            @Override
            public void onFailure(String msg) {
                Application.getInstance().showToast(msg);
            }
        });
    }
}
