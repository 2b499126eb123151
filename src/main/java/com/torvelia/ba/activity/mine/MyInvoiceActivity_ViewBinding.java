/*
 * Binds MyInvoiceActivity's tab layout and view pager fields by id and attaches debounced click
 * listeners. One view calls back, and two separate views both call showInvoiceHeading. Each
 * clicked view is stored so unbind can remove its listener. unbind clears the activity's two view
 * fields and every stored view, and throws if called a second time.
 */
package com.torvelia.ba.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  private MyInvoiceActivity target;

  private View view7f0a00b1;

  private View view7f0a00b8;

  private View view7f0a0213;

  /**
   * Searches from the window's decor view, so the views must already be in the activity's window
   * when this runs.
   */
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.fragment_pager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragment_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The icon and the text label each get their own listener and field, even though both call the
    // same method, so unbind can detach both.
    view = Utils.findRequiredView(source, R.id.im_btn_invoice_heading, "method 'showInvoiceHeading'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInvoiceHeading();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_invoice_heading, "method 'showInvoiceHeading'");
    view7f0a0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInvoiceHeading();
      }
    });
  }

  @Override
  public void unbind() {
    MyInvoiceActivity target = this.target;
    // A null target means unbind already ran. Throwing here avoids calling setOnClickListener on
    // fields that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.fragment_pager = null;

    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
  }
}
