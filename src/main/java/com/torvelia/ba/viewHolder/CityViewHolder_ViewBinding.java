/*
 * Binds the row's name text from the item view and clears it in unbind().
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class CityViewHolder_ViewBinding implements Unbinder {
  private CityViewHolder target;

  public CityViewHolder_ViewBinding(CityViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks tv_name or it isn't a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CityViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
