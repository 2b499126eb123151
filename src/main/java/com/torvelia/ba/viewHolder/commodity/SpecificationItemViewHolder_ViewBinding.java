/*
 * Connects a SpecificationItemViewHolder to its inflated item view. The constructor looks up each
 * required view by id and stores it in the holder's fields, and unbind clears them again.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SpecificationItemViewHolder_ViewBinding implements Unbinder {
    private SpecificationItemViewHolder target;

    public SpecificationItemViewHolder_ViewBinding(SpecificationItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.im_bg = Utils.findRequiredViewAsType(source, R.id.im_bg, "field 'im_bg'", ImageView.class);
        target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecificationItemViewHolder target = this.target;
        // The target is nulled just below, so a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_bg = null;
        target.im_image = null;
        target.tv_value = null;
    }
}
