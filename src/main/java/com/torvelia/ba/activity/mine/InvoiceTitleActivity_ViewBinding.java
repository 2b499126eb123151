/*
 * Binds InvoiceTitleActivity's recycler and empty view and routes the back and add clicks to its
 * methods, reversing all of it in unbind. Without an explicit source, the window's decor view is
 * searched. Required lookups fail during binding if a view is absent or of the wrong type. unbind
 * nulls the fields, removes both listeners and throws IllegalStateException if called again.
 */
package com.torvelia.ba.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class InvoiceTitleActivity_ViewBinding implements Unbinder {
  private InvoiceTitleActivity target;

  private View view2131361969;

  private View view2131361967;

  public InvoiceTitleActivity_ViewBinding(InvoiceTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceTitleActivity_ViewBinding(final InvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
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
      // Add clicks reach add(), which opens the editor with id 0.
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;

    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
