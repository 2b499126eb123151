// Stand-in for the UnionPay SDK, a billing service: nothing is paid here. startPay opens
// UPPayResultActivity for a result with request code 10, which answers pay_result "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    private static final int REQUEST_PAY = 10;

    /**
     * The result goes to the activity's onActivityResult, so a context that is not an activity
     * starts nothing.
     */
    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(new Intent(activity, UPPayResultActivity.class), REQUEST_PAY);
        }
    }
}
