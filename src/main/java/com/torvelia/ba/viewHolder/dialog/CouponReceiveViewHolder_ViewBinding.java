/*
 * Binds the coupon row's three TextViews (tv_title, tv_condition and tv_time) into
 * CouponReceiveViewHolder by id. Unbind nulls them and may be called once; after that the holder's
 * fields must not be used.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class CouponReceiveViewHolder_ViewBinding implements Unbinder {
    private CouponReceiveViewHolder target;

    public CouponReceiveViewHolder_ViewBinding(CouponReceiveViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponReceiveViewHolder target = this.target;
        // The target reference is cleared next, so this check turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_condition = null;
        target.tv_time = null;
    }
}
