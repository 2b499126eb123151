/*
 * Connects the dialog's OK button to its close() method, and undoes that in unbind(). The
 * constructor finds the button in the given view and gives it a debouncing click listener.
 * unbind() clears the target, detaches the listener and drops the view reference.
 */
package com.torvelia.ba.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class BankCardPhoneHintDialog_ViewBinding implements Unbinder {
    private BankCardPhoneHintDialog target;

    private View tvBtnOk;

    public BankCardPhoneHintDialog_ViewBinding(BankCardPhoneHintDialog target) {
        // Views are looked up in the dialog's window, so setContentView must have run first, as it
        // does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardPhoneHintDialog_ViewBinding(final BankCardPhoneHintDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'close'");
        tvBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        BankCardPhoneHintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvBtnOk.setOnClickListener(null);
        tvBtnOk = null;
    }
}
