/*
 * Copies six form views of the AddressEditActivity layout into the activity's fields and sends
 * taps on three other views to its back, selectAddress and submit methods. The constructor does
 * every lookup at once. It keeps the three tapped views so unbind can later remove their
 * listeners. unbind then drops the target, so a second unbind throws.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Binds the form fields and wires the back button, the address row and the submit button.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Each of these three views is kept only so unbind can remove its click listener.
   */
  private View imBackView;

  private View layoutAddressView;

  private View tvBtnSubmitView;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The views are looked up from the window's decor view, so this must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // type, and the text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_consignee = Utils.findRequiredViewAsType(source, R.id.edit_consignee, "field 'edit_consignee'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.edit_house_number = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'edit_house_number'", EditText.class);
    target.cb_default = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'selectAddress'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // The target is cleared below, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to these views after unbind.
    target.tv_title = null;
    target.edit_consignee = null;
    target.edit_phone = null;
    target.tv_address = null;
    target.edit_house_number = null;
    target.cb_default = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target.
    imBackView.setOnClickListener(null);
    imBackView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
  }
}
