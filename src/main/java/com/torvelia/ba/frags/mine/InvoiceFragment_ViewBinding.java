/*
 * Connects the fragment's scroll container, list, empty view and the two footer layouts to the
 * views with matching ids in the inflated layout. On unbind it nulls all five, so the fragment
 * holds no views after that.
 */
package com.torvelia.ba.frags.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  @UiThread
  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or holds a view of
    // another type, so all five views must exist in fragment_invoice.
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    // Unbinding twice throws; the target reference is cleared before the fields so the binder no
    // longer points at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_root = null;
    target.recycler = null;
    target.emptyView = null;
    target.ll_loading = null;
    target.ll_end = null;
  }
}
