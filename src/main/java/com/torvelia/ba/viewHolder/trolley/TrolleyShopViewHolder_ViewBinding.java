/*
 * Assigns the shop name view and the inner commodity RecyclerView to a TrolleyShopViewHolder,
 * throwing if either is missing from source. unbind clears both again and may run only once.
 */
package com.torvelia.ba.viewHolder.trolley;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class TrolleyShopViewHolder_ViewBinding implements Unbinder {
    private TrolleyShopViewHolder target;

    public TrolleyShopViewHolder_ViewBinding(TrolleyShopViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The layout id is commodity_recycler, while the holder field it fills is named recycler.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.commodity_recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrolleyShopViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_name = null;
        target.recycler = null;
    }
}
