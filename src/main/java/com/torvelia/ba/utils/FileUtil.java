package com.torvelia.ba.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The file the bank card photo is saved to. It is the same file for any context of the app.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), "pic.jpg");
    }
}
