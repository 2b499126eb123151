/*
 * Butter Knife binding for ClassificationHomeFragment: the constructor fills its four bound view
 * fields from the inflated layout, and unbind nulls those fields and releases the target.
 */
package com.torvelia.ba.frags.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class ClassificationHomeFragment_ViewBinding implements Unbinder {
    private ClassificationHomeFragment target;

    public ClassificationHomeFragment_ViewBinding(ClassificationHomeFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and checks its type, throwing when the layout lacks it.
        // The quoted text names the field in that error.
        target.top_category_recycler = Utils.findRequiredViewAsType(source, R.id.top_category_recycler, "field 'top_category_recycler'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.shop_recycler = Utils.findRequiredViewAsType(source, R.id.shop_recycler, "field 'shop_recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassificationHomeFragment target = this.target;
        // A second unbind fails here because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_category_recycler = null;
        target.emptyView = null;
        target.shop_recycler = null;
        target.refresh = null;
    }
}
