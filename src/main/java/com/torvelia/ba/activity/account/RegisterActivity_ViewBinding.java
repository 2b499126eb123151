/*
 * Connects RegisterActivity's five field views and five clickable views through ButterKnife. The
 * constructor fills the activity's fields and gives each clickable view a debouncing listener that
 * calls one activity method. unbind nulls the fields, detaches the listeners and throws if it is
 * called a second time. The views with listeners are kept here only so unbind can reach them.
 */
package com.torvelia.ba.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvBtnCodeView;
  private View tvBtnToLoginView;
  private View tvBtnRegisterView;
  private View tvUserAgreementView;
  private View tvPrivacyPolicyView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching from the decor view lets every id in the window's view tree be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is not found or the view has the wrong type, naming
    // the field in the message.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_verification_code = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'edit_verification_code'", EditText.class);
    target.edit_invitation_code = Utils.findRequiredViewAsType(source, R.id.edit_invitation_code, "field 'edit_invitation_code'", EditText.class);
    target.tv_btn_code_wait = Utils.findRequiredViewAsType(source, R.id.tv_btn_code_wait, "field 'tv_btn_code_wait'", TextView.class);
    View view;
    // tv_btn_code is both stored in the activity and given a listener, from this one lookup.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tv_btn_code' and method 'getCode'");
    target.tv_btn_code = Utils.castView(view, R.id.tv_btn_code, "field 'tv_btn_code'", TextView.class);
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // The view with id tv_btn_to_login calls toRegister, which in RegisterActivity opens
    // LoginActivity and finishes.
    view = Utils.findRequiredView(source, R.id.tv_btn_to_login, "method 'toRegister'");
    tvBtnToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "method 'register'");
    tvBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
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
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_verification_code = null;
    target.edit_invitation_code = null;
    target.tv_btn_code_wait = null;
    target.tv_btn_code = null;

    // Each listener holds the activity, so clearing them drops that reference from the views.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnToLoginView.setOnClickListener(null);
    tvBtnToLoginView = null;
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
