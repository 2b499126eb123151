/*
 * Result screen reached after a payment attempt. It reads a success flag and the order's PayResult
 * from the intent, then switches the icon, text and buttons on that flag. From there it can
 * finish, retry payment through PayActivity or open the order detail, closing itself in each case.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.PayResult;
import com.landeto.common.app.Activity;

public class PayResultActivity extends Activity {

    @BindView(R.id.im_pay_result)
    ImageView im_pay_result;

    @BindView(R.id.tv_pay_result)
    TextView tv_pay_result;

    @BindView(R.id.tv_btn_ok)
    TextView tv_btn_ok;

    @BindView(R.id.tv_btn_re_pay)
    TextView tv_btn_re_pay;

    @BindView(R.id.tv_btn_look_order)
    TextView tv_btn_look_order;


    private PayResult payResult;

    private boolean isOk=false;

    private static final String KEY_RESULT="key_result";
    private static final String KEY_PAY_RESULT="key_pay_result";
    public static void show(Context context,PayResult payResult,boolean isOk){
        Intent intent =new Intent();
        intent.putExtra(KEY_RESULT,isOk);
        intent.putExtra(KEY_PAY_RESULT,payResult);
        intent.setClass(context,PayResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A missing flag reads as false, so the failure layout is the default; unlike PayActivity,
        // a missing PayResult does not change the return value, which comes from the base class.
        isOk=bundle.getBoolean(KEY_RESULT);
        payResult=bundle.getParcelable(KEY_PAY_RESULT);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Success leaves only the OK button visible; failure hides OK and leaves re-pay and
        // look-order.
        if (isOk){
            im_pay_result.setImageResource(R.mipmap.ic_pay_ok);
            tv_pay_result.setText("支付成功");
            tv_btn_re_pay.setVisibility(View.GONE);
            tv_btn_look_order.setVisibility(View.GONE);
        }
        else{
            im_pay_result.setImageResource(R.mipmap.ic_pay_fail);
            tv_pay_result.setText("支付失败");
            tv_btn_ok.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_btn_ok)
    void ok(){
        finish();
    }

    @OnClick(R.id.tv_btn_re_pay)
    void rePay(){
        // The same PayResult is passed back, so the retry shows the same amount and order.
        PayActivity.show(mContext,payResult);
        finish();
    }

    @OnClick(R.id.tv_btn_look_order)
    void lookOrder(){
        // Opens the detail by order id, whereas payment requests use the order sn.
        OrderDetailActivity.show(mContext,payResult.getOrderId());
        finish();
    }
}
