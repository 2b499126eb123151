/*
 * A phone-and-code login screen that also offers QQ and WeChat sign-in and links to the agreement
 * pages. initBefore resets the stored account to an empty Account. Phone login checks its fields
 * and delegates to the presenter, which answers through onLogin, onGetCode and onGetLink. QQ login
 * goes through MyApp.mTencent: the listener receives the token via onActivityResult, fetches the
 * nickname and avatar, then calls AccountNetHelper.WXOrQQLogin. A static list tracks live
 * LoginActivity instances so closeAll can finish every one of them after a QQ login succeeds or is
 * redirected to phone binding.
 */
package com.torvelia.ba.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.NetQQAndWXLoginCallBack;
import com.torvelia.ba.presenter.account.LoginContact;
import com.torvelia.ba.presenter.account.LoginPresenter;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends PresenterActivity<LoginContact.Presenter> implements LoginContact.View {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_verification_code)
    EditText edit_verification_code;
    @BindView(R.id.tv_btn_code_wait)
    TextView tv_btn_code_wait;
    @BindView(R.id.tv_btn_code)
    TextView tv_btn_code;

    /**
     * This list is shared by every instance: onCreate adds this activity, onDestroy removes it,
     * and closeAll finishes all of them. It stays null until the first onCreate.
     */
    private static List<LoginActivity> listActivity;//Activity集合
    private IUiListener mIUiListener;
    /**
     * This scope string is passed unchanged to Tencent.login in qqLogin.
     */
    private static final String SCOPE = "get_user_info,add_t";
    private final int FLAG_REFRESH_TIME = 1;//计时器刷新

    private int time;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The loop iterates over a copy because it removes entries from listActivity, and removing
     * from the list it walks would throw ConcurrentModificationException. When onDestroy later
     * removes the same activity again, nothing changes. Example: with two login screens open, both
     * are finished and the list ends empty.
     */
    public static void closeAll() {
        if (listActivity != null) {
            for (LoginActivity activity : new ArrayList<>(listActivity)) {
                activity.finish();
                listActivity.remove(activity);
            }
        }
    }

    private static final String FLAG_IS_LOGOUT = "flag_is_logout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listActivity == null) {
            listActivity = new ArrayList<>();
        }
        listActivity.add(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this request code go to Tencent.onActivityResultData, which
        // delivers them to mIUiListener. Other results only reach the superclass.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // The stored account is replaced with an empty Account each time the screen initializes,
        // so anyone who reaches login is logged out from then on.
        AccountInfo.init(new Account());
        LogUtil.d("TEST", "清空用户信息！");
    }

    @OnClick(R.id.tv_btn_login)
    void login() {
        String phone = edit_phone.getText().toString();
        String code = edit_verification_code.getText().toString();
        // As with the code button, this only checks that the fields are non-empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            MyApp.getInstance().showToast("请正确输入手机号和验证码！");
            return;
        }
        mPresenter.login(phone, code);
    }

    @OnClick(R.id.tv_btn_code)
    void getCode() {
        String phone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyApp.getInstance().showToast("请正确输入手机号！");
            return;
        }
        mPresenter.getCode(phone);
    }

    //用户协议
    @OnClick(R.id.tv_user_agreement)
    void userAgreement() {
        // The number and title go to the presenter as-is. It replies through onGetLink, which
        // opens WebActivity with the returned URL and this title.
        mPresenter.getLink(3, "用户协议");
    }

    //隐私政策
    @OnClick(R.id.tv_privacy_policy)
    void privacyPolicy() {
        mPresenter.getLink(2, "隐私政策");
    }

    @OnClick(R.id.tv_btn_to_register)
    void toRegister() {
        // This screen finishes after opening registration, and its onDestroy then takes it out of
        // listActivity.
        RegisterActivity.show(mContext);
        finish();
    }

    //微信登录
    @OnClick(R.id.tv_btn_wx_login)
    void wxLogin() {
        // The request asks for the user-info scope with a fixed state string and is sent through
        // MyApp.mWxApi. This class does not receive its result.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        MyApp.mWxApi.sendReq(req);
    }

    //QQ登录
    @OnClick(R.id.tv_btn_qq_login)
    void qqLogin() {
        //监听只创建一次
        if (mIUiListener == null) {
            // One listener is reused by every QQ tap and by onActivityResult, so repeated taps do
            // not stack callbacks.
            mIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.d("TEST", "onComplete");
                    if (o instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) o;

                        // optString returns an empty string for a missing key, so absent fields
                        // become "" rather than null.
                        String openid = jsonObject.optString("openid");
                        String access_token = jsonObject.optString("access_token");
                        String expires_in = jsonObject.optString("expires_in");
                        // The openid and token are set on the shared MyApp.mTencent before
                        // getQQToken is called, because that token is built from them.
                        MyApp.mTencent.setOpenId(openid);
                        MyApp.mTencent.setAccessToken(access_token, expires_in);

                        QQToken qqToken = MyApp.mTencent.getQQToken();
                        UserInfo userInfo = new UserInfo(getApplicationContext(), qqToken);
                        userInfo.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                LogUtil.d("TEST", "onComplete");
                                if (o instanceof JSONObject) {
                                    JSONObject jsonObject1 = (JSONObject) o;
                                    String nickname = jsonObject1.optString("nickname");
                                    String headPic = jsonObject1.optString("figureurl_qq");
                                    try {
                                        // The avatar URL is percent-encoded as UTF-8 before it is
                                        // sent. Java always supports UTF-8, so the catch only
                                        // logs.
                                        headPic = URLEncoder.encode(headPic, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // headPic is reassigned above, so this final copy is what the
                                    // inner callback captures.
                                    final String finalHeadPic = headPic;
                                    //获取用户信息后请求登录
                                    AccountNetHelper.WXOrQQLogin(mContext, "qq", openid, nickname, finalHeadPic, "", new NetQQAndWXLoginCallBack() {

                                        @Override
                                        protected void onSuccess(Account json) {
                                            // On success the account is stored and closeAll
                                            // finishes every login screen, this one included.
                                            AccountInfo.init(json);
                                            LoginActivity.closeAll();
                                        }

                                        @Override
                                        public void onFailure(int code, String errorMessage) {
                                            // The server message is shown on every failure. Only
                                            // code -303 then opens BindPhoneActivity with the QQ
                                            // source, openid, nickname, encoded avatar and an
                                            // empty unionid, and closes all login screens.
                                            showError(errorMessage);
                                            if (code == -303) {
                                                BindPhoneActivity.show(mContext, "qq", openid, nickname, finalHeadPic, "");
                                                LoginActivity.closeAll();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                }

                @Override
                public void onError(UiError uiError) {
                    // An authorization error or cancel is only logged; the user sees no message.
                    LogUtil.d("TEST", "onError");
                }

                @Override
                public void onCancel() {
                    LogUtil.d("TEST", "onCancel");
                }
            };
        }
        // QQ authorization starts from this activity, and its result comes back through
        // onActivityResult.
        MyApp.mTencent.login(LoginActivity.this, SCOPE, mIUiListener);
    }


    @Override
    public void onLogin(Account account) {
        hideDialogLoading();
        // Phone login stores the account and finishes only this screen, unlike the QQ path, which
        // closes every login screen.
        AccountInfo.init(account);
        finish();
    }

    @Override
    public void onGetCode() {
        hideDialogLoading();
        tv_btn_code.setVisibility(View.GONE);
        tv_btn_code_wait.setVisibility(View.VISIBLE);
        // This is the same countdown as on the bind screen: ticks show 58S down to 0S one second
        // apart, and the button returns about 59 seconds after the code was sent.
        time = 59;
        handler.sendEmptyMessage(FLAG_REFRESH_TIME);
    }


    @Override
    public void onGetLink(String url, String title) {
        hideDialogLoading();
        // The loading dialog is hidden first; the page then opens in WebActivity.
        WebActivity.show(mContext, url, title);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == FLAG_REFRESH_TIME) {
                if (time > 0) {
                    time--;
                    // Each tick schedules the next until time reaches 0 or onDestroy removes the
                    // pending message.
                    handler.sendEmptyMessageDelayed(FLAG_REFRESH_TIME, 1000);
                    tv_btn_code_wait.setText(String.format("重新获取(%sS)", time));
                } else {
                    tv_btn_code_wait.setVisibility(View.GONE);
                    tv_btn_code.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return false;
        }
    });


    @Override
    protected void onDestroy() {
        // Pending ticks are cleared before teardown, and this instance then leaves listActivity so
        // closeAll no longer finishes it.
        handler.removeMessages(FLAG_REFRESH_TIME);
        super.onDestroy();
        listActivity.remove(this);
    }

    @Override
    protected LoginContact.Presenter initPresenter() {
        // The presenter receives this activity as its view for the login, code and link callbacks.
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }
}
