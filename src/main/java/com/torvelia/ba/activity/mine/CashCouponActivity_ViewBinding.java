/*
 * Binds CashCouponActivity's tab layout and pager fields from the window's views, and sends
 * debounced taps on the back button to back. unbind clears those fields and removes the listener.
 */
package com.torvelia.ba.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class CashCouponActivity_ViewBinding implements Unbinder {
  private CashCouponActivity target;

  /**
   * The back button view, kept only so unbind can detach its click listener.
   */
  private View view2131361969;

  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashCouponActivity_ViewBinding(final CashCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.fragment_pager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragment_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CashCouponActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.fragment_pager = null;

    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
