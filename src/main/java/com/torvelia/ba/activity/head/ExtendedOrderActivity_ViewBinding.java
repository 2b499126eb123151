/*
 * Connects ExtendedOrderActivity's five views and its back button through ButterKnife. The
 * constructor fills the activity's fields and attaches a debouncing listener on im_back that calls
 * back; unbind nulls those fields, detaches the listener and throws if it is run twice. The view
 * with the listener is kept here only for unbind.
 */
package com.torvelia.ba.activity.head;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class ExtendedOrderActivity_ViewBinding implements Unbinder {
  private ExtendedOrderActivity target;

  private View imBackView;

  public ExtendedOrderActivity_ViewBinding(ExtendedOrderActivity target) {
    // The decor view is the search root, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ExtendedOrderActivity_ViewBinding(final ExtendedOrderActivity target, View source) {
    this.target = target;

    // Throws if recycler is not found or is not a RecyclerView; the quoted text names the field in
    // that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ExtendedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.scroll_root = null;
    target.ll_loading = null;
    target.ll_end = null;

    // The listener holds the activity, so it is detached before the view reference is dropped.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
