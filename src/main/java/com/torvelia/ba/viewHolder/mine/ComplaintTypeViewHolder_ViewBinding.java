/*
 * Looks up ComplaintTypeViewHolder's single label by id, failing if it is missing or not a
 * TextView, and clears it on unbind.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ComplaintTypeViewHolder_ViewBinding implements Unbinder {
  private ComplaintTypeViewHolder target;

  public ComplaintTypeViewHolder_ViewBinding(ComplaintTypeViewHolder target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintTypeViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
  }
}
