/*
 * Connects LoginActivity's views and click handlers through ButterKnife. The two-argument
 * constructor looks up four views into the activity's fields and gives seven views a debouncing
 * click listener, each of which forwards to one activity method; unbind undoes both steps. The
 * views that carry listeners are kept in fields here only so unbind can detach them later.
 * Construction needs the activity's layout already inflated, since every lookup is required, and
 * unbind may run only once.
 */
package com.torvelia.ba.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private LoginActivity target;

  private View tvBtnCodeView;
  private View tvBtnLoginView;
  private View tvUserAgreementView;
  private View tvPrivacyPolicyView;
  private View tvBtnToRegisterView;
  private View tvBtnWxLoginView;
  private View tvBtnQqLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not an EditText; the
    // quoted text names the field in that error message.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_verification_code = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'edit_verification_code'", EditText.class);
    target.tv_btn_code_wait = Utils.findRequiredViewAsType(source, R.id.tv_btn_code_wait, "field 'tv_btn_code_wait'", TextView.class);
    View view;
    // One lookup serves both the tv_btn_code field and its click listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tv_btn_code' and method 'getCode'");
    target.tv_btn_code = Utils.castView(view, R.id.tv_btn_code, "field 'tv_btn_code'", TextView.class);
    tvBtnCodeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "method 'login'");
    tvBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'userAgreement'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_to_register, "method 'toRegister'");
    tvBtnToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_wx_login, "method 'wxLogin'");
    tvBtnWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_qq_login, "method 'qqLogin'");
    tvBtnQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails fast instead of touching views whose listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_verification_code = null;
    target.tv_btn_code_wait = null;
    target.tv_btn_code = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnLoginView.setOnClickListener(null);
    tvBtnLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvBtnToRegisterView.setOnClickListener(null);
    tvBtnToRegisterView = null;
    tvBtnWxLoginView.setOnClickListener(null);
    tvBtnWxLoginView = null;
    tvBtnQqLoginView.setOnClickListener(null);
    tvBtnQqLoginView = null;
  }
}
