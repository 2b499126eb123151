/*
 * Binds ShopViewHolder's image, name and nested recycler to the row's views by id. It routes taps
 * on the name to showShop through a debouncing listener. The name view is kept so unbind can
 * detach that listener. unbind then nulls every field and throws if it is called a second time.
 */
package com.torvelia.ba.viewHolder.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ShopViewHolder_ViewBinding implements Unbinder {
  private ShopViewHolder target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View tvShopNameView;

  @UiThread
  public ShopViewHolder_ViewBinding(final ShopViewHolder target, View source) {
    this.target = target;

    target.im_shop = Utils.findRequiredViewAsType(source, R.id.im_shop, "field 'im_shop'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, so the error description names both.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name' and method 'showShop'");
    target.tv_shop_name = Utils.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    tvShopNameView = view;
    // Repeat clicks are ignored until the debounce resets, so a quick double tap calls showShop
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShop();
      }
    });
    target.commodity_recycler = Utils.findRequiredViewAsType(source, R.id.commodity_recycler, "field 'commodity_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_shop = null;
    target.tv_shop_name = null;
    target.commodity_recycler = null;

    // Detaching the listener drops its reference to the holder.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
  }
}
