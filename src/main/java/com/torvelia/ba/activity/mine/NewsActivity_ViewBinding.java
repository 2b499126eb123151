/*
 * Binds five NewsActivity fields by id: the recycler, empty view, scroll container, loading footer
 * and end footer. It also gives the back view a debounced click listener that calls back. unbind
 * clears all five fields and the listener, and throws if it has already run.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view7f0a00b1;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both presence and type. If one of these views is changed to a different
    // class in the layout, binding fails here with the field named in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The remaining steps read the local copy, because the field is already null at this point.
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.scroll_root = null;
    target.ll_loading = null;
    target.ll_end = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}
