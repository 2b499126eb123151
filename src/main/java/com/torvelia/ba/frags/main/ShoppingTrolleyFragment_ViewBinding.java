/*
 * Puts the views found by ID in source into the fragment's annotated fields and wires the submit
 * button, then clears all of it again on unbind. Each lookup uses the required variants, so a
 * missing view or one of the wrong type fails in the constructor with the field name in the
 * message. The button is also kept in view7f0a0224 so that unbind can take its listener off.
 */
package com.torvelia.ba.frags.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class ShoppingTrolleyFragment_ViewBinding implements Unbinder {
    private ShoppingTrolleyFragment target;

    private View view7f0a0224;

    public ShoppingTrolleyFragment_ViewBinding(final ShoppingTrolleyFragment target, View source) {
        // unbind checks this reference to tell whether the bindings were already cleared.
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.layout_countdown_hint = Utils.findRequiredViewAsType(source, R.id.layout_countdown_hint, "field 'layout_countdown_hint'", LinearLayout.class);
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
        target.empty_shopping_trolley = Utils.findRequiredViewAsType(source, R.id.empty_shopping_trolley, "field 'empty_shopping_trolley'", EmptyView.class);
        target.trolley_recycler = Utils.findRequiredViewAsType(source, R.id.trolley_recycler, "field 'trolley_recycler'", RecyclerView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_may_like = Utils.findRequiredViewAsType(source, R.id.tv_may_like, "field 'tv_may_like'", TextView.class);
        target.commodity_recycler = Utils.findRequiredViewAsType(source, R.id.commodity_recycler, "field 'commodity_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
        view7f0a0224 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling submit, so a
        // quick double tap leads to a single checkout attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingTrolleyFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the button listener drops the references between the fragment
        // and its views once the view is gone.
        target.refresh = null;
        target.layout_countdown_hint = null;
        target.tv_countdown = null;
        target.empty_shopping_trolley = null;
        target.trolley_recycler = null;
        target.tv_total = null;
        target.tv_may_like = null;
        target.commodity_recycler = null;

        view7f0a0224.setOnClickListener(null);
        view7f0a0224 = null;
    }
}
