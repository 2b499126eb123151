/*
 * Binds PayResultActivity's image, text and three buttons to the layout and routes clicks on the
 * buttons and the back icon to the activity's handlers. Each clickable view is kept in a private
 * field so unbind can detach its listener. unbind also nulls the activity's fields and throws if
 * called a second time.
 */
package com.torvelia.ba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PayResultActivity target;

  private View tvBtnOkView;
  private View tvBtnRePayView;
  private View tvBtnLookOrderView;
  private View imBackView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Looks views up from the decor view, so the layout must already be set; a missing or mistyped
    // id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.im_pay_result = Utils.findRequiredViewAsType(source, R.id.im_pay_result, "field 'im_pay_result'", ImageView.class);
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
    View view;
    // Each button is both stored in its activity field and given a debouncing listener that drops
    // rapid repeat taps; the quoted text only labels the exception if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tv_btn_ok' and method 'ok'");
    target.tv_btn_ok = Utils.castView(view, R.id.tv_btn_ok, "field 'tv_btn_ok'", TextView.class);
    tvBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_re_pay, "field 'tv_btn_re_pay' and method 'rePay'");
    target.tv_btn_re_pay = Utils.castView(view, R.id.tv_btn_re_pay, "field 'tv_btn_re_pay'", TextView.class);
    tvBtnRePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_look_order, "field 'tv_btn_look_order' and method 'lookOrder'");
    target.tv_btn_look_order = Utils.castView(view, R.id.tv_btn_look_order, "field 'tv_btn_look_order'", TextView.class);
    tvBtnLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookOrder();
      }
    });
    // The back icon has no field in the activity, so only this binding keeps its reference.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references that tie the views to the activity
    // once it is unbound.
    target.im_pay_result = null;
    target.tv_pay_result = null;
    target.tv_btn_ok = null;
    target.tv_btn_re_pay = null;
    target.tv_btn_look_order = null;

    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
    tvBtnRePayView.setOnClickListener(null);
    tvBtnRePayView = null;
    tvBtnLookOrderView.setOnClickListener(null);
    tvBtnLookOrderView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
