/*
 * Builds a dialog pinned to the bottom of the screen, holding a DatePicker and a 24-hour
 * TimePicker whose dates are limited to the begin and end timestamps given to the constructor. The
 * setters change whether the time is shown, whether the wheels wrap and whether the dialog
 * animates. show clamps the requested time into the range, loads it into both pickers and opens
 * the dialog. The cancel and submit views both report to onClick, which dismisses the dialog; only
 * submit builds a timestamp from the pickers and hands it to the callback.
 */
package com.landeto.common.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.landeto.common.R;

import java.util.Calendar;

/**
 * 底部弹出的日期（可选时间）选择框，只能选择起止时间之间的日期。
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface Callback {
        /**
         * @param timestamp the chosen day at 00:00 local time, or the chosen minute when precise
         *                  time is shown
         */
        void onTimeSelected(long timestamp);
    }

    /**
     * Called only from a submit click, so cancelling reports nothing.
     */
    private final Callback mCallback;
    private final long mBeginTime;
    private final long mEndTime;
    private final Dialog mDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    /**
     * Read on submit: while false, the hour and minute stay at zero even when the time picker
     * holds other values.
     */
    private boolean mCanShowPreciseTime;
    private boolean mCanShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        mBeginTime = beginTimestamp;
        mEndTime = endTimestamp;

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.common_dialog_date_picker);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.findViewById(R.id.common_tv_cancel).setOnClickListener(this);
        mDialog.findViewById(R.id.common_tv_submit).setOnClickListener(this);
        mDatePicker = mDialog.findViewById(R.id.common_date_picker);
        // The date wheels refuse days outside the range, and show also clamps its starting time
        // into the same range.
        mDatePicker.setMaxDate(endTimestamp);
        mDatePicker.setMinDate(beginTimestamp);
        mTimePicker = mDialog.findViewById(R.id.common_time_picker);
        mTimePicker.setIs24HourView(true);
    }

    /**
     * Whether hour and minute are chosen too. Off by default.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        mTimePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the wheels wrap around from last to first value.
     */
    public void setScrollLoop(boolean canLoop) {
        setWrap(mDatePicker, canLoop);
        setWrap(mTimePicker, canLoop);
    }

    /**
     * Whether the dialog animates in and out.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Shows the picker at the given time, kept within the begin and end times.
     */
    public void show(long timestamp) {
        // Clamps into the range. With begin 1000 and end 5000, a timestamp of 9000 becomes 5000
        // and 200 becomes 1000. If begin were after end, the result would always be begin.
        long time = Math.max(mBeginTime, Math.min(mEndTime, timestamp));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Hour and minute are loaded whether or not the time picker is visible.
        mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        Window window = mDialog.getWindow();
        // The animation style is cleared only while animation is off; otherwise the dialog keeps
        // its default window animations.
        if (window != null && !mCanShowAnim) window.setWindowAnimations(0);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_tv_submit) {
            Calendar calendar = Calendar.getInstance();
            // clear resets every field, seconds and milliseconds included, so the result falls
            // exactly at midnight local time, or on the chosen minute.
            calendar.clear();
            // DatePicker months are zero-based like Calendar's, so no offset is needed.
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            if (mCanShowPreciseTime) {
                calendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
            }
            mCallback.onTimeSelected(calendar.getTimeInMillis());
        }
        // Runs for both views, and after the callback on submit.
        mDialog.dismiss();
    }

    /**
     * DatePicker and TimePicker are not NumberPickers themselves. The recursion walks their view
     * trees and sets wrapping on every NumberPicker wheel it finds inside; other leaf views are
     * skipped.
     */
    private static void setWrap(View view, boolean wrap) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(wrap);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setWrap(group.getChildAt(i), wrap);
            }
        }
    }
}
