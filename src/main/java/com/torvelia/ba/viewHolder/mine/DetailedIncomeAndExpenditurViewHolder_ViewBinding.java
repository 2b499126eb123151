/*
 * Looks up the row's views in the item view and hands them to the view holder's fields. unbind()
 * reverses that, and can run only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Binds the type icon and the three texts of a balance entry.
 */
public class DetailedIncomeAndExpenditurViewHolder_ViewBinding implements Unbinder {
  private DetailedIncomeAndExpenditurViewHolder target;

  public DetailedIncomeAndExpenditurViewHolder_ViewBinding(DetailedIncomeAndExpenditurViewHolder target,
      View source) {
    this.target = target;

    // im_type must be an ImageView and the other three must be TextViews, or the lookup throws
    // IllegalStateException naming the field.
    target.im_type = Utils.findRequiredViewAsType(source, R.id.im_type, "field 'im_type'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedIncomeAndExpenditurViewHolder target = this.target;
    // target is cleared first, so a second unbind throws here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_type = null;
    target.tv_des = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
