/*
 * Shows one month as a grid of day cells and reports a tapped day through CallBack. A single
 * Calendar holds the displayed month and is kept on day 1 between renders. init fixes the earliest
 * selectable date and draws the current month; setInitData shifts the month once, stores the
 * selection rule and range, and redraws; initView rebuilds every cell from that state. A cell is
 * tappable only if it is on or after minDate and passes the rule for type, and the start date, end
 * date and the days between them get highlighted backgrounds.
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
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.landeto.common.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyCycleCalendarView extends LinearLayout implements View.OnClickListener {

    private GridLayout gridLayout;
    private TextView tv_data;
    private Calendar calendar;
    SimpleDateFormat sf;


    private Date minDate;//最小可选时间
    private String currentYearMonth;
    private CallBack callBack;

    private Date mStarTime;
    private Date mEndTime;
    /**
     * Selection rule read by initView: 1 or any unlisted value allows every day, 2 odd days, 3
     * even days, 4 days divisible by 3, 5 Monday to Friday, and 6 Saturday and Sunday. It stays 0
     * until setInitData runs.
     */
    private int type;
    /**
     * Only the first setInitData call moves the calendar by the month offset and sets the header;
     * later calls keep the displayed month.
     */
    private boolean isFirst = true;

    public MyCycleCalendarView(Context context) {
        super(context);
        init(context);
    }

    public MyCycleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCycleCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyCycleCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public String getCurrentYearMonth() {
        return currentYearMonth;
    }

    private void init(Context context) {
        inflate(context, R.layout.view_calendar, this);
        gridLayout = findViewById(R.id.grid_date);
        tv_data = findViewById(R.id.tv_date);
        calendar = Calendar.getInstance(Locale.CANADA);
        // The offset to the earliest selectable date depends on the hour: it is 2 days if
        // CommodityInfoActivity.node_time is greater than the current hour, otherwise 3. For
        // example, with node_time 14, at 10:00 the minimum is two days ahead and at 15:00 it is
        // three days ahead.
        int currHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (CommodityInfoActivity.node_time > currHour) {
            calendar.add(Calendar.DATE, 2);
        } else {
            calendar.add(Calendar.DATE, 3);
        }
        // Zeroing the time makes minDate midnight, so a cell on that day compares as equal rather
        // than earlier and stays selectable. The calendar keeps this zeroed time after the step
        // back, so every Date later taken from it is at midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        minDate = calendar.getTime();
        // Stepping back by the same offset returns the calendar to today's month rather than the
        // month of minDate.
        if (CommodityInfoActivity.node_time > currHour) {
            calendar.add(Calendar.DATE, -2);
        } else {
            calendar.add(Calendar.DATE, -3);
        }
        sf = new SimpleDateFormat("yyyy年MM月", Locale.CANADA);
        // The first render happens here with type still 0, which falls to the default branch and
        // enables every day from minDate on.
        initView();
    }

    public void setInitData(int type, int month, Date startTime, Date endTime, int dayCnt) {
        // Resetting to day 1 before adding months makes the result the first of the target month,
        // so a 31st is never clamped into a shorter month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (isFirst) {
            isFirst = false;
            calendar.add(Calendar.MONTH, month);
            currentYearMonth = sf.format(calendar.getTime());
            tv_data.setText(currentYearMonth);
        }
        this.type = type;
        mStarTime = startTime;
        mEndTime = endTime;
        initView();
    }

    private void initView() {
        Context context = getContext();
        if (gridLayout.getChildCount() > 0) {
            gridLayout.removeAllViews();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Cells are placed at index i + firstWeek - 2, and DAY_OF_WEEK counts Sunday as 1, so
        // Sunday is column 0. For example, if the 1st is a Wednesday (4), day 1 goes to row 0
        // column 3 and day 5 (index 7) goes to row 1 column 0.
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
            // Moving the calendar to day i lets the checks below read that day's date and weekday;
            // the day is reset to 1 after the loop.
            calendar.set(Calendar.DAY_OF_MONTH, i);

            int disableColor = getContext().getResources().getColor(R.color.cycle_calendar_item_disable);
            int clickableColor = getContext().getResources().getColor(R.color.cycle_calendar_item_able);
            boolean isClickable = false;
            myCalendarViewItem.setTextColor(disableColor);

            // Only days not before minDate can become clickable. isClickable then records whether
            // the type rule also passed, and only such days can get the in-range background below.
            if (!minDate.after(calendar.getTime())) {
                isClickable = true;
                switch (type) {
                    case 1:
                        myCalendarViewItem.setTextColor(clickableColor);
                        myCalendarViewItem.setOnClickListener(this);
                        break;
                    case 2://单日
                        if (calendar.get(Calendar.DAY_OF_MONTH) % 2 != 0) {
                            myCalendarViewItem.setTextColor(clickableColor);
                            myCalendarViewItem.setOnClickListener(this);
                        } else {
                            isClickable = false;
                        }
                        break;
                    case 3://双日
                        if (calendar.get(Calendar.DAY_OF_MONTH) % 2 == 0) {
                            myCalendarViewItem.setTextColor(clickableColor);
                            myCalendarViewItem.setOnClickListener(this);
                        } else {
                            isClickable = false;
                        }
                        break;
                    case 4://3的倍数日
                        if (calendar.get(Calendar.DAY_OF_MONTH) % 3 == 0) {
                            myCalendarViewItem.setTextColor(clickableColor);
                            myCalendarViewItem.setOnClickListener(this);
                        } else {
                            isClickable = false;
                        }
                        break;
                    case 5://周一到周五
                        int weekDay1 = calendar.get(Calendar.DAY_OF_WEEK);
                        if (weekDay1 > Calendar.SUNDAY && weekDay1 < Calendar.SATURDAY) {
                            myCalendarViewItem.setTextColor(clickableColor);
                            myCalendarViewItem.setOnClickListener(this);
                        } else {
                            isClickable = false;
                        }
                        break;
                    case 6://周六和周日
                        int weekDay2 = calendar.get(Calendar.DAY_OF_WEEK);
                        if (weekDay2 == Calendar.SUNDAY || weekDay2 == Calendar.SATURDAY) {
                            myCalendarViewItem.setTextColor(clickableColor);
                            myCalendarViewItem.setOnClickListener(this);
                        } else {
                            isClickable = false;
                        }
                        break;
                    default:
                        myCalendarViewItem.setTextColor(clickableColor);
                        myCalendarViewItem.setOnClickListener(this);
                }
            }

            String currentDate = DateFormatUtils.long2Str(calendar.getTime().getTime(), false);

            if (mStarTime != null) {
                if (mEndTime != null) {
                    Date curDate = calendar.getTime();
                    // Strict after and before leave the start and end days out of the range fill.
                    // Those two days get the selected background instead, matched by their
                    // formatted date strings.
                    if (isClickable && curDate.after(mStarTime) && curDate.before(mEndTime)) {
                        myCalendarViewItem.setBackground(R.drawable.dialog_cycle_calendar_item_active);
                        myCalendarViewItem.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    if (currentDate.equalsIgnoreCase(DateFormatUtils.long2Str(mEndTime.getTime(), false))) {
                        myCalendarViewItem.setBackground(R.drawable.dialog_cycle_calendar_item_selected);
                        myCalendarViewItem.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                }
                if (currentDate.equalsIgnoreCase(DateFormatUtils.long2Str(mStarTime.getTime(), false))) {
                    myCalendarViewItem.setBackground(R.drawable.dialog_cycle_calendar_item_selected);
                    myCalendarViewItem.setTextColor(getContext().getResources().getColor(R.color.white));
                    // With only a start chosen, its cell's listener is removed, so tapping the
                    // start day again sends no callback.
                    if (mEndTime == null) {
                        myCalendarViewItem.setOnClickListener(null);
                    }
                }
            }
            gridLayout.addView(myCalendarViewItem, lp);
        }
        // Returning to day 1 leaves the calendar on the displayed month for the next month shift
        // or render.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof MyCalendarViewItem) {
            if (callBack != null) {
                String day = ((MyCalendarViewItem) v).getText();
                // The cell text is the day number, so setting it on the calendar yields that day
                // of the displayed month at midnight.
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
