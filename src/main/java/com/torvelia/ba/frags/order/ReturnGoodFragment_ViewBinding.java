/*
 * Looks up six views of a return-goods fragment's layout and stores them in that fragment's
 * fields, then sets those fields back to null on unbind. The constructor must run against the
 * inflated root before the fragment uses those fields, and unbind may be called only once per
 * binding.
 */
package com.torvelia.ba.frags.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class ReturnGoodFragment_ViewBinding implements Unbinder {
    private ReturnGoodFragment target;

    public ReturnGoodFragment_ViewBinding(ReturnGoodFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source or the view has another type, so a layout missing any of these ids fails at bind
        // time.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        ReturnGoodFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.scroll_root = null;
        target.recycler = null;
        target.ll_loading = null;
        target.ll_end = null;
        target.emptyView = null;
    }
}
