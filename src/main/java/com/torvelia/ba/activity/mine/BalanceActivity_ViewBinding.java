/*
 * Binds BalanceActivity to its layout by assigning tv_balance and attaching debounced click
 * listeners that call back, recharge, drawCash, showBalanceDetail and drawCashRecord. The five
 * view fields keep the clicked views so unbind can remove their listeners. unbind then clears
 * tv_balance and may run only once.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view2131361969;

  private View view2131362336;

  private View view2131362380;

  private View view2131362374;

  private View view2131362381;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // The click-only views are found with findRequiredView and not cast, since they are not fields
    // of the activity.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_recharge, "method 'recharge'");
    view2131362336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cash, "method 'drawCash'");
    view2131362380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and drawCash hands it to dialog.show.
        target.drawCash(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'showBalanceDetail'");
    view2131362374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBalanceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cash_record, "method 'drawCashRecord'");
    view2131362381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawCashRecord();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws instead of dereferencing the view fields the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;

    // Clearing each listener drops the reference from the view back to the activity.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
    view2131362380.setOnClickListener(null);
    view2131362380 = null;
    view2131362374.setOnClickListener(null);
    view2131362374 = null;
    view2131362381.setOnClickListener(null);
    view2131362381 = null;
  }
}
