/*
 * Binds a phone number to an account that came from a third-party login. show() carries the login
 * source, openid, nickname, avatar and unionid as extras, initArgs restores them, and register()
 * sends them to the presenter together with the typed phone and code. getCode() asks the presenter
 * for a verification code. When onGetCode reports success, the send button is swapped for a
 * countdown label, driven by a Handler that re-posts itself once a second. onRegister stores the
 * returned account in AccountInfo and closes the screen, and onDestroy drops any pending countdown
 * messages.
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
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.presenter.account.BindPhoneContact;
import com.torvelia.ba.presenter.account.BindPhonePresenter;
import com.landeto.common.app.PresenterActivity;

/**
 * 绑定手机号 界面
 */
public class BindPhoneActivity extends PresenterActivity<BindPhoneContact.Presenter> implements BindPhoneContact.View {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_verification_code)
    EditText edit_verification_code;
    @BindView(R.id.tv_btn_code_wait)
    TextView tv_btn_code_wait;
    @BindView(R.id.tv_btn_code)
    TextView tv_btn_code;

    private static final String KEY_FROM = "key_from";
    private static final String KEY_OPENID = "key_openid";
    private static final String KEY_NICKNAME = "key_nickname";
    private static final String KEY_HEAD_PIC = "key_head_pic";
    private static final String KEY_UNIONID = "key_unionid";
    /**
     * This is the only message type the Handler acts on; any other message returns false and is
     * not consumed.
     */
    private final int FLAG_REFRESH_TIME = 1;//计时器刷新

    private String from;
    private String openid;
    private String nickname;
    private String head_pic;
    private String unionid;
    /**
     * Holds the seconds left on the resend countdown. onGetCode sets it and the Handler counts it
     * down.
     */
    private int time;

    public static void show(Context context, String from, String openid, String nickname, String head_pic, String unionid) {
        Intent intent = new Intent();
        intent.setClass(context, BindPhoneActivity.class);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_OPENID, openid);
        intent.putExtra(KEY_NICKNAME, nickname);
        intent.putExtra(KEY_HEAD_PIC, head_pic);
        intent.putExtra(KEY_UNIONID, unionid);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // These values are passed to the presenter unchanged by register(). A missing extra
        // arrives as null.
        from = bundle.getString(KEY_FROM);
        openid = bundle.getString(KEY_OPENID);
        nickname = bundle.getString(KEY_NICKNAME);
        head_pic = bundle.getString(KEY_HEAD_PIC);
        unionid = bundle.getString(KEY_UNIONID);
        return super.initArgs(bundle);
    }

    @OnClick(R.id.tv_btn_bind)
    void register() {
        String phone = edit_phone.getText().toString();
        String code = edit_verification_code.getText().toString();
        // The check only requires both fields to be non-empty; the phone format is not validated
        // here.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            MyApp.getInstance().showToast("请正确输入手机号和验证码！");
            return;
        }
        mPresenter.register(phone, code, from, openid, nickname, head_pic, unionid);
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

    @Override
    public void onRegister(Account account) {
        hideDialogLoading();
        // AccountInfo.init replaces the stored account with the one the presenter returned.
        AccountInfo.init(account);
        finish();
    }

    @Override
    public void onGetCode() {
        hideDialogLoading();
        tv_btn_code.setVisibility(View.GONE);
        tv_btn_code_wait.setVisibility(View.VISIBLE);
        // Worked example: time starts at 59 and the first message runs at once, dropping it to 58
        // and showing 58S. Ticks then follow once a second until the label shows 0S. The next tick
        // finds 0 and restores the button, about 59 seconds after the code was sent.
        time = 59;
        handler.sendEmptyMessage(FLAG_REFRESH_TIME);
    }

    /**
     * The Handler is built in a field initializer while the activity is constructed, so its
     * messages run on the main looper, the same thread that touches the views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == FLAG_REFRESH_TIME) {
                if (time > 0) {
                    time--;
                    // Each tick schedules the next one. The chain stops only when time reaches 0
                    // or onDestroy removes the pending message.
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
        // Pending ticks are removed first, so the handler never updates views of a destroyed
        // screen.
        handler.removeMessages(FLAG_REFRESH_TIME);
        super.onDestroy();
    }

    @Override
    protected BindPhoneContact.Presenter initPresenter() {
        // The presenter receives this activity as its view and answers through onRegister and
        // onGetCode.
        return new BindPhonePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_phone;
    }
}
