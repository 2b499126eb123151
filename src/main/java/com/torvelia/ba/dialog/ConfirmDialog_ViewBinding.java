/*
 * Wires the confirm dialog's views: the message text into tv_message, cancel to close() and OK to
 * ok(). unbind() reverses each step, clearing the target first so a second unbind fails with
 * IllegalStateException.
 */
package com.torvelia.ba.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    private View tvBtnCancel;

    private View tvBtnOk;

    /**
     * With no view given, views are looked up in the dialog's decor view, so the content must
     * already be set.
     */
    public ConfirmDialog_ViewBinding(ConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when tv_message is absent or not a
        // TextView, so a layout change fails at bind time.
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'close'");
        tvBtnCancel = view;
        // The debouncing listener ignores a click that arrives before the re-enable posted by the
        // previous debounced click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'ok'");
        tvBtnOk = view;
        // OK gets the same debounce, which guards onConfirm against a repeated click in that
        // window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_message = null;

        // Detaching the listeners stops later clicks from reaching the dialog through this
        // binding.
        tvBtnCancel.setOnClickListener(null);
        tvBtnCancel = null;
        tvBtnOk.setOnClickListener(null);
        tvBtnOk = null;
    }
}
