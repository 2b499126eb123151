package com.torvelia.ba.zfb;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.landeto.common.app.Application;

import java.util.Locale;

/**
 * Pays an order with Alipay from an order string made on the device. The app holds no Alipay key,
 * so the string goes unsigned; the server's Payment/getCode gives the signed one that
 * PayActivity uses.
 */
public class AlipayUtil {
    /**
     * The what of the message that brings the Result to the handler.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static void pay(Activity activity, String subject, String body, double amount, String orderSn, Handler handler) {
        String orderInfo = "out_trade_no=\"" + orderSn + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + String.format(Locale.US, "%.2f", amount) + "\"";
        // PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread.
        Application.getInstance().runOnAsync(() -> {
            Result result = new Result(new PayTask(activity).pay(orderInfo, true));
            Message message = new Message();
            message.what = SDK_PAY_FLAG;
            message.obj = result;
            handler.sendMessage(message);
        });
    }
}
