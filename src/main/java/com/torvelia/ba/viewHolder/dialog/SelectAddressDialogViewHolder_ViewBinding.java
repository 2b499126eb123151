/*
 * Wires SelectAddressDialogViewHolder to its layout. The checkbox is both a field and a click
 * source. The checkbox and layout_root call select(), and im_edit calls edit(). Each clickable
 * view is kept in its own field so unbind can remove its listener after nulling the holder's three
 * view fields.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SelectAddressDialogViewHolder_ViewBinding implements Unbinder {
    private SelectAddressDialogViewHolder target;

    private View checkboxView;
    private View layoutRootView;
    private View imEditView;

    public SelectAddressDialogViewHolder_ViewBinding(final SelectAddressDialogViewHolder target, View source) {
        this.target = target;

        View view;
        // The view is found once, and castView checks it is a CheckBox before assigning it. The
        // same reference then serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'select'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        checkboxView = view;
        // A tap on a CheckBox toggles it before this listener runs. select() then sets it checked
        // again for matching addresses, so a tap cannot untick it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_user_and_tel = Utils.findRequiredViewAsType(source, R.id.tv_user_and_tel, "field 'tv_user_and_tel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'select'");
        layoutRootView = view;
        // Taps elsewhere on the row reach the same select() as the checkbox.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_edit, "method 'edit'");
        imEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressDialogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
        target.tv_address = null;
        target.tv_user_and_tel = null;

        // Every stored view has its listener removed, so none of the three anonymous listeners
        // keeps the holder reachable after unbind.
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
        imEditView.setOnClickListener(null);
        imEditView = null;
    }
}
