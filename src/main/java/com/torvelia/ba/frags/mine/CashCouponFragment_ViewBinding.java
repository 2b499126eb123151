/*
 * Connects the fragment's recycler and emptyView fields to the views with matching ids in the
 * inflated layout, and nulls them again on unbind.
 */
package com.torvelia.ba.frags.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class CashCouponFragment_ViewBinding implements Unbinder {
  private CashCouponFragment target;

  @UiThread
  public CashCouponFragment_ViewBinding(CashCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponFragment target = this.target;
    // A second unbind throws; target is cleared first so the binder stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
  }
}
