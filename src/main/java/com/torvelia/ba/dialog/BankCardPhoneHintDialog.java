package com.torvelia.ba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.ba.R;

/**
 * Explains which phone number the bank card form asks for: the one the bank has on file for the
 * card.
 */
public class BankCardPhoneHintDialog extends Dialog {

    public BankCardPhoneHintDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_card_phone_hint);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_btn_ok)
    void close() {
        dismiss();
    }
}
