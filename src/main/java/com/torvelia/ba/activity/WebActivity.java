/*
 * Shows one web page in a WebView under a title bar. show() packs the URL and title into an
 * Intent, initArgs reads them back from the extras bundle, and initWidget sets the title,
 * configures the WebView and then loads the URL. JavaScript and DOM storage are on, file access is
 * off, and any SSL certificate error cancels the load. The back key walks the WebView history
 * first and closes the screen only when there is no earlier page.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.landeto.common.app.Activity;
import com.landeto.common.utils.LogUtil;

/**
 * 网页Activity
 */
public class WebActivity extends Activity {

    /**
     * show() and initArgs must use these same keys, or the URL and title arrive as null.
     */
    private static final String KEY_UTL = "key_utl";
    private static final String KEY_TITLE = "key_title";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * These start empty, but bundle.getString replaces them with null when an extra is missing.
     */
    private String mUrl = "";
    private String mTitle = "";

    public static void show(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra(KEY_UTL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Both values are set here, before initWidget reads them for the title and loadUrl.
        mUrl = bundle.getString(KEY_UTL);
        LogUtil.d("test web ", mUrl);
        mTitle = bundle.getString(KEY_TITLE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText(mTitle);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDomStorageEnabled(true);//支持DOM存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content. The setting only
            // exists from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时停止加载
            }
        });
        // The page loads last, after the settings and both clients are in place, so the first
        // request already uses them.
        mWebView.loadUrl(mUrl);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    //返回键退回上一个网页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Webview里上一个页面
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // Returning true consumes the key, so the Activity is not finished while the page
            // history still has an earlier entry.
            mWebView.goBack();
            return true;
        }
        //退出网页界面
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }
}
