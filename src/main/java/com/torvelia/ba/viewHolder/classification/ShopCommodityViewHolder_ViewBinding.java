/*
 * Connects the classification ShopCommodityViewHolder to its cell view. The constructor looks up
 * the image by id and stores it in the holder, and unbind clears it again. Call unbind only after
 * construction, and only once.
 */
package com.torvelia.ba.viewHolder.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ShopCommodityViewHolder_ViewBinding implements Unbinder {
  private ShopCommodityViewHolder target;

  @UiThread
  public ShopCommodityViewHolder_ViewBinding(ShopCommodityViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an ImageView, so the
    // layout and the field must stay in step.
    target.im_commodity = Utils.findRequiredViewAsType(source, R.id.im_commodity, "field 'im_commodity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_commodity = null;
  }
}
