/*
 * Wires a TopCategoryViewHolder's root layout, indicator line and name to views in its item by id,
 * and clears them on unbind.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class TopCategoryViewHolder_ViewBinding implements Unbinder {
  private TopCategoryViewHolder target;

  public TopCategoryViewHolder_ViewBinding(TopCategoryViewHolder target, View source) {
    this.target = target;

    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    // v_line is declared as a plain View, so this lookup checks only that the view exists and does
    // no type check, unlike the other two fields.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TopCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.layout_root = null;
    target.v_line = null;
    target.tv_name = null;
  }
}
