/*
 * Wires CouponSelectViewHolder to its layout. Three fields are looked up by id, and layout_root
 * gets a click listener that calls select(). The root view is kept in layoutRootView so that
 * unbind can detach that listener as well as clear the fields.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class CouponSelectViewHolder_ViewBinding implements Unbinder {
    private CouponSelectViewHolder target;

    private View layoutRootView;

    public CouponSelectViewHolder_ViewBinding(final CouponSelectViewHolder target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
        // layout_root has no field in the holder. It is looked up only to attach the click
        // handler, and the description names the method for the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'select'");
        layoutRootView = view;
        // DebouncingOnClickListener filters quick repeat clicks before forwarding to select().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
    }

    @Override
    public void unbind() {
        CouponSelectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_money = null;
        target.cb_select = null;

        // Removing the listener stops the anonymous class from keeping the holder reachable
        // through the view after unbind.
        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
    }
}
