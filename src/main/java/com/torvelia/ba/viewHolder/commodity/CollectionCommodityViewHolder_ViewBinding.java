/*
 * Attaches CollectionCommodityViewHolder to its card. Each field is looked up by id and cast, and
 * the layout_root view gets a debouncing click listener that calls showInfo. unbind reverses all
 * of this: it nulls the fields, detaches the listener, and throws if run again.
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

public class CollectionCommodityViewHolder_ViewBinding implements Unbinder {
  private CollectionCommodityViewHolder target;

  /**
   * Kept only so unbind can remove the root click listener.
   */
  private View layoutRootView;

  @UiThread
  public CollectionCommodityViewHolder_ViewBinding(final CollectionCommodityViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or names a view of another type. Layout changes must
    // keep these ids and types.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // layout_root feeds only a method and has no field, so this class stores the view itself.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'showInfo'");
    layoutRootView = view;
    // Clicks arriving before the debounce resets are ignored, so one quick double tap opens a
    // single detail screen.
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
    CollectionCommodityViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
    target.tv_hot = null;
    target.tv_new = null;
    target.tv_shop_name = null;
    target.tv_name = null;
    target.tv_price = null;

    // Removing the listener releases its reference to the holder.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
