/*
 * A dialog that shows the sign-in result as one message, with the points earned and the streak
 * length in bold blue, and closes through its close button. Views are bound in onCreate after the
 * layout is set, because binding looks them up in the dialog's window.
 */
package com.torvelia.ba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.SignResult;

public class SignInDialog extends Dialog {

    @BindView(R.id.tv_context)
    TextView tv_context;

    /**
     * Must be non-null; onCreate reads its points and count to build the message.
     */
    private SignResult result;

    public SignInDialog(Context context, SignResult result) {
        super(context);
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        ButterKnife.bind(this);

        // The window fills the width and is only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        String str = String.format("获得 %s 积分，已连续签到  %s 天", result.getIntegral(), result.getCount());
        SpannableString ss = new SpannableString(str);
        // The text starts with two characters and a space, so the points begin at index 3, and the
        // span ends before the space in front of 积分. With 15 points, 积 sits at index 6, so the
        // span [3,5) covers "15".
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), 3, str.indexOf("积分") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 3, str.indexOf("积分") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs from just after 签到 to before the space in front of 天, so it covers the two spaces
        // and the count. With 15 points and 7 days, 签到 is at 12 and 天 at 18, giving the span
        // [14,17).
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), str.indexOf("签到") + 2, str.indexOf("天") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), str.indexOf("签到") + 2, str.indexOf("天") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_context.setText(ss);
    }

    @OnClick(R.id.im_btn_close)
    void close() {
        dismiss();
    }
}
