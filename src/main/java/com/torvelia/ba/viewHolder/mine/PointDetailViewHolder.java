/*
 * Shows one points entry by copying its description, time and points into three bound text views.
 * The same PointDetailUi type also feeds the month header row, PointDetailTimeViewHolder, which
 * reads only the time.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.PointDetailUi;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * One points entry: what it was for, when, and the signed amount ("+5", "-3").
 */
public class PointDetailViewHolder extends RecyclerAdapter.ViewHolder<PointDetailUi> {
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_point)
    TextView tv_point;

    public PointDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(PointDetailUi data) {
        tv_des.setText(data.getDes());
        // The time goes in as given. Only the month header parses and reformats it.
        tv_time.setText(data.getTime());
        tv_point.setText(data.getPoint());
    }
}
