package com.landeto.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空数据占位：ok() 显示内容视图并隐藏提示，error() 隐藏内容视图并显示提示。
 * Its own visibility is left to the caller; before the first ok() or error() it shows nothing.
 */
public class EmptyView extends LinearLayout {
    private static final String DEFAULT_TEXT = "暂无数据";

    private TextView mHint;
    private View[] mViews = new View[0];

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        mHint.setPadding(padding, padding, padding, padding);
        mHint.setText(DEFAULT_TEXT);
        mHint.setVisibility(GONE);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The content views that ok() shows and error() hides.
     */
    public void setView(View... views) {
        mViews = views == null ? new View[0] : views;
    }

    /**
     * Shows the content views and hides the hint.
     */
    public void ok() {
        mHint.setVisibility(GONE);
        for (View view : mViews) {
            if (view != null) view.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the content views and shows the default hint.
     */
    public void error() {
        error(null);
    }

    /**
     * Hides the content views and shows the hint, or the default one when msg is empty.
     */
    public void error(String msg) {
        mHint.setText(TextUtils.isEmpty(msg) ? DEFAULT_TEXT : msg);
        mHint.setVisibility(VISIBLE);
        for (View view : mViews) {
            if (view != null) view.setVisibility(GONE);
        }
    }
}
