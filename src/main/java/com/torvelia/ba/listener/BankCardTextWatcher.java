/*
 * Keeps a card-number EditText in groups of four characters separated by spaces as text is typed
 * or deleted.
 */
package com.torvelia.ba.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class BankCardTextWatcher implements TextWatcher {

	private int beforeLength;
	private EditText mEtCardId;

	public BankCardTextWatcher(EditText mEtCardId) {
		this.mEtCardId = mEtCardId;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		beforeLength = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = s.toString().length();
		boolean endSpace = s.toString().endsWith(" ");
		// Groups the card number in blocks of four separated by spaces
		if (beforeLength < length) {
			// Lengths 4, 9 and 14 end a group, so a space is appended. At 5, 10 or 15 with no
			// trailing space, as with 12345, the space goes before the last character, giving 1234
			// 5.
			if (length == 4 || length == 9 || length == 14) {
				mEtCardId.setText(new StringBuffer(s).insert(length, " ").toString());
			} else if ((length == 5 || length == 10 || length == 15) && !endSpace) {
				mEtCardId.setText(new StringBuffer(s).insert(length - 1, " ").toString());
			}
		} else {
			// On deletion, text left ending in a space, such as 1234 followed by a space, loses
			// that space too.
			if (endSpace) {
				mEtCardId.setText(new StringBuffer(s).delete(length - 1, length).toString());
			}
		}
		mEtCardId.setSelection(mEtCardId.getText().toString().length());
	}
}
