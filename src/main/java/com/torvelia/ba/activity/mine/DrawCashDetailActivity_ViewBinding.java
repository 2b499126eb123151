/*
 * Connects DrawCashDetailActivity's seven text fields and its back action to the views of its
 * layout, and releases them in unbind. The constructor resolves each id against the source view,
 * which the one-argument constructor takes from the window's decor view. It also keeps the back
 * view so its listener can be removed later.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class DrawCashDetailActivity_ViewBinding implements Unbinder {
  private DrawCashDetailActivity target;

  /**
   * The back view, kept only so unbind can detach the click listener installed on it.
   */
  private View view2131361969;

  public DrawCashDetailActivity_ViewBinding(DrawCashDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawCashDetailActivity_ViewBinding(final DrawCashDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    // Debouncing drops a repeated tap that comes while an earlier one is still being handled, so
    // back runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DrawCashDetailActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_type = null;
    target.tv_account = null;
    target.tv_money = null;
    target.tv_service_charge = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;

    // Removing the listener ends the back view's reference to the activity.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
