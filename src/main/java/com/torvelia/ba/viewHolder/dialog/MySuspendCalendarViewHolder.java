/*
 * Hosts a MySuspendCalendarView in a non-recyclable row and forwards each date it reports to a
 * SelectDateCallBack. The calendar's callback and its count and date range are set on the first
 * bind only. The selected start and end are pushed on every bind.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.dialog.SelectSuspendDialog;
import com.torvelia.ba.widget.calendar.MySuspendCalendarView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.Date;

public class MySuspendCalendarViewHolder extends RecyclerAdapter.ViewHolder<SelectSuspendDialog.Item> implements MySuspendCalendarView.CallBack {
    @BindView(R.id.calender)
    MySuspendCalendarView calender;
    private SelectDateCallBack callBack;
    private boolean isFirst=true;

    public MySuspendCalendarViewHolder(View itemView, SelectDateCallBack callBack) {
        super(itemView);
        this.callBack = callBack;
        setIsRecyclable(false);
    }

    @Override
    protected void onBind(SelectSuspendDialog.Item data) {
        // Later binds of this holder only refresh the selection and leave the range set up on the
        // first bind unchanged.
        if(isFirst) {
            isFirst=false;
            calender.setCallBack(this);
            calender.initDate(data.getNum(), data.getStartDate(), data.getEndDate());
        }
        calender.setSelectDate(data.getSelectStart(), data.getSelectEnd());
    }


    @Override
    public void newDate(Date date) {
        callBack.onDateSelect(date);
    }


    public interface SelectDateCallBack {
        void onDateSelect(Date date);
    }
}
