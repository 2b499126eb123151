/*
 * Wraps one inflated TextView as a single day cell of a calendar grid. Every constructor runs
 * init, and each setter and getter forwards to that TextView, so the text set with setText is what
 * getText later returns for the click handlers to parse.
 */
package com.torvelia.ba.widget.calendar;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelia.ba.R;

public class MyCalendarViewItem extends LinearLayout {

    private TextView mTv;

    public MyCalendarViewItem(Context context) {
        super(context);
        init(context);
    }

    public MyCalendarViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyCalendarViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyCalendarViewItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the cell layout into this view and caches its text view. Every public method below
     * depends on mTv being set here.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_calendar_item, this);
        mTv = findViewById(R.id.tv_text);
    }

    public void setText(String text) {
        mTv.setText(text);
    }

    public void setText(int text) {
        setText(String.valueOf(text));
    }

    /**
     * Overloads View.setBackground(Drawable) rather than replacing it: it takes a drawable
     * resource id and paints the inner TextView, not this layout.
     */
    public void setBackground(int resid) {
        mTv.setBackgroundResource(resid);
    }

    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }

    public String getText() {
        return mTv.getText().toString();
    }
}
