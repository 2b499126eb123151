/*
 * Fills one order row with the order number, formatted amount, nickname, a partly hidden mobile
 * number and the creation day.
 */
package com.torvelia.ba.viewHolder.head;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.ExtendedOrder;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class ExtendedOrderViewHolder extends RecyclerAdapter.ViewHolder<ExtendedOrder> {
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_time)
    TextView tv_time;

    public ExtendedOrderViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    protected void onBind(ExtendedOrder data) {
        tv_order_sn.setText(data.getOrderSn());
        tv_money.setText(NumberFormat.double2Str(data.getMoney()));
        tv_user_name.setText(data.getNickname());
        String tel = data.getMobile();
        // Numbers longer than 10 characters keep their first three characters and everything from
        // index 7, with four stars between them, so 12345678901 becomes 123****8901. Null, empty
        // or shorter values are shown unchanged.
        if (!TextUtils.isEmpty(tel) && tel.length() > 10)
            tel = tel.substring(0, 3) + "****" + tel.substring(7);
        tv_tel.setText(tel);
        // createTime is multiplied by a long literal, so the product is computed as a long before
        // it is formatted with the dotted year.month.day pattern.
        tv_time.setText(DateFormatUtils.long2Str(data.getCreateTime() * 1000L, "yyyy.MM.dd"));
    }
}
