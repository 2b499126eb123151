/*
 * Connects DrawCashRecordActivity's annotated fields and its back-button click to views found
 * under a source view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as the source. Every lookup is required, so a missing id or a view of the wrong type
 * fails during binding. unbind may run only once; a second call throws IllegalStateException.
 */
package com.torvelia.ba.activity.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class DrawCashRecordActivity_ViewBinding implements Unbinder {
  private DrawCashRecordActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131361969;

  public DrawCashRecordActivity_ViewBinding(DrawCashRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawCashRecordActivity_ViewBinding(final DrawCashRecordActivity target, View source) {
    this.target = target;

    View view;
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    // The debouncing listener forwards the click to back(), which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DrawCashRecordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_root = null;
    target.recycler = null;
    target.ll_loading = null;
    target.ll_end = null;
    target.emptyView = null;

    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
