package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.PointDetailUi;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * The month header of the points list.
 */
public class PointDetailTimeViewHolder extends RecyclerAdapter.ViewHolder<PointDetailUi> {
    @BindView(R.id.tv_time)
    TextView tv_time;

    public PointDetailTimeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(PointDetailUi data) {
        // time is "yyyy-MM"; it shows as "yyyy年MM月", or "本月" for the current month.
        String date = DateFormatUtils.long2Str(DateFormatUtils.parseDate("yyyy-MM", data.getTime()).getTime(), "yyyy年MM月");
        String temp = DateFormatUtils.long2Str(System.currentTimeMillis(), "yyyy年MM月");
        if (date.equals(temp)) {
            date = "本月";
        }
        tv_time.setText(date);
    }
}
