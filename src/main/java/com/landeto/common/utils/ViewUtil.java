package com.landeto.common.utils;

import android.view.View;

/**
 * 视图尺寸工具。
 */
public class ViewUtil {
    /**
     * The width the view wants for its current content, measured without limits.
     */
    public static int getViewWith(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
