/*
 * Checkout screen that shows an order's amount and lets the user pick one of three payment
 * channels. The chosen channel goes to the presenter, which answers through onGetPayInfo with a
 * JSON payload. That payload becomes a WeChat PayReq, an Alipay PayTask or a UnionPay startPay
 * call. Alipay outcomes are posted to mHandler, while WeChat and request-code-10 outcomes arrive
 * in onActivityResult. Each path that settles success or failure ends in showPayResult, which
 * opens PayResultActivity with the same PayResult and closes this screen.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.presenter.PayActivityContact;
import com.torvelia.ba.presenter.PayActivityPresenter;
import com.torvelia.ba.wxapi.WXPayEntryActivity;
import com.torvelia.ba.zfb.AlipayUtil;
import com.torvelia.ba.zfb.Result;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.LogUtil;
import com.landeto.common.utils.NumberFormat;

import java.util.Objects;

import org.json.JSONObject;

public class PayActivity extends PresenterActivity<PayActivityContact.Presenter> implements PayActivityContact.View {


    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.layout_wei_xi)
    LinearLayout layout_wei_xi;

    @BindView(R.id.cb_wei_xin)
    CheckBox cb_wei_xin;

    @BindView(R.id.layout_zhi_fu_bao)
    LinearLayout layout_zhi_fu_bao;

    @BindView(R.id.cb_zhi_fu_bao)
    CheckBox cb_zhi_fu_bao;

    @BindView(R.id.layout_yin_lian)
    LinearLayout layout_yin_lian;

    @BindView(R.id.cb_yin_lian)
    CheckBox cb_yin_lian;


    /**
     * Order being paid, read from the launching intent; it supplies the amount, order id and order
     * sn used below and is handed on to PayResultActivity.
     */
    private PayResult payResult;



    /**
     * Extra key shared by show and initArgs; PayResultActivity declares its own constant with the
     * same text.
     */
    private static final String KEY_PAY_RESULT="key_pay_result";
    public static void show(Context context,PayResult payResult){
        Intent intent =new Intent();
        intent.setClass(context,PayActivity.class);
        intent.putExtra(KEY_PAY_RESULT,payResult);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Returns false when no PayResult was put in the intent; later methods dereference
        // payResult without checking it.
        payResult=bundle.getParcelable(KEY_PAY_RESULT);
        return payResult!=null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_money.setText(String.format("¥ %s", NumberFormat.doubleFormatNum(payResult.getOrderAmount())));
        // WeChat is preselected so that a channel is already checked on first display.
        selectWeiXin();
    }





    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @OnClick(R.id.layout_to_order_detail)
    void showDetail(){
        OrderDetailActivity.show(mContext,payResult.getOrderId());
        finish();
    }

    /**
     * Each of the three select handlers checks its own box and clears the other two, so taps on
     * the rows keep the choice exclusive.
     */
    @OnClick(R.id.layout_wei_xi)
    void selectWeiXin(){
        cb_wei_xin.setChecked(true);
        cb_zhi_fu_bao.setChecked(false);
        cb_yin_lian.setChecked(false);
    }

    @OnClick(R.id.layout_zhi_fu_bao)
    void selectZhiFuBao(){
        cb_wei_xin.setChecked(false);
        cb_zhi_fu_bao.setChecked(true);
        cb_yin_lian.setChecked(false);
    }

    @OnClick(R.id.layout_yin_lian)
    void selectYinLian(){
        cb_wei_xin.setChecked(false);
        cb_zhi_fu_bao.setChecked(false);
        cb_yin_lian.setChecked(true);
    }

    @OnClick(R.id.tv_btn_submit)
    void submit(){
        String payType="";
        // Checked in the order alipay, weixin, unionpay, so Alipay would win if more than one box
        // were checked; if none is, payType stays empty and the error below replaces the request.
        if (cb_zhi_fu_bao.isChecked()){
            payType="alipay";
        }
        else if (cb_wei_xin.isChecked()){
            payType="weixin";
        }
        else if (cb_yin_lian.isChecked()){
            payType="unionpay";
        }
        if (TextUtils.isEmpty(payType)){
            showError("请选择支付方式");
            return;
        }

        // The order sn, not the order id, identifies the order to the presenter, whose reply
        // returns the same payType string to onGetPayInfo.
        mPresenter.getPayInfo(payType,payResult.getOrderSn());
    }



    @Override
    public void onGetPayInfo(String payType, JSONObject jsonObject) {
        // The loading dialog is dismissed before branching; a payType other than the three strings
        // falls through the switch and nothing more happens.
        hideDialogLoading();
        switch (payType){
            case "weixin":
                weiXinPay(jsonObject);
                break;
            case "alipay":
                alipay(jsonObject);
                break;
            case "unionpay":
                // A missing tn or mode becomes an empty string rather than null before being
                // passed to UnionPay.
                String tn=jsonObject.optString("tn","");
                String mode=jsonObject.optString("mode","");
                UPPayAssistEx.startPay(mContext,null,null, tn, mode);
                break;

        }


    }

    private void weiXinPay(JSONObject jsonObject) {
        IWXAPI api = MyApp.mWxApi;

        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";

        // partnerId, prepayId, nonceStr, timeStamp and sign are copied from the payload keys
        // shown; optString yields an empty string for any that are absent.
        request.partnerId = jsonObject.optString("mch_id");
        request.prepayId = jsonObject.optString("prepay_id");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = jsonObject.optString("nonceStr");
        request.timeStamp = jsonObject.optString("timeStamp");
        request.sign = jsonObject.optString("paySign");



        // WXPayEntryActivity is shown with request code 256 before the request is sent;
        // onActivityResult checks that same code to read the WeChat outcome.
        WXPayEntryActivity.show(mContext, 256);
        api.sendReq(request);
    }

    private void alipay(JSONObject jsonObject) {

        // PayTask.pay blocks until the Alipay flow finishes, so it is not called directly here;
        // its Result is posted to mHandler with what set to 1.
        MyApp.getInstance().runOnAsync(new Runnable() {
            @Override
            public void run() {
                final PayTask task=new PayTask(mContext);
                final String orderString=jsonObject.optString("order_string");
                Result result=new Result(task.pay(orderString,true));

                Message message=new Message();
                message.what=1;
                message.obj=result;
                mHandler.sendMessage(message);

            }
        });
    }

    /**
     * Created along with the activity, so its callback runs on the main thread's looper; it
     * handles only what 1 and returns false for any other message.
     */
    private Handler mHandler = new Handler(message -> {
        if (message.what == 1) {
            // This local payResult shadows the field only inside the block; showPayResult still
            // passes the order field on.
            Result payResult = (Result) message.obj;
            String resultInfo = payResult.resultStatus;
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                showPayResult(true);
            } else {
                // Status 8000 shows a waiting message and keeps this screen open; any status other
                // than 9000 or 8000 counts as a failure.
                if (TextUtils.equals(resultInfo, "8000")) {
                    showError("正在等待支付，请稍后");
                } else {
                    showPayResult(false);
                }
            }
            return true;
        }
        return false;
    });


    /**
     * Finishing removes this screen once a result is shown, so a retry from PayResultActivity
     * starts a fresh PayActivity.
     */
    private void showPayResult(boolean isOk){
        PayResultActivity.show(mContext,payResult,isOk);
        finish();
    }


    @Override
    protected PayActivityContact.Presenter initPresenter() {
        return new PayActivityPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 256 with RESULT_OK is read; a missing extra defaults to -3 and anything but 0
        // counts as failure, while other result codes leave the screen as is.
        if (requestCode==256&&resultCode==RESULT_OK){
            int wxResult=data.getIntExtra(WXPayEntryActivity.KEY_PAY_RESULT,-3);
            LogUtil.d("TEST",""+wxResult);
            showPayResult(wxResult== 0);
        }
        else if (requestCode==10){
            // Code 10 is read whatever the resultCode; requireNonNull throws if the intent has no
            // extras, cancel is treated like fail, and any other pay_result value changes nothing.
            String payResult = Objects.requireNonNull(data.getExtras()).getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                showPayResult(true);
            } else if (payResult.equalsIgnoreCase("fail")) {
                showPayResult(false);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                showPayResult(false);
            }
        }
    }




    private void alipay() {
        AlipayUtil.pay(mContext, "示例商城", "", payResult.getOrderAmount(),
                payResult.getOrderSn(), mHandler);
    }



}
