/*
 * Looks up the evaluation list screen's views in a source view and writes them into the activity's
 * package-visible fields, then sends clicks on the back button to the activity's back method. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set when it runs. unbind reverses this work by nulling every assigned field and detaching the
 * click listener, and it may be called only once per binding.
 */
package com.torvelia.ba.activity.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  /**
   * Holds the back button so unbind can remove its listener later, because the activity has no
   * field of its own for that view.
   */
  private View view2131361969;

  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source or the view has a different
    // class, so a layout that lacks any of these views fails here rather than at first use.
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.layout_all_evaluate = Utils.findRequiredViewAsType(source, R.id.layout_all_evaluate, "field 'layout_all_evaluate'", LinearLayout.class);
    target.recycler_evaluate = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate, "field 'recycler_evaluate'", RecyclerView.class);
    target.emptyView_evaluate = Utils.findRequiredViewAsType(source, R.id.emptyView_evaluate, "field 'emptyView_evaluate'", EmptyView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_root = null;
    target.recycler = null;
    target.emptyView = null;
    target.layout_all_evaluate = null;
    target.recycler_evaluate = null;
    target.emptyView_evaluate = null;
    target.ll_loading = null;
    target.ll_end = null;

    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
