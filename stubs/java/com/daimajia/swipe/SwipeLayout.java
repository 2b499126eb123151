// Stand-in for the AndroidSwipeLayout library: a row whose surface (its top child that is not the
// drag view) slides left under a horizontal swipe to reveal the bottom view added with addDrag,
// which lies still at the right edge beneath it. Let go past half the bottom view's width, the row
// stays open; else it closes. The bottom view is hidden while the row is closed.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /**
     * LayDown: the bottom view lies still and the surface slides off it.
     */
    public enum ShowMode {
        LayDown
    }

    public enum DragEdge {
        Right
    }

    private final int mTouchSlop;
    private View mBottom;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * LayDown is the only mode here.
     */
    public void setShowMode(ShowMode mode) {
    }

    /**
     * The row starts closed, also when a list binds it again.
     */
    public void addDrag(DragEdge edge, View bottom) {
        mBottom = bottom;
        View surface = getSurface();
        if (surface != null) {
            surface.animate().cancel();
            surface.setTranslationX(0);
        }
        if (bottom != null) {
            bottom.setVisibility(INVISIBLE);
        }
        requestLayout();
    }

    private View getSurface() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mBottom) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBottom != null) {
            int l = getWidth() - getPaddingRight() - mBottom.getMeasuredWidth();
            mBottom.layout(l, mBottom.getTop(), l + mBottom.getMeasuredWidth(), mBottom.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /**
     * True while a horizontal swipe is being tracked.
     */
    private boolean track(MotionEvent ev) {
        View surface = getSurface();
        if (mBottom == null || surface == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = surface.getTranslationX();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mBottom.setVisibility(VISIBLE);
                }
                if (mDragging) {
                    surface.animate().cancel();
                    surface.setTranslationX(Math.max(-mBottom.getWidth(), Math.min(0, mStartOffset + dx)));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                boolean open = surface.getTranslationX() < -mBottom.getWidth() / 2f;
                surface.animate().translationX(open ? -mBottom.getWidth() : 0).setDuration(150)
                        .withEndAction(() -> {
                            if (!open && mBottom != null) {
                                mBottom.setVisibility(INVISIBLE);
                            }
                        });
                return true;
            default:
                return mDragging;
        }
    }
}
