/*
 * Connects an OrderCommodityViewHolder to the views inside its item layout. The constructor finds
 * each child by id and stores it in the holder's matching field, and unbind later clears those
 * fields. The holder's fields are package-private, which lets this class in the same package
 * assign them directly. unbind may run only once per binding.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class OrderCommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark that it has already run.
   */
  private OrderCommodityViewHolder target;

  public OrderCommodityViewHolder_ViewBinding(OrderCommodityViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, and its message quotes the field description. A layout mismatch therefore
    // shows up at bind time rather than as a null field later.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.layout_single_num = Utils.findRequiredViewAsType(source, R.id.layout_single_num, "field 'layout_single_num'", LinearLayout.class);
    target.tv_single_num = Utils.findRequiredViewAsType(source, R.id.tv_single_num, "field 'tv_single_num'", TextView.class);
    target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.layout_is_random = Utils.findRequiredViewAsType(source, R.id.layout_is_random, "field 'layout_is_random'", LinearLayout.class);
    target.tv_is_random = Utils.findRequiredViewAsType(source, R.id.tv_is_random, "field 'tv_is_random'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommodityViewHolder target = this.target;
    // A second call throws instead of quietly clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to its item's views.
    target.im_image = null;
    target.tv_commodity_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.layout_single_num = null;
    target.tv_single_num = null;
    target.layout_type = null;
    target.tv_type = null;
    target.layout_time = null;
    target.tv_time = null;
    target.layout_is_random = null;
    target.tv_is_random = null;
  }
}
