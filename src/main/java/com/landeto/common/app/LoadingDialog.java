/*
 * Shows a centred spinner with a loading label in a plain dialog, built once on the first show()
 * and then reused; hide() only dismisses it, so later show() calls display the same dialog again.
 */
package com.landeto.common.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框，由 PresenterActivity 和 PresenterFragment 共用。
 */
class LoadingDialog {
    private final Context context;
    private Dialog dialog;

    LoadingDialog(Context context) {
        this.context = context;
    }

    void show() {
        // Lazy build: a LoadingDialog that is never shown creates no views and no Dialog.
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Converts 24dp to pixels, e.g. density 2.0 gives 48px of padding on each side.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText("加载中...");
            layout.addView(text);
            dialog = new Dialog(context);
            dialog.setContentView(layout);
        }
        // The isShowing check makes repeated show() calls harmless while the dialog is up.
        if (!dialog.isShowing()) dialog.show();
    }

    void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
