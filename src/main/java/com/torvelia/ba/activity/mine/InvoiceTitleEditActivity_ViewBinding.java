/*
 * Connects an invoice-title edit screen's views to its fields and click handlers. The constructor
 * looks up each view by id under a root view, stores it on the screen, and attaches listeners that
 * forward to the screen's methods. Each invoice type has one handler shared by its checkbox and
 * its label, so tapping cb_type_0 or tv_type_0 calls select0, and likewise for type 1. Views with
 * listeners are also kept in private fields so unbind can detach them; unbind works once and then
 * clears the screen's view fields.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class InvoiceTitleEditActivity_ViewBinding implements Unbinder {
  /**
   * The screen being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private InvoiceTitleEditActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other private view fields below serve
   * the same purpose.
   */
  private View viewCbType0;

  private View viewTvType0;

  private View viewCbType1;

  private View viewTvType1;

  private View viewBack;

  private View viewSubmit;

  public InvoiceTitleEditActivity_ViewBinding(InvoiceTitleEditActivity target) {
    // Searches the window's decor view, so the screen's content layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceTitleEditActivity_ViewBinding(final InvoiceTitleEditActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent. The description names both the field and the method,
    // so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.cb_type_0, "field 'cb_type_0' and method 'select0'");
    target.cb_type_0 = Utils.castView(view, R.id.cb_type_0, "field 'cb_type_0'", CheckBox.class);
    viewCbType0 = view;
    // The debouncing listener drops any further click, on this or another bound view, until the
    // main thread runs its posted re-enable, so a double tap does not call select0 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select0();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_0, "field 'tv_type_0' and method 'select0'");
    target.tv_type_0 = Utils.castView(view, R.id.tv_type_0, "field 'tv_type_0'", TextView.class);
    viewTvType0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select0();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_type_1, "field 'cb_type_1' and method 'select1'");
    target.cb_type_1 = Utils.castView(view, R.id.cb_type_1, "field 'cb_type_1'", CheckBox.class);
    viewCbType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'select1'");
    target.tv_type_1 = Utils.castView(view, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    viewTvType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select1();
      }
    });
    // These views get no listener, so only the typed lookup is done and nothing extra is kept for
    // unbind.
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_taxpayer = Utils.findRequiredViewAsType(source, R.id.edit_taxpayer, "field 'edit_taxpayer'", EditText.class);
    target.layout_taxpayer = Utils.findRequiredViewAsType(source, R.id.layout_taxpayer, "field 'layout_taxpayer'", LinearLayout.class);
    target.edit_openBank = Utils.findRequiredViewAsType(source, R.id.edit_openBank, "field 'edit_openBank'", EditText.class);
    target.edit_bankCard = Utils.findRequiredViewAsType(source, R.id.edit_bankCard, "field 'edit_bankCard'", EditText.class);
    target.edit_compAddress = Utils.findRequiredViewAsType(source, R.id.edit_compAddress, "field 'edit_compAddress'", EditText.class);
    target.edit_compTelephone = Utils.findRequiredViewAsType(source, R.id.edit_compTelephone, "field 'edit_compTelephone'", EditText.class);
    target.cb_is_default = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cb_is_default'", CheckBox.class);
    target.layout_type_1_root = Utils.findRequiredViewAsType(source, R.id.layout_type_1_root, "field 'layout_type_1_root'", LinearLayout.class);
    // The back and submit buttons are bound for their click methods only; the screen gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceTitleEditActivity target = this.target;
    // target is cleared before anything else, so a second call fails at this check instead of
    // reaching the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_type_0 = null;
    target.tv_type_0 = null;
    target.cb_type_1 = null;
    target.tv_type_1 = null;
    target.edit_title = null;
    target.edit_taxpayer = null;
    target.layout_taxpayer = null;
    target.edit_openBank = null;
    target.edit_bankCard = null;
    target.edit_compAddress = null;
    target.edit_compTelephone = null;
    target.cb_is_default = null;
    target.layout_type_1_root = null;

    // The listeners are anonymous classes that hold the screen through target, so removing them
    // drops the views' references back to the screen.
    viewCbType0.setOnClickListener(null);
    viewCbType0 = null;
    viewTvType0.setOnClickListener(null);
    viewTvType0 = null;
    viewCbType1.setOnClickListener(null);
    viewCbType1 = null;
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
