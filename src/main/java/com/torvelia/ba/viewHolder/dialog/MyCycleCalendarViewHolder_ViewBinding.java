/*
 * Looks up the calender view by id as a MyCycleCalendarView and stores it in the holder. Unbind
 * clears it and throws if called a second time.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.torvelia.ba.widget.calendar.MyCycleCalendarView;

public class MyCycleCalendarViewHolder_ViewBinding implements Unbinder {
    private MyCycleCalendarViewHolder target;

    public MyCycleCalendarViewHolder_ViewBinding(MyCycleCalendarViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the layout lacks the id or holds another view
        // type.
        target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", MyCycleCalendarView.class);
    }

    @Override
    public void unbind() {
        MyCycleCalendarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calender = null;
    }
}
