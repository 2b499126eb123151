package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.DrawCashRecord;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * One withdrawal: account type and time on the left, amount and status on the right. A tap opens
 * the detail through the adapter's listener.
 */
public class DrawCashRecordViewHolder extends RecyclerAdapter.ViewHolder<DrawCashRecord> {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_status)
    TextView tv_status;

    public DrawCashRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(DrawCashRecord data) {
        tv_type.setText(data.getDrawType());
        // The create time is in seconds.
        tv_time.setText(DateFormatUtils.long2Str(data.getCreateTime() * 1000L, true));
        tv_money.setText(String.format("¥%s", NumberFormat.double2Str(data.getMoney())));
        tv_status.setText(data.getStatusDes());
    }
}
