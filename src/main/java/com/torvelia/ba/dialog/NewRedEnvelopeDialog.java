/*
 * A centered dialog that shows one coupon's name and amount and reports the user's choice to a
 * CallBack. onCreate fills the views from the coupon and sizes the window to full width. A tap on
 * the close icon calls close, a tap on the amount or the background image calls getRedEnvelope,
 * and in both cases the dialog is dismissed.
 */
package com.torvelia.ba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.landeto.common.utils.NumberFormat;

import java.util.Objects;

public class NewRedEnvelopeDialog extends Dialog implements View.OnClickListener {

    private Coupon coupon;
    private CallBack callBack;
    private TextView tv_money;
    private TextView tv_tips;
    private ImageView im_btn_close;
    private ImageView im_background;

    /**
     * coupon is read in onCreate, so it must be non-null before the dialog is shown.
     */
    public NewRedEnvelopeDialog(Context context, Coupon coupon, CallBack callBack) {
        super(context, R.style.dialog);
        this.coupon = coupon;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_red_envelope);
        tv_tips = findViewById(R.id.tv_tips);
        tv_money = findViewById(R.id.tv_money);
        im_btn_close = findViewById(R.id.im_btn_close);
        im_background = findViewById(R.id.im_background);
        tv_money.setOnClickListener(this);
        im_btn_close.setOnClickListener(this);
        im_background.setOnClickListener(this);

        tv_tips.setText(coupon.getName());
        // The amount is followed by two spaces and the unit, and the span below shrinks the last
        // two characters (the second space and the unit) to 40% size. Example: if the number
        // formats as "5", the text is "5  元" with length 4, so characters 2 to 4 are shrunk.
        String money = String.format("%s  元", NumberFormat.doubleFormatNum(coupon.getMoney()));
        SpannableString ss = new SpannableString(money);
        ss.setSpan(new RelativeSizeSpan(0.4f), money.length() - 2, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置尺寸
        tv_money.setText(ss);

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();//获取dialog布局的参数
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges
        // instead of stopping at the window's default inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);//设置生效
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (im_btn_close == v) {
            callBack.close(coupon);
            dismiss();
        } else {//领取红包的都是dismiss
            callBack.getRedEnvelope(coupon);
        }
        dismiss();

    }

    public interface CallBack {
        void close(Coupon coupon);

        void getRedEnvelope(Coupon coupon);
    }
}
