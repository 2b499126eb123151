/*
 * Looks up RechargeActivity's amount field and recharge button under a root view, routes button
 * taps to rechargeMode and back-icon taps to back, and undoes all of it in unbind. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131231291;
  private View view2131230858;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_recharge, "field 'tv_btn_recharge' and method 'rechargeMode'");
    // The recharge button is both a field and a click target, so the view found once is cast for
    // the field and also given the listener.
    target.tv_btn_recharge = Utils.castView(view, R.id.tv_btn_recharge, "field 'tv_btn_recharge'", TextView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeMode();
      }
    });
    // The amount field is bound without a listener; its text is read by rechargeMode and
    // onItemClick.
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_btn_recharge = null;
    target.edit_money = null;

    // Listeners are detached before the stored view references are dropped.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
