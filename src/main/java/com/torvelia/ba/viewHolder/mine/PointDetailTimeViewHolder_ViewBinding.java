/*
 * Gives a PointDetailTimeViewHolder its single month text view, found by id, and sets it back to
 * null on unbind, which may run only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class PointDetailTimeViewHolder_ViewBinding implements Unbinder {
  private PointDetailTimeViewHolder target;

  public PointDetailTimeViewHolder_ViewBinding(PointDetailTimeViewHolder target, View source) {
    this.target = target;

    // A missing tv_time id or a view that is not a TextView makes construction fail.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailTimeViewHolder target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
