/*
 * Copies plain text to the system clipboard, replacing the current primary clip.
 */
package com.landeto.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板。
 */
public class ClipTextUtil {
    /**
     * Puts the text on the clipboard.
     */
    public static void clip(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the service lookup gives null, nothing is copied and no error is raised.
        if (manager != null) manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
