/*
 * Shows the details of one withdrawal record passed in as a Parcelable extra. It fills the status,
 * type, account, amount, fee and timestamps, and its only action is closing the screen.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.DrawCashRecord;
import com.landeto.common.app.Activity;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.NumberFormat;

public class DrawCashDetailActivity extends Activity {
    private static final String KEY_RECORD = "key_record";

    @BindView(R.id.tv_status)   TextView tv_status;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_account)  TextView tv_account;
    @BindView(R.id.tv_money)    TextView tv_money;
    @BindView(R.id.tv_service_charge)   TextView tv_service_charge;
    @BindView(R.id.tv_create_time)  TextView tv_create_time;
    @BindView(R.id.tv_pay_time) TextView tv_pay_time;

    private DrawCashRecord mRecord;

    public static void show(Context context, DrawCashRecord record){
        Intent intent = new Intent();
        intent.setClass(context, DrawCashDetailActivity.class);
        intent.putExtra(KEY_RECORD, record);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Reports success only when a record was passed and its id is positive; initWidget
        // dereferences mRecord without checking it.
        mRecord = bundle.getParcelable(KEY_RECORD);
        return mRecord != null && mRecord.getId() > 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_status.setText(mRecord.getStatusDes());
        tv_type.setText(mRecord.getDrawType());
        tv_account.setText(mRecord.getBankCard());
        tv_money.setText(String.format("¥%s", NumberFormat.double2Str(mRecord.getMoney())));
        tv_service_charge.setText(String.format("¥%s", NumberFormat.double2Str(mRecord.getServiceCharge())));
        // The stored seconds are multiplied into milliseconds. The long literal keeps the product
        // in long arithmetic, e.g. 3,000,000 times 1000 is 3 billion, past the int range.
        tv_create_time.setText(DateFormatUtils.long2Str(mRecord.getCreateTime() * 1000L, true));
        // A pay time of 0 or less leaves the label as the layout defines it.
        if(mRecord.getPayTime() > 0){
            tv_pay_time.setText(DateFormatUtils.long2Str(mRecord.getPayTime() * 1000L, true));
        }
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_draw_cash_detail;
    }

}
