/*
 * Registration screen that checks the phone and code inputs and passes them, with the optional
 * invitation code, to its presenter; each presenter callback first calls hideDialogLoading.
 * onGetCode swaps the code button for a waiting label and starts a one-second Handler countdown
 * that brings the button back at zero, and onDestroy removes any pending tick. Agreement and
 * policy links come back through onGetLink and open in WebActivity.
 */
package com.torvelia.ba.activity.account;

import android.content.Context;
import android.content.Intent;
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
import com.torvelia.ba.presenter.account.RegisterContact;
import com.torvelia.ba.presenter.account.RegisterPresenter;
import com.landeto.common.app.PresenterActivity;

public class RegisterActivity extends PresenterActivity<RegisterContact.Presenter> implements RegisterContact.View {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_verification_code)
    EditText edit_verification_code;
    @BindView(R.id.edit_invitation_code)
    EditText edit_invitation_code;
    @BindView(R.id.tv_btn_code_wait)
    TextView tv_btn_code_wait;
    @BindView(R.id.tv_btn_code)
    TextView tv_btn_code;

    /**
     * Message code that the countdown handler both posts and reacts to; messages with other codes
     * are left to the Handler itself.
     */
    private final int FLAG_REFRESH_TIME = 1;
    /**
     * Seconds left in the countdown, set to 59 by onGetCode and lowered by one on each tick.
     */
    private int time;

    // Counts down once per second until the code can be requested again
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FLAG_REFRESH_TIME) {
                // Trace from time 59: the first tick sets 58 and shows it, each later tick lowers
                // it by one, the tick that reaches 0 still shows 0S, and the next tick finds 0 and
                // brings the button back, about 59 seconds after it was hidden.
                if (time > 0) {
                    time--;
                    handler.sendEmptyMessageDelayed(FLAG_REFRESH_TIME, 1000L);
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

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_btn_to_login)
    void toRegister(){
        LoginActivity.show(mContext);
        finish();
    }

    @OnClick(R.id.tv_btn_register)
    void register() {
        String phone = edit_phone.getText().toString();
        String code = edit_verification_code.getText().toString();

        // Only emptiness is checked, not the number's format; the invitation code is not checked
        // at all and may be empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            MyApp.getInstance().showToast("请正确输入手机号和验证码！");
            return;
        }

        String invitationCode = edit_invitation_code.getText().toString();
        mPresenter.register(phone, code, invitationCode);
    }

    @OnClick(R.id.tv_btn_code)
    void getCode() {
        String phone = edit_phone.getText().toString();
        // Same check as in register, so the presenter is never asked for a code without a phone
        // number.
        if (TextUtils.isEmpty(phone)) {
            MyApp.getInstance().showToast("请正确输入手机号！");
            return;
        }
        mPresenter.getCode(phone);
    }

    @OnClick(R.id.tv_user_agreement)
    void userAgreement(){
        mPresenter.getLink(3, "用户协议");
    }

    @OnClick(R.id.tv_privacy_policy)
    void privacyPolicy(){
        mPresenter.getLink(2, "隐私政策");
    }

    @Override
    public void onRegister(Account account) {
        hideDialogLoading();
        // The account is handed to AccountInfo before the screen closes.
        AccountInfo.init(account);
        finish();
    }

    @Override
    public void onGetCode() {
        hideDialogLoading();
        tv_btn_code.setVisibility(View.GONE);
        tv_btn_code_wait.setVisibility(View.VISIBLE);
        time = 59;
        // The first tick is sent without delay, so the label changes to 58S at once.
        handler.sendEmptyMessage(FLAG_REFRESH_TIME);
    }

    @Override
    public void onGetLink(String link, String title) {
        hideDialogLoading();
        WebActivity.show(mContext, link, title);
    }

    @Override
    protected void onDestroy() {
        // Without this, a pending delayed tick could still run after destruction and update the
        // views of a finished activity.
        handler.removeMessages(FLAG_REFRESH_TIME);
        super.onDestroy();
    }

    @Override
    protected RegisterContact.Presenter initPresenter() {
        // The presenter gets this activity as its view, which implements the RegisterContact.View
        // callbacks above.
        return new RegisterPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }
}
