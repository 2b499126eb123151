/*
 * Attaches GroupBuyingCommodityViewHolder to its card. It looks up the image, badge,
 * minimum-order, name and price views by id and makes layout_root call showInfo through a
 * debouncing listener. unbind clears those fields and the listener, and throws if it is repeated.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class GroupBuyingCommodityViewHolder_ViewBinding implements Unbinder {
  private GroupBuyingCommodityViewHolder target;

  /**
   * Retained only so unbind can detach the root's click listener.
   */
  private View layoutRootView;

  @UiThread
  public GroupBuyingCommodityViewHolder_ViewBinding(
      final GroupBuyingCommodityViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another view class, so the layout must keep all
    // six views.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_min_num = Utils.findRequiredViewAsType(source, R.id.tv_min_num, "field 'tv_min_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // layout_root serves only the click method, so the view is stored here rather than on the
    // holder.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'showInfo'");
    layoutRootView = view;
    // Clicks arriving before the debounce resets are dropped, so a double tap opens one detail
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingCommodityViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
    target.tv_hot = null;
    target.tv_new = null;
    target.tv_min_num = null;
    target.tv_name = null;
    target.tv_price = null;

    // Removing the listener releases the holder it referenced.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
