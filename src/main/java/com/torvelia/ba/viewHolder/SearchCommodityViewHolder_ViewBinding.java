/*
 * Fills a SearchCommodityViewHolder's image, name and price fields from its item view by id, and
 * clears them again on unbind.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SearchCommodityViewHolder_ViewBinding implements Unbinder {
  private SearchCommodityViewHolder target;

  public SearchCommodityViewHolder_ViewBinding(SearchCommodityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has another type.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommodityViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
    target.tv_commodity_name = null;
    target.tv_price = null;
  }
}
