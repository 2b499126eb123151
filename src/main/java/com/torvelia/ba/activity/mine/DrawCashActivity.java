/*
 * Lets the user withdraw their balance to one of two account kinds, chosen by the type extra. Type
 * 2 shows the WeChat section and takes the account from the stored open id. Type 1 shows the
 * account-entry section and reads the account from edit_account. On start the presenter fetches
 * the withdrawal info, which comes back in onGetDrawCashInfo. A text watcher on the amount field
 * trims input to two decimals and previews the fee or the minimum. Requesting a code starts a
 * Handler-driven countdown, and submit checks every input before handing it to the presenter,
 * whose reply arrives in onSubmit.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.DrawCashInfo;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.presenter.mine.DrawCashActivityContact;
import com.torvelia.ba.presenter.mine.DrawCashActivityPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.NumberFormat;

/**
 * 提现
 */
public class DrawCashActivity extends PresenterActivity<DrawCashActivityContact.Presenter> implements DrawCashActivityContact.View {
    /**
     * Intent extra key for the int account type; show writes it and initArgs reads it.
     */
    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.tv_user_name)    EditText tv_user_name;
    @BindView(R.id.layout_wx)   LinearLayout layout_wx;
    @BindView(R.id.tv_btn_for_openid)   TextView tv_btn_for_openid;
    @BindView(R.id.layout_aplay)    LinearLayout layout_aplay;
    @BindView(R.id.edit_account)    EditText edit_account;
    @BindView(R.id.tv_tel)  TextView tv_tel;
    @BindView(R.id.tv_btn_code_wait)    TextView tv_btn_code_wait;
    @BindView(R.id.tv_btn_code) TextView tv_btn_code;
    @BindView(R.id.edit_code)   EditText edit_code;
    @BindView(R.id.edit_money)  EditText edit_money;
    @BindView(R.id.tv_total_money)  TextView tv_total_money;
    @BindView(R.id.tv_btn_total)    TextView tv_btn_total;
    @BindView(R.id.tv_service_charge)   TextView tv_service_charge;

    /**
     * Account sent on submit. Type 1 overwrites it from edit_account at submit time. Type 2 fills
     * it from the stored open id in getOpenid and onResume.
     */
    private String account;
    /**
     * 1 selects the account-entry section and 2 the WeChat section. Any other value, including the
     * 0 that getInt returns when the extra is absent, shows neither section.
     */
    private int mType;
    /**
     * Set only in onGetDrawCashInfo. The money watcher, drawAllCash and getCode do nothing while
     * it is null; submit dereferences it, so it relies on that callback having run.
     */
    private DrawCashInfo mDrawCashInfo;

    /**
     * No new-task flag is added, so the context passed in should be an Activity.
     */
    public static void show(Context context, int type){
        Intent intent = new Intent();
        intent.setClass(context, DrawCashActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mType = bundle.getInt(KEY_TYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if(mType == 2){
            layout_wx.setVisibility(View.VISIBLE);
        }else if(mType == 1){
            layout_aplay.setVisibility(View.VISIBLE);
        }

        edit_money.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged for the same edit; it is only
            // recomputed while the text contains a dot.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(".")){
                    // True when three or more characters follow the last dot. For "1.234" the
                    // length is 5 and the dot is at index 1, so 5 - 1 = 4 and the flag is set.
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s == null){
                    return;
                }
                // setText re-enters this watcher. The nested pass sees "1.23", where 4 - 1 = 3, so
                // the flag clears and only one character is removed.
                if(deleteLastChar){
                    edit_money.setText(s.toString().substring(0, s.toString().length() - 1));
                    edit_money.setSelection(edit_money.getText().length());
                }
                // Prefixes a zero so the text parses, e.g. ".5" becomes "0.5" and "." becomes
                // "0.".
                if(s.toString().startsWith(".")){
                    edit_money.setText(String.format("0%s", s));
                    edit_money.setSelection(edit_money.getText().length());
                }
                // Read back from the view rather than from s, because the setText calls above may
                // have replaced the text.
                String txt = edit_money.getText().toString();
                if(txt.isEmpty() || mDrawCashInfo == null){
                    return;
                }
                double value = Double.valueOf(txt);
                // At or above the minimum, the fee shown is amount times ratio, e.g. 100 with a
                // ratio of 0.01 shows a fee of 1. Below the minimum, the minimum amount is shown
                // instead.
                if(value >= mDrawCashInfo.getMinMoney()){

                    tv_service_charge.setText(String.format("提现需扣除提现手续费 ¥%s", NumberFormat.double2Str(value * mDrawCashInfo.getRatio())));
                }else {
                    tv_service_charge.setText(String.format("最小提现金额为%s", NumberFormat.double2Str(mDrawCashInfo.getMinMoney())));
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDrawCashInfo();
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_btn_for_openid)
    void getOpenid(){
        // With no stored open id, a WeChat authorization request is sent. Otherwise the authorize
        // button is hidden, because an account is already available.
        account = GlobalVariable.getOpenId();
        if(TextUtils.isEmpty(account)){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The current time makes the state value differ between requests.
            req.state = "for_openid" + System.currentTimeMillis();
            MyApp.mWxApi.sendReq(req);
        }else {
            tv_btn_for_openid.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_btn_code)
    void getCode(){
        if(mDrawCashInfo == null){
            return;
        }
        // Asks for a code for the phone number from the fetched info; the countdown starts only
        // when the presenter calls onGetCode.
        mPresenter.getCode(mDrawCashInfo.getMobile());
    }

    @OnClick(R.id.tv_btn_total)
    void drawAllCash(){
        if(mDrawCashInfo == null){
            return;
        }
        // Setting the text also runs the money watcher. The lines below then set the fee or
        // minimum message directly from the balance.
        edit_money.setText(NumberFormat.double2Str(mDrawCashInfo.getBalance()));
        double value = mDrawCashInfo.getBalance();
        if(value >= mDrawCashInfo.getMinMoney()){
            tv_service_charge.setText(String.format("提现需扣除提现手续费 ¥%s", NumberFormat.double2Str(value * mDrawCashInfo.getRatio())));
        }else {
            tv_service_charge.setText(String.format("最小提现金额为%s", NumberFormat.double2Str(mDrawCashInfo.getMinMoney())));
        }
    }

    @OnClick(R.id.tv_btn_submit)
    void submit(){
        // Only type 1 takes the account from user input; type 2 relies on the open id already
        // stored in account.
        if(mType == 1){
            account = edit_account.getText().toString();
        }
        // For a type other than 1 or 2, an empty account passes this check.
        if(TextUtils.isEmpty(account)){
            if(mType == 1) {
                showError("请输入支付宝账号");
                return;
            }else if(mType == 2){
                showError("请授权微信账号");
                return;
            }
        }
        String name = tv_user_name.getText().toString();
        if(TextUtils.isEmpty(name)){
            showError("请输入用户姓名");
            return;
        }
        String code = edit_code.getText().toString();
        if(TextUtils.isEmpty(code)){
            showError("请输入验证码");
            return;
        }
        String price = edit_money.getText().toString();
        if(TextUtils.isEmpty(price)){
            showError("请输入提现金额");
            return;
        }
        // The amount is compared with the fetched minimum again here, because typing below the
        // minimum only changes the preview text.
        double money = Double.valueOf(price);
        if(money < mDrawCashInfo.getMinMoney()){
            showError(String.format("最小提现金额为%s", NumberFormat.double2Str(mDrawCashInfo.getMinMoney())));
            return;
        }
        mPresenter.submit(money, "", mType, account, name, code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up an open id that was stored while this screen was in the background, so the
        // authorize button hides after returning from WeChat.
        if(mType == 2) {
            account = GlobalVariable.getOpenId();
            if(!TextUtils.isEmpty(account)){
                tv_btn_for_openid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetDrawCashInfo(DrawCashInfo info) {
        hideDialogLoading();
        mDrawCashInfo = info;
        String txt = String.format("可提现余额 %s 元", NumberFormat.double2Str(mDrawCashInfo.getBalance()));
        SpannableString str = new SpannableString(txt);
        // Colours everything from index 5 up to, but not including, the last character. The
        // five-character prefix and the final unit character keep their default colour. If
        // double2Str gives "12.5", the 12-character text has " 12.5 " coloured at indices 5 to 10.
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textDark)), 5, txt.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_total_money.setText(str);
        tv_tel.setText(mDrawCashInfo.getMobile());
        edit_money.setHint("请输入提现金额，最小为" + NumberFormat.double2Str(mDrawCashInfo.getMinMoney()));
    }

    @Override
    public void onGetCode() {
        hideDialogLoading();
        tv_btn_code.setVisibility(View.GONE);
        tv_btn_code_wait.setVisibility(View.VISIBLE);
        // The first message is sent at once and moves time from 59 to 58, so the label counts down
        // 58 to 0. About 58 seconds after the request, the code button returns.
        time = 59;
        handler.sendEmptyMessage(FLAG_REFRESH_TIME);
    }

    private final int FLAG_REFRESH_TIME = 1;
    private int time;
    /**
     * Created without a Looper argument, so the Handler uses the looper of the thread constructing
     * the activity, and its callbacks can touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == FLAG_REFRESH_TIME){
                if(time > 0){
                    time--;
                    // The next tick is scheduled before the label update; each tick reschedules
                    // itself until time reaches 0.
                    handler.sendEmptyMessageDelayed(FLAG_REFRESH_TIME, 1000);
                    tv_btn_code_wait.setText(String.format("重新获取(%sS)", time));
                }else {
                    tv_btn_code_wait.setVisibility(View.GONE);
                    tv_btn_code.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return false;
        }
    });

    @Override
    public void onSubmit(String msg) {
        // The screen closes after any reply, with the presenter's message shown first.
        showError(msg);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the countdown does not touch this activity's views after it is
        // destroyed.
        handler.removeMessages(FLAG_REFRESH_TIME);
        super.onDestroy();
    }

    @Override
    protected DrawCashActivityContact.Presenter initPresenter() {
        return new DrawCashActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_draw_cash;
    }
}
