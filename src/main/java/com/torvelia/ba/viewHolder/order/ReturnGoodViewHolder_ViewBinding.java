/*
 * Binds a ReturnGoodViewHolder to its layout. The constructor looks up thirteen required child
 * views in source and assigns them to the holder's fields, and unbind clears those same fields. No
 * click listeners are attached, so the only state this binding keeps is the target reference.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ReturnGoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value afterwards marks the binding as
     * cleared.
     */
    private ReturnGoodViewHolder target;

    public ReturnGoodViewHolder_ViewBinding(ReturnGoodViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is of another class. A layout
        // missing any of these children therefore fails here, not later in onBind.
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
        target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.layout_is_random = Utils.findRequiredViewAsType(source, R.id.layout_is_random, "field 'layout_is_random'", LinearLayout.class);
        target.tv_is_random = Utils.findRequiredViewAsType(source, R.id.tv_is_random, "field 'tv_is_random'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnGoodViewHolder target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views. Any later onBind on this
        // holder would fail on the first view it touches.
        target.tv_shop_name = null;
        target.tv_status = null;
        target.im_image = null;
        target.tv_commodity_name = null;
        target.tv_spec = null;
        target.tv_price = null;
        target.tv_num = null;
        target.layout_type = null;
        target.tv_type = null;
        target.layout_time = null;
        target.tv_time = null;
        target.layout_is_random = null;
        target.tv_is_random = null;
    }
}
