/*
 * Connects BankCardAddActivity to its layout. The constructor finds the five input fields and
 * assigns them to the activity. It then attaches debouncing click listeners on five views that
 * forward taps to back, showPhoneHelpInfo, showCamera, showUserAgreement and submit. Each clicked
 * view is kept in a field so that unbind can detach its listener.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  private BankCardAddActivity target;

  /**
   * Clicked views are held one per bound method, only so that unbind can remove their listeners.
   */
  private View view2131361969;

  private View view2131361979;

  private View view2131361974;

  private View view2131362126;

  private View view2131362340;

  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is absent or of the wrong type; the description
    // string names the field in that failure.
    target.edit_bank_card_id = Utils.findRequiredViewAsType(source, R.id.edit_bank_card_id, "field 'edit_bank_card_id'", EditText.class);
    target.edit_card_type = Utils.findRequiredViewAsType(source, R.id.edit_card_type, "field 'edit_card_type'", EditText.class);
    target.edit_userName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'edit_userName'", EditText.class);
    target.edit_cert_id = Utils.findRequiredViewAsType(source, R.id.edit_cert_id, "field 'edit_cert_id'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on back calls back()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_btn_show_phone_help_info, "method 'showPhoneHelpInfo'");
    view2131361979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneHelpInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_btn_for_card, "method 'showCamera'");
    view2131361974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_agreement, "method 'showUserAgreement'");
    view2131362126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserAgreement();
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
    BankCardAddActivity target = this.target;
    // unbind works once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_bank_card_id = null;
    target.edit_card_type = null;
    target.edit_userName = null;
    target.edit_cert_id = null;
    target.edit_phone = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361979.setOnClickListener(null);
    view2131361979 = null;
    view2131361974.setOnClickListener(null);
    view2131361974 = null;
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
  }
}
