/*
 * Sets up third-party services once per process, when the application object is created. It starts
 * the Baidu map SDK, creates and registers a WeChat API handle, creates a QQ Tencent instance,
 * registers for XG push and requests an OCR access token. The WeChat and QQ handles go into public
 * static fields, so other code can reach them without a context. They stay null until onCreate has
 * run. Push and OCR answer through asynchronous callbacks, so their results arrive after onCreate
 * returns.
 */
package com.torvelia.ba.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.torvelia.ba.data.GlobalVariable;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.landeto.common.app.Application;
import com.landeto.common.utils.LogUtil;

public class MyApp extends Application {
    /**
     * Created and registered in regToWx; the same instance is registered again each time the
     * refresh broadcast set up there arrives.
     */
    public static IWXAPI mWxApi;//微信
    public static Tencent mTencent;//QQ分享 需要的Tencent实例

    @Override
    public void onCreate() {
        super.onCreate();
        //百度地图
        SDKInitializer.initialize(this);
        // Comes after initialize, so the map SDK is set up before its coordinate type is switched
        // to BD09LL.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        regToWx();//微信
        regToQQ();//QQ
        regToPush();//推送
        initOrc();
    }

    /**
     * 微信
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");
        // Each broadcast with this action repeats registerApp with the same app ID, redoing the
        // registration made just above.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                mWxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * QQ
     */
    private void regToQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    /**
     * 推送
     */
    public void regToPush() {
        // These XGPushConfig calls come before registerPush, so the extra push channels and their
        // IDs and keys are configured when registration starts.
        XGPushConfig.enableOtherPush(this, true);
        XGPushConfig.setHuaweiDebug(true);
        XGPushConfig.setMiPushAppId(this, "YOUR_MI_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(this, "YOUR_MI_PUSH_APP_KEY");
        XGPushConfig.setMzPushAppId(this, "YOUR_MZ_PUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(this, "YOUR_MZ_PUSH_APP_KEY");
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // On success, data is the device token; it is cast to String and stored through
                // GlobalVariable.setPushId before being logged.
                GlobalVariable.setPushId((String) data);
                LogUtil.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Failure is only logged and no push id is stored.
                LogUtil.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    private void initOrc() {
        // Asks for an OCR access token asynchronously with the API key and secret below; the
        // listener runs later, after onCreate has returned.
        OCR.getInstance(MyApp.getInstance()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                LogUtil.d("OCR", "OCR 文字识别初始化失败，错误码为：" + error.getErrorCode());
            }
        }, getApplicationContext(),
                "YOUR_OCR_API_KEY",
                "YOUR_OCR_SECRET_KEY");
    }
}
