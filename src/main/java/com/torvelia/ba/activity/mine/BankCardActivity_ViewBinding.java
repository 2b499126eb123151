/*
 * Binds BankCardActivity's recycler and emptyView fields and attaches debounced click listeners
 * that call back and add. unbind clears those fields, detaches both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.torvelia.ba.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View view2131361969;

  private View view2131361967;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    // The back and add views are kept only in the view fields, so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add, "method 'add'");
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;

    // Clearing the listeners drops each view's reference back to the activity.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
