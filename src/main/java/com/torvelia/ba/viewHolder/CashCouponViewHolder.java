package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * A coupon of the user. The three cell layouts (usable, used, expired) hold the same views; the
 * layout itself shows the state.
 */
public class CashCouponViewHolder extends RecyclerAdapter.ViewHolder<Coupon> {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_time)
    TextView tv_time;

    public CashCouponViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Coupon data) {
        tv_money.setText(NumberFormat.doubleFormatNum(data.getMoney()));
        tv_name.setText(data.getName());
        tv_condition.setText(data.getCondition());
        // Dashes in both dates become dots, as in the coupon dialog.
        tv_time.setText("有效期:" + data.getStartTime().replace("-", ".")
                + "-" + data.getEndTime().replace("-", "."));
    }
}
