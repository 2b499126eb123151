/*
 * Wires GroupBuyingActivity's annotated view fields and its back-button click when constructed,
 * and undoes all of it in unbind.
 */
package com.torvelia.ba.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.stx.xhb.xbanner.XBanner;
import com.landeto.common.widget.EmptyView;

public class GroupBuyingActivity_ViewBinding implements Unbinder {
  private GroupBuyingActivity target;

  private View view7f0a00b1;

  /**
   * Uses the window's decor view as the search root, so every id must be inside the activity's
   * content.
   */
  public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyingActivity_ViewBinding(final GroupBuyingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, so a layout change surfaces here at bind time.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    // The back button has no field, so its view is kept only in view7f0a00b1 for unbind to detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f0a00b1 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls back()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyingActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.recycler = null;
    target.emptyView = null;
    target.scroll_root = null;
    target.ll_loading = null;
    target.ll_end = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}
