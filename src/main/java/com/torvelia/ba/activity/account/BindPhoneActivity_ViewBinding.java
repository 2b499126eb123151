/*
 * Looks up the four views of BindPhoneActivity into its fields and attaches click handlers.
 * tv_btn_code both fills a field and triggers getCode(), while tv_btn_bind has no field and only
 * triggers register(). unbind() nulls the fields, removes both listeners and throws if it is
 * called a second time.
 */
package com.torvelia.ba.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvBtnCodeView;
  private View tvBtnBindView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view type does not match, so the
    // activity never gets a null field here.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_verification_code = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'edit_verification_code'", EditText.class);
    target.tv_btn_code_wait = Utils.findRequiredViewAsType(source, R.id.tv_btn_code_wait, "field 'tv_btn_code_wait'", TextView.class);
    View view;
    // The same view is both a field and a click target, so it is found once and then cast with
    // castView, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tv_btn_code' and method 'getCode'");
    target.tv_btn_code = Utils.castView(view, R.id.tv_btn_code, "field 'tv_btn_code'", TextView.class);
    // A separate reference is kept because unbind nulls the activity's tv_btn_code before it
    // removes this listener.
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // tv_btn_bind is held only here, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_bind, "method 'register'");
    tvBtnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_verification_code = null;
    target.tv_btn_code_wait = null;
    target.tv_btn_code = null;

    // Both listeners are removed so the views stop holding the activity through their click
    // handlers.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnBindView.setOnClickListener(null);
    tvBtnBindView = null;
  }
}
