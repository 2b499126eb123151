/*
 * Resolves the shop row's image, name and order-count views by id into the SearchShopViewHolder
 * fields and nulls them on unbind. After that, the binding cannot be unbound again.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SearchShopViewHolder_ViewBinding implements Unbinder {
  private SearchShopViewHolder target;

  public SearchShopViewHolder_ViewBinding(SearchShopViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field description in the
    // message.
    target.im_shop = Utils.findRequiredViewAsType(source, R.id.im_shop, "field 'im_shop'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.im_shop = null;
    target.tv_shop_name = null;
    target.tv_order_num = null;
  }
}
