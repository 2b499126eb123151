/*
 * Reads the screen width from the display metrics of the context's resources.
 */
package com.landeto.common.utils;

import android.content.Context;

/**
 * 设备信息。
 */
public class DeviceUtil {
    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
