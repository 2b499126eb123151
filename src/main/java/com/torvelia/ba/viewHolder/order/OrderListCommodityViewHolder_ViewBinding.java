/*
 * Binds the nine annotated views of OrderListCommodityViewHolder by id in the constructor and
 * clears them in unbind. No click listeners are attached, so unbind only has fields to null.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class OrderListCommodityViewHolder_ViewBinding implements Unbinder {
  private OrderListCommodityViewHolder target;

  /**
   * source must contain every id below. A view that is missing or of the wrong type throws when it
   * is looked up, and the error names the field from the description string.
   */
  public OrderListCommodityViewHolder_ViewBinding(OrderListCommodityViewHolder target,
      View source) {
    this.target = target;

    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.layout_total_num = Utils.findRequiredViewAsType(source, R.id.layout_total_num, "field 'layout_total_num'", LinearLayout.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the holder reachable while the field is cleared. A second unbind call
    // finds null and throws IllegalStateException.
    OrderListCommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
    target.tv_commodity_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.tv_num = null;
    target.layout_type = null;
    target.tv_type = null;
    target.layout_total_num = null;
    target.tv_total_num = null;
  }
}
