/*
 * Looks up the commodity row's five views in the given root view and assigns them to the holder's
 * fields, then clears those fields on unbind. Each lookup fails at once if the layout lacks the id
 * or the view there has a different widget type.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ChangeCommodityViewHolder_ViewBinding implements Unbinder {
    private ChangeCommodityViewHolder target;

    public ChangeCommodityViewHolder_ViewBinding(ChangeCommodityViewHolder target, View source) {
        this.target = target;

        target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
        target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Taking the target and then nulling it makes a second unbind throw rather than run twice.
        // The view fields are then nulled, so the holder no longer references the layout's views.
        ChangeCommodityViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_image = null;
        target.tv_commodity_name = null;
        target.tv_spec = null;
        target.tv_price = null;
        target.cb_select = null;
    }
}
