/*
 * Shows one month as a grid of day cells in which only days inside a start–end window can be
 * tapped, and reports a tapped day through CallBack. init fixes minDate two days after the current
 * moment but draws nothing. initDate must run first, since initView dereferences mStarTime and
 * mEndTime; it clips the start to minDate, shifts the month once and renders. setSelectDate stores
 * the chosen start and end and redraws, so those days get the selected background.
 */
package com.torvelia.ba.widget.calendar;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelia.ba.R;
import com.landeto.common.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MySuspendCalendarView extends LinearLayout implements View.OnClickListener {

    private GridLayout gridLayout;
    private TextView tv_data;
    private Calendar calendar;
    SimpleDateFormat sf;


    private Date minDate;//最小可选时间
    private CallBack callBack;
    private Date selectDateStart;//当前选择的时间
    private Date selectDateEnd;//当前选择的时间

    private Date mStarTime;
    private Date mEndTime;

    /**
     * Only the first initDate call shifts the month and sets the header.
     */
    private boolean isFirst = true;

    public MySuspendCalendarView(Context context) {
        super(context);
        init(context);
    }

    public MySuspendCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MySuspendCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MySuspendCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void init(Context context) {
        inflate(context, R.layout.view_calendar, this);
        calendar = Calendar.getInstance(Locale.CANADA);
        gridLayout = findViewById(R.id.grid_date);
        tv_data = findViewById(R.id.tv_date);

        // The time of day is not zeroed here, so minDate keeps the current time and every Date
        // later read from the calendar carries the time of construction.
        calendar.add(Calendar.DATE, 2);
        minDate = calendar.getTime();
        calendar.add(Calendar.DATE, -2);
        sf = new SimpleDateFormat("yyyy年MM月", Locale.CANADA);

    }

    public void initDate(int month, Date startTime, Date endTime) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The window starts at the later of minDate and startTime. For example, with minDate on
        // the 12th and startTime on the 10th, mStarTime becomes the 12th.
        if (minDate.after(startTime)) {
            mStarTime = minDate;
        } else {
            mStarTime = startTime;
        }
        mEndTime = endTime;
        if (isFirst) {
            isFirst = false;
            calendar.add(Calendar.MONTH, month);
            tv_data.setText(sf.format(calendar.getTime()));
        }
        initView();
    }

    /**
     * Either date may be null, and a null date simply gets no highlight. initDate must have run
     * first, because the redraw reads mStarTime and mEndTime.
     */
    public void setSelectDate(Date selectDateStart, Date selectDateEnd) {
        this.selectDateStart = selectDateStart;
        this.selectDateEnd = selectDateEnd;
        initView();
    }

    private void initView() {
        Context context = getContext();
        if (gridLayout.getChildCount() > 0) {
            gridLayout.removeAllViews();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = minDay; i <= maxDay; i++) {
            MyCalendarViewItem myCalendarViewItem = new MyCalendarViewItem(context);
            myCalendarViewItem.setText(i);
            int toatlIndex = i + firstWeek - 2;
            GridLayout.Spec rowSpec = GridLayout.spec(toatlIndex / 7, 1.0F);
            GridLayout.Spec columnSpec = GridLayout.spec(toatlIndex % 7, 1.0F);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, columnSpec);
            lp.width = 0;
            calendar.set(Calendar.DAY_OF_MONTH, i);

            int disableColor = getContext().getResources().getColor(R.color.cycle_calendar_item_disable);
            int clickableColor = getContext().getResources().getColor(R.color.cycle_calendar_item_able);

            myCalendarViewItem.setTextColor(disableColor);


            // A day is open when it lies strictly between the window ends, compared as full
            // timestamps including the time of day.
            if (mStarTime.before(calendar.getTime()) && mEndTime.after(calendar.getTime())) {
                myCalendarViewItem.setTextColor(clickableColor);
                myCalendarViewItem.setOnClickListener(this);
            } else {
                // Because the times differ, the boundary days can fail the strict test above.
                // Comparing formatted date strings enables the start and end days anyway.
                String currentDay = DateFormatUtils.long2Str(calendar.getTime().getTime(), false);
                String mEndDay = DateFormatUtils.long2Str(mEndTime.getTime(), false);
                String mStarDay = DateFormatUtils.long2Str(mStarTime.getTime(), false);

                //当前日期如果是开始或结束日期则显示可点击
                if (currentDay.equalsIgnoreCase(mEndDay) || currentDay.equalsIgnoreCase(mStarDay)) {
                    myCalendarViewItem.setTextColor(clickableColor);
                    myCalendarViewItem.setOnClickListener(this);
                } else {
                    //不是则显示不可点击
                    myCalendarViewItem.setTextColor(disableColor);
                }
            }

            String currentDate = DateFormatUtils.long2Str(calendar.getTime().getTime(), false);
            //如果当前选择的日期时间不为空并且等于选择的结束日期，则设置选中背景色
            if (selectDateEnd != null) {
                if (currentDate.equalsIgnoreCase(DateFormatUtils.long2Str(selectDateEnd.getTime(), false))) {
                    myCalendarViewItem.setBackground(R.drawable.dialog_cycle_calendar_item_selected);
                    myCalendarViewItem.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }
            if (selectDateStart != null) {
                if (currentDate.equalsIgnoreCase(DateFormatUtils.long2Str(selectDateStart.getTime(), false))) {
                    myCalendarViewItem.setBackground(R.drawable.dialog_cycle_calendar_item_selected);
                    myCalendarViewItem.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }
            gridLayout.addView(myCalendarViewItem, lp);
        }
        // Returning to day 1 keeps the calendar on the displayed month for later renders and for
        // the next month shift.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    @Override
    public void onClick(View v) {
        //点击后回调
        if (v instanceof MyCalendarViewItem) {
            if (callBack != null) {
                String day = ((MyCalendarViewItem) v).getText();
                // Parses the cell's day number into the displayed month. The returned Date keeps
                // the time of day the view was created with.
                calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
                //返回时间
                callBack.newDate(calendar.getTime());
            }
        }
    }

    public interface CallBack {
        void newDate(Date date);
    }
}
