// Stand-in for the Baidu OCR SDK: there is no OCR service here, so getting a token and reading a
// bank card both answer with an error, on the main thread after the caller has returned.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {

    /**
     * The error code of every answer: no service to ask.
     */
    private static final int NO_SERVICE = -1;

    private static OCR sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        answerError(listener, "没有可用的文字识别服务");
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        answerError(listener, "无法识别银行卡");
    }

    private void answerError(OnResultListener<?> listener, String message) {
        mHandler.post(() -> listener.onError(new OCRError(NO_SERVICE, message)));
    }
}
