/*
 * Connects MyMemberActivity's annotated fields, including the sort spinner, and its back-button
 * handler to views in its layout, then releases them in unbind. Binding must happen once the
 * layout exists, because each lookup fails on a missing view, and unbind may be called only once.
 */
package com.torvelia.ba.activity.head;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  /**
   * Held so unbind can remove the back button's click listener.
   */
  private View view7f080050;

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberActivity_ViewBinding(final MyMemberActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent or the view is not a Spinner;
    // each lookup below checks its own type the same way.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f080050 = view;
    // The back button calls target.back() through ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is cleared, so the fields can still be nulled below.
    MyMemberActivity target = this.target;
    // Guards against repeated calls, which find this.target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.recycler = null;
    target.emptyView = null;
    target.ll_loading = null;
    target.ll_end = null;
    target.scroll_root = null;

    // Removing the listener drops the button's link back to the activity.
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
