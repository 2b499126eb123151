/*
 * Binds SpecificationViewHolder's tv_name and recycler_item to the views with those ids in its
 * item layout. Unbind clears both references and throws if it is called a second time.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SpecificationViewHolder_ViewBinding implements Unbinder {
    private SpecificationViewHolder target;

    public SpecificationViewHolder_ViewBinding(SpecificationViewHolder target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, fails here with an error naming the field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.recycler_item = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recycler_item'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.recycler_item = null;
    }
}
