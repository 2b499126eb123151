/*
 * Looks up MyIncomeViewHolder's root layout, date and money labels and bar spacer by id in source,
 * and clears them later. Each lookup fails at once when a required view is absent or of the wrong
 * type.
 */
package com.torvelia.ba.viewHolder.head;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class MyIncomeViewHolder_ViewBinding implements Unbinder {
  private MyIncomeViewHolder target;

  public MyIncomeViewHolder_ViewBinding(MyIncomeViewHolder target, View source) {
    this.target = target;

    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // v_space is kept as a plain View, so only its presence is checked, not its type.
    target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIncomeViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.tv_date = null;
    target.v_space = null;
    target.tv_money = null;
  }
}
