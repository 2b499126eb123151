/*
 * Renders a coupon row with a title made of the currency sign, amount and name, with the amount
 * enlarged. It also shows the condition text and a validity range built from the start and end
 * times.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class CouponReceiveViewHolder extends RecyclerAdapter.ViewHolder<Coupon> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_time)
    TextView tv_time;

    public CouponReceiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Coupon data) {
        String temp = String.format("¥ %s %s", data.getMoney(), data.getName());
        SpannableString spannableString = new SpannableString(temp);
        // For "¥ 10 Name" the search for a space from index 2 finds index 4, so indices 1 to 3
        // (the space and the amount) draw at 1.5 times size.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, temp.indexOf(" ", 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
        // Hyphens inside each time become dots, so the hyphen joining start and end is the only
        // range separator.
        String expiration_date = "有效期:" + data.getStartTime().replace("-", ".")
                + "-" + data.getEndTime().replace("-", ".");
        tv_time.setText(expiration_date);
        tv_condition.setText(data.getCondition());
    }
}
