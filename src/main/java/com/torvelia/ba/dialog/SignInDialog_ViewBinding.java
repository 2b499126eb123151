/*
 * Connects SignInDialog's tv_context field and its close method to views in the layout, and clears
 * both links on unbind. Each lookup throws if its view is missing from the source view.
 */
package com.torvelia.ba.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SignInDialog_ViewBinding implements Unbinder {
    private SignInDialog target;

    private View imBtnClose;

    /**
     * Looks up views in the dialog's window, so the content view must already be set when this is
     * built.
     */
    public SignInDialog_ViewBinding(SignInDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInDialog_ViewBinding(final SignInDialog target, View source) {
        this.target = target;

        target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.im_btn_close, "method 'close'");
        imBtnClose = view;
        // The debouncing listener ignores quick repeat clicks until the first one has been
        // handled, so close is not run several times by one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        SignInDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_context = null;

        // The listener is removed before the reference is dropped, so the close button no longer
        // calls into the dialog.
        imBtnClose.setOnClickListener(null);
        imBtnClose = null;
    }
}
