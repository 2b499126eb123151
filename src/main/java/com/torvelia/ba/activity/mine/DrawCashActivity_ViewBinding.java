/*
 * Connects DrawCashActivity's annotated fields and click methods to the views of its layout, and
 * undoes those links in unbind. The constructor looks up each view by id and assigns it to the
 * matching field of the target. It also installs click listeners that forward to the target's
 * methods. The views that carry listeners are kept in this object's fields so unbind can detach
 * them.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class DrawCashActivity_ViewBinding implements Unbinder {
  private DrawCashActivity target;

  /**
   * Each of these view fields holds one view whose click listener this binding installed. unbind
   * clears their listeners and then the fields themselves.
   */
  private View view2131362319;

  private View view2131362313;

  private View view2131362344;

  private View view2131361969;

  private View view2131362340;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public DrawCashActivity_ViewBinding(DrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawCashActivity_ViewBinding(final DrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.layout_wx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layout_wx'", LinearLayout.class);
    target.layout_aplay = Utils.findRequiredViewAsType(source, R.id.layout_aplay, "field 'layout_aplay'", LinearLayout.class);
    // findRequiredView throws when the id is missing from the layout, so every view bound here
    // must exist in it. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_btn_for_openid, "field 'tv_btn_for_openid' and method 'getOpenid'");
    target.tv_btn_for_openid = Utils.castView(view, R.id.tv_btn_for_openid, "field 'tv_btn_for_openid'", TextView.class);
    view2131362319 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps do not run getOpenid twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOpenid();
      }
    });
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditText.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tv_btn_code' and method 'getCode'");
    target.tv_btn_code = Utils.castView(view, R.id.tv_btn_code, "field 'tv_btn_code'", TextView.class);
    view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.tv_btn_code_wait = Utils.findRequiredViewAsType(source, R.id.tv_btn_code_wait, "field 'tv_btn_code_wait'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_total, "field 'tv_btn_total' and method 'drawAllCash'");
    target.tv_btn_total = Utils.castView(view, R.id.tv_btn_total, "field 'tv_btn_total'", TextView.class);
    view2131362344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawAllCash();
      }
    });
    target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    // The back and submit views have no field in the activity; they are kept only here so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
    view2131362340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DrawCashActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.layout_wx = null;
    target.layout_aplay = null;
    target.tv_btn_for_openid = null;
    target.edit_account = null;
    target.tv_user_name = null;
    target.tv_tel = null;
    target.tv_btn_code = null;
    target.tv_btn_code_wait = null;
    target.edit_code = null;
    target.edit_money = null;
    target.tv_total_money = null;
    target.tv_btn_total = null;
    target.tv_service_charge = null;

    // Detaching the listeners breaks the link from each view back to the activity.
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
    view2131362313.setOnClickListener(null);
    view2131362313 = null;
    view2131362344.setOnClickListener(null);
    view2131362344 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
  }
}
