/*
 * Finds the title and kind text views of an InvoiceTitleViewHolder in its item view and stores
 * them in the holder's fields. It also sends clicks on the edit and delete buttons to the holder's
 * edit and del methods. unbind reverses all of this and may run only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Binds the title and kind, and wires the edit and delete buttons. The clicked views are kept so
 * unbind can detach their listeners.
 */
public class InvoiceTitleViewHolder_ViewBinding implements Unbinder {
  private InvoiceTitleViewHolder target;

  private View btnEditView;

  private View btnDelView;

  public InvoiceTitleViewHolder_ViewBinding(final InvoiceTitleViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // If the id is missing from source, construction fails here rather than at the first click,
    // and the quoted description names the member in the error.
    view = Utils.findRequiredView(source, R.id.tv_btn_edit, "method 'edit'");
    btnEditView = view;
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // fast double tap calls edit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_del, "method 'del'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceTitleViewHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_type = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
