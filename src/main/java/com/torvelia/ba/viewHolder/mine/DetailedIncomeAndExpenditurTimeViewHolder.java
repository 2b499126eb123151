/*
 * Shows the month header for a group of income and expense entries.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.DetailedIncomeAndExpenditurUi;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.Calendar;
import java.util.Locale;

public class DetailedIncomeAndExpenditurTimeViewHolder extends RecyclerAdapter.ViewHolder<DetailedIncomeAndExpenditurUi>
{
    @BindView(R.id.tv_time)
    TextView tv_time;

    public DetailedIncomeAndExpenditurTimeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(DetailedIncomeAndExpenditurUi data) {
        // getTime is parsed with the year-month pattern and then reformatted with the pattern that
        // puts the year and month between fixed characters.
        String date = DateFormatUtils.long2Str(DateFormatUtils.parseDate("yyyy-MM", data.getTime()).getTime(), "yyyy年MM月");
        // The current instant is formatted the same way; the locale does not change the instant.
        // Equal strings therefore mean the same year and month, and the header then gets the fixed
        // label instead.
        String temp = DateFormatUtils.long2Str(Calendar.getInstance(Locale.CANADA).getTime().getTime(), "yyyy年MM月");
        if(date.equals(temp))
        {
            date = "本月";
        }
        tv_time.setText(date);
    }
}
