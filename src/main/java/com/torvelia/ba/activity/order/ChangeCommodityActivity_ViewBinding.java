/*
 * Wires ChangeCommodityActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields, then hooks the back and pay controls to back
 * and pay through debouncing listeners. unbind undoes this by nulling the fields and removing both
 * listeners. Calling unbind twice throws, because the first call clears target.
 */
package com.torvelia.ba.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ChangeCommodityActivity_ViewBinding implements Unbinder {
    private ChangeCommodityActivity target;

    /**
     * Kept only so that unbind can detach the listeners.
     */
    private View view7f0a00b1;
    private View view7f0a021a;

    public ChangeCommodityActivity_ViewBinding(ChangeCommodityActivity target) {
        // Looks up views under the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeCommodityActivity_ViewBinding(final ChangeCommodityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that message.
        target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
        target.tv_consignee_tel = Utils.findRequiredViewAsType(source, R.id.tv_consignee_tel, "field 'tv_consignee_tel'", TextView.class);
        target.tv_consignee_address = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tv_consignee_address'", TextView.class);
        target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
        target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_price_difference = Utils.findRequiredViewAsType(source, R.id.tv_price_difference, "field 'tv_price_difference'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
        view7f0a00b1 = view;
        // Debounced, so rapid repeat taps on back are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_pay, "method 'pay'");
        view7f0a021a = view;
        // The debounced pay listener keeps a quick double tap from sending the change request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeCommodityActivity target = this.target;
        // Guards against unbinding twice, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_consignee = null;
        target.tv_consignee_tel = null;
        target.tv_consignee_address = null;
        target.im_image = null;
        target.tv_commodity_name = null;
        target.tv_spec = null;
        target.tv_price = null;
        target.recycler = null;
        target.tv_type = null;
        target.tv_time = null;
        target.tv_price_difference = null;

        // Removing the listeners drops their references to the activity.
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
        view7f0a021a.setOnClickListener(null);
        view7f0a021a = null;
    }
}
