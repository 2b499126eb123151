/*
 * Connects ExtendedOrderViewHolder's five text fields to their views in the item layout and later
 * releases them. The constructor looks each view up by id in source. unbind must come after the
 * constructor and may run only once.
 */
package com.torvelia.ba.viewHolder.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ExtendedOrderViewHolder_ViewBinding implements Unbinder {
  private ExtendedOrderViewHolder target;

  public ExtendedOrderViewHolder_ViewBinding(ExtendedOrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text names the field in that error.
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtendedOrderViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_sn = null;
    target.tv_money = null;
    target.tv_user_name = null;
    target.tv_tel = null;
    target.tv_time = null;
  }
}
