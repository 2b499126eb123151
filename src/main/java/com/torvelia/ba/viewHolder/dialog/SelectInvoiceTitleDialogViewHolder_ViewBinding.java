/*
 * Binds tv_title and tv_type of SelectInvoiceTitleDialogViewHolder to the views with those ids. A
 * lookup fails with an error naming the field if its view is missing. Unbind clears both fields
 * and throws if repeated.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SelectInvoiceTitleDialogViewHolder_ViewBinding implements Unbinder {
    private SelectInvoiceTitleDialogViewHolder target;

    public SelectInvoiceTitleDialogViewHolder_ViewBinding(SelectInvoiceTitleDialogViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectInvoiceTitleDialogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_type = null;
    }
}
