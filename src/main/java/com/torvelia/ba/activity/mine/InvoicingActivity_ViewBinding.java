/*
 * Connects the invoicing screen's views to its fields and click handlers. The constructor looks up
 * each required view under a root view and assigns the display views to the screen. Clicks on the
 * type row, the title row and the submit button are forwarded to selectType, selectTitle and
 * submit. unbind undoes all of this once, and a second call throws.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class InvoicingActivity_ViewBinding implements Unbinder {
  private InvoicingActivity target;

  /**
   * Held only so unbind can detach the click listener; the next two fields serve the same purpose.
   */
  private View viewInvoiceType;

  private View viewTitle;

  private View viewSubmit;

  public InvoicingActivity_ViewBinding(InvoicingActivity target) {
    // Searches the window's decor view, so the content layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicingActivity_ViewBinding(final InvoicingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view's type does not match
    // the field's type.
    target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cb_type_0 = Utils.findRequiredViewAsType(source, R.id.cb_type_0, "field 'cb_type_0'", CheckBox.class);
    target.cb_type_1 = Utils.findRequiredViewAsType(source, R.id.cb_type_1, "field 'cb_type_1'", CheckBox.class);
    target.layout_type_1_root = Utils.findRequiredViewAsType(source, R.id.layout_type_1_root, "field 'layout_type_1_root'", LinearLayout.class);
    target.tv_taxpayer = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer, "field 'tv_taxpayer'", TextView.class);
    target.tv_openBank = Utils.findRequiredViewAsType(source, R.id.tv_openBank, "field 'tv_openBank'", TextView.class);
    target.tv_bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankCard, "field 'tv_bankCard'", TextView.class);
    target.tv_compAddress = Utils.findRequiredViewAsType(source, R.id.tv_compAddress, "field 'tv_compAddress'", TextView.class);
    target.tv_compTelephone = Utils.findRequiredViewAsType(source, R.id.tv_compTelephone, "field 'tv_compTelephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_invoice_type, "method 'selectType'");
    viewInvoiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is passed on, so selectType gets the tapped row and shows its dialog against it.
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title, "method 'selectTitle'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTitle(p0);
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
    InvoicingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat call fail at the check above.
    this.target = null;

    target.tv_invoice_type = null;
    target.tv_title = null;
    target.cb_type_0 = null;
    target.cb_type_1 = null;
    target.layout_type_1_root = null;
    target.tv_taxpayer = null;
    target.tv_openBank = null;
    target.tv_bankCard = null;
    target.tv_compAddress = null;
    target.tv_compTelephone = null;

    // Each anonymous listener holds the screen through target, so removing the listeners releases
    // that hold.
    viewInvoiceType.setOnClickListener(null);
    viewInvoiceType = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
