/*
 * Binds CommodityViewHolder's image, badge, name and price views by id. It gives layout_root a
 * debouncing click listener that calls showInfo. unbind nulls those fields and detaches the
 * listener. It may run only once, and a repeat call throws.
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

public class CommodityViewHolder_ViewBinding implements Unbinder {
  private CommodityViewHolder target;

  /**
   * Stored only so unbind can clear the root's click listener.
   */
  private View layoutRootView;

  @UiThread
  public CommodityViewHolder_ViewBinding(final CommodityViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not the expected class, so the layout must
    // supply all six of these views.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // layout_root is looked up only for the click method and is never assigned to the holder.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'showInfo'");
    layoutRootView = view;
    // Repeat clicks are filtered until the debounce resets, so showInfo runs once per quick double
    // tap.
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
    CommodityViewHolder target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
    target.tv_hot = null;
    target.tv_new = null;
    target.tv_shop_name = null;
    target.tv_name = null;
    target.tv_price = null;

    // Detaching the listener drops its reference to the holder.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
