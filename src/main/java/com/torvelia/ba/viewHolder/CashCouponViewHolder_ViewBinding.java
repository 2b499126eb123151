/*
 * Fills the four text fields of a coupon cell from the item view and nulls them again in unbind().
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class CashCouponViewHolder_ViewBinding implements Unbinder {
  private CashCouponViewHolder target;

  public CashCouponViewHolder_ViewBinding(CashCouponViewHolder target, View source) {
    this.target = target;

    // If any of the four ids is missing or not a TextView this throws IllegalStateException, so
    // every cell layout used with this holder must carry all four.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CashCouponViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_name = null;
    target.tv_condition = null;
    target.tv_time = null;
  }
}
