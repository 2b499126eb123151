/*
 * Binds the commodity-package ShopCommodityViewHolder's image, badge, name and price views by id.
 * It gives layout_root a debouncing listener that calls showInfo. unbind nulls the five fields and
 * detaches the listener, and throws if called again.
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

public class ShopCommodityViewHolder_ViewBinding implements Unbinder {
  private ShopCommodityViewHolder target;

  /**
   * Kept only so unbind can remove the root click listener.
   */
  private View layoutRootView;

  @UiThread
  public ShopCommodityViewHolder_ViewBinding(final ShopCommodityViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws on a missing id or a wrong view class, so the layout must keep these five views.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // layout_root backs only the click method and never becomes a holder field.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'showInfo'");
    layoutRootView = view;
    // Repeat clicks are ignored until the debounce resets, so a quick double tap calls showInfo
    // once.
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
    ShopCommodityViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
    target.tv_hot = null;
    target.tv_new = null;
    target.tv_name = null;
    target.tv_price = null;

    // Detaching the listener drops its reference to the holder.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
