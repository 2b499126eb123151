/*
 * Looks up the type, time, amount and status texts of a withdrawal row in the item view and clears
 * them in unbind().
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class DrawCashRecordViewHolder_ViewBinding implements Unbinder {
  private DrawCashRecordViewHolder target;

  public DrawCashRecordViewHolder_ViewBinding(DrawCashRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is absent or not a
    // TextView.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawCashRecordViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
