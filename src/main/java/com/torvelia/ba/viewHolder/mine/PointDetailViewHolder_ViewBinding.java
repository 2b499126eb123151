/*
 * Fills a PointDetailViewHolder's description, time and points fields with the text views found by
 * id in its item view. unbind sets them back to null and may be called only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class PointDetailViewHolder_ViewBinding implements Unbinder {
  private PointDetailViewHolder target;

  public PointDetailViewHolder_ViewBinding(PointDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be a TextView, or construction
    // fails.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailViewHolder target = this.target;
    // A second call throws, because clearing target on the first call is what this check sees.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.tv_time = null;
    target.tv_point = null;
  }
}
