/*
 * Shows a selectable coupon row with its name, an optional amount and a check mark. A tap on the
 * row hands the bound coupon to the Callback. This holder never changes the check state itself;
 * the box follows isSelect on the next bind.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class CouponSelectViewHolder extends RecyclerAdapter.ViewHolder<Coupon> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.cb_select)
    CheckBox cb_select;

    private Callback callback;

    public CouponSelectViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
    }

    @Override
    protected void onBind(Coupon data) {
        tv_name.setText(data.getName());
        // Amounts of zero or less hide the money text with INVISIBLE, which keeps its space in the
        // layout.
        if (data.getMoney() <= 0) {
            tv_money.setVisibility(View.INVISIBLE);
        } else {
            tv_money.setVisibility(View.VISIBLE);
            tv_money.setText(NumberFormat.double2Str(data.getMoney()));
        }
        // Because the box is not clickable, taps fall through to the row's handler instead of
        // toggling the box out of step with the data.
        cb_select.setClickable(false);
        cb_select.setChecked(data.isSelect());

    }

    @OnClick(R.id.layout_root)
    void select() {
        callback.onSelect(mData);
    }

    public interface Callback {
        void onSelect(Coupon data);
    }
}
