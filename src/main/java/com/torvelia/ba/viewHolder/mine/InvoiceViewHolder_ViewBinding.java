/*
 * Fills an InvoiceViewHolder's title, type and time fields with the text views found by id in its
 * item view. unbind sets them back to null and may be called only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class InvoiceViewHolder_ViewBinding implements Unbinder {
  private InvoiceViewHolder target;

  public InvoiceViewHolder_ViewBinding(InvoiceViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be a TextView, or construction
    // fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceViewHolder target = this.target;
    // A second call throws, because clearing target on the first call is what this check sees.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_type = null;
    target.tv_time = null;
  }
}
