package com.torvelia.ba.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started for a result just before the pay request goes to WeChat, it waits for WeChat's pay reply
 * (delivered to this same instance, which is singleTop) and returns its errCode under
 * "wx_key_pay_result": 0 paid, -1 failed, -2 cancelled.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String KEY_PAY_RESULT = "wx_key_pay_result";

    /**
     * context must be an Activity: the result goes back to it with requestCode.
     */
    public static void show(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, WXPayEntryActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        MyApp.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApp.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            intent.putExtra(KEY_PAY_RESULT, baseResp.errCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
