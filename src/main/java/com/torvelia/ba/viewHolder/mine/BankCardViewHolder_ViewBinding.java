/*
 * Binds BankCardViewHolder's card name, number and background views by id and hooks the delete
 * button's click to del. The delete button has no holder field, so its view is kept here only for
 * unbind.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class BankCardViewHolder_ViewBinding implements Unbinder {
  private BankCardViewHolder target;

  private View btnDelView;

  public BankCardViewHolder_ViewBinding(final BankCardViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tb_card_num = Utils.findRequiredViewAsType(source, R.id.tb_card_num, "field 'tb_card_num'", TextView.class);
    target.layout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", LinearLayout.class);
    // The debounced listener calls del on each accepted tap.
    view = Utils.findRequiredView(source, R.id.tv_btn_del, "method 'del'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_name = null;
    target.tb_card_num = null;
    target.layout_bg = null;

    // Detaching the listener means the view no longer refers to target after unbind. A second call
    // fails at the check above.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
