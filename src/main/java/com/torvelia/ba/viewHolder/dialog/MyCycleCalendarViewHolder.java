/*
 * Hosts a MyCycleCalendarView in a list row and relays each date it reports to a
 * SelectDateCallBack. Each bind re-registers this holder as the calendar's callback. It then
 * pushes the item's select type, count, start and end dates, plus the node_time fixed at
 * construction.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.dialog.SelectCycleDialog;
import com.torvelia.ba.widget.calendar.MyCycleCalendarView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.Date;

public class MyCycleCalendarViewHolder extends RecyclerAdapter.ViewHolder<SelectCycleDialog.Item> implements MyCycleCalendarView.CallBack {
    @BindView(R.id.calender)
    MyCycleCalendarView calender;
    private SelectDateCallBack callBack;
    private int node_time;

    public MyCycleCalendarViewHolder(View itemView, SelectDateCallBack callBack, int node_time) {
        super(itemView);
        this.callBack = callBack;
        this.node_time = node_time;
        // Marked not recyclable, so RecyclerView does not hand this holder and its calendar view
        // to another position.
        setIsRecyclable(false);
    }

    @Override
    protected void onBind(SelectCycleDialog.Item data) {
        calender.setCallBack(this);
        calender.setInitData(data.getSelectType(), data.getNum(), data.getStartDate(), data.getEndDate(), node_time);
    }

    @Override
    public void newDate(Date date) {
        callBack.onDateSelect(date);
    }

    public interface SelectDateCallBack {
        void onDateSelect(Date date);
    }
}
