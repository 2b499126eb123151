/*
 * Binds DetailedIncomeAndExpenditurTimeViewHolder's time label by id and releases it on unbind.
 * The lookup throws if the label is missing or of another type.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class DetailedIncomeAndExpenditurTimeViewHolder_ViewBinding implements Unbinder {
  private DetailedIncomeAndExpenditurTimeViewHolder target;

  public DetailedIncomeAndExpenditurTimeViewHolder_ViewBinding(DetailedIncomeAndExpenditurTimeViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedIncomeAndExpenditurTimeViewHolder target = this.target;
    // A repeated unbind fails here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
