/*
 * Shows a message with cancel and OK buttons. The message and the action come in through the
 * constructor and are applied once onCreate has built the view.
 */
package com.torvelia.ba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.ba.R;

/**
 * Asks the user to confirm the message. OK closes the dialog and runs the action; cancel only
 * closes it.
 */
public class ConfirmDialog extends Dialog {

    @BindView(R.id.tv_message)
    TextView tv_message;

    private String message;
    private Runnable onConfirm;

    public ConfirmDialog(Context context, String message, Runnable onConfirm) {
        super(context, R.style.dialog);
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        // tv_message is only filled by ButterKnife.bind, so the text can't be set any earlier than
        // here.
        tv_message.setText(message);
    }

    @OnClick(R.id.tv_btn_cancel)
    void close() {
        dismiss();
    }

    @OnClick(R.id.tv_btn_ok)
    void ok() {
        // Dismissal comes first, so the dialog is already closing when onConfirm runs; a null
        // onConfirm throws here.
        dismiss();
        onConfirm.run();
    }
}
