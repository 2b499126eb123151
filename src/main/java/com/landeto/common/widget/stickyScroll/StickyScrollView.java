/*
 * Keeps tagged descendant views pinned at the top of a NestedScrollView by drawing copies of them
 * over the scrolling content. After each layout, the single child's tree is scanned for views
 * whose tag contains the sticky marker, building a tree of StickyView nodes in which sticky views
 * found after a sticky sibling become its children. Each scroll picks one pinned view per nesting
 * level, and dispatchDraw paints that chain stacked downward from the top edge. A repeating task
 * repaints while something is pinned and a scroll has happened, and touches on a pinned copy are
 * shifted onto the real view beneath it.
 */
package com.landeto.common.widget.stickyScroll;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landeto.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 估计可实现吸顶的滚动组合控件
 */
public class StickyScrollView extends NestedScrollView {

    /**
     * Reposts itself every 30 ms from construction until detach, and invalidates only when a
     * scroll has set isChanged and something is pinned.
     */
    private Runnable invalidateRunnable;

    /**
     * Substring a view's tag must contain to count as sticky; init replaces it with the string
     * resource.
     */
    private String STICKY_TAG = "sticky";

    private List<View> mCurrentlyStickingViews;//当前正在置顶的view
    private List<StickyView> mStickyViewList;//所有需要置顶的view（保存view变量和父view的引用）
    /**
     * Set by onScrollChanged and cleared by the repaint task, so at most one extra redraw follows
     * each batch of scrolls.
     */
    private boolean isChanged = false;
    /**
     * Added to every event of the current gesture; reset on each ACTION_DOWN.
     */
    private int mTouchOffsetY = 0;

    public StickyScrollView(Context context) {
        super(context);
        init(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Only one repaint task is created per instance.
        if (invalidateRunnable == null) {
            invalidateRunnable = new Runnable() {
                @Override
                public void run() {
                    //view的改变
                    if (mCurrentlyStickingViews != null &&
                            mCurrentlyStickingViews.size() != 0 &&
                            isChanged) {
                        isChanged = false;
                        invalidate();
                    }
                    // Reposts whether or not it redrew, so the loop runs until removeCallbacks in
                    // onDetachedFromWindow.
                    postDelayed(this, 30);
                }
            };
            post(invalidateRunnable);
        }
        STICKY_TAG = context.getString(R.string.view_sticky);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(invalidateRunnable);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilds the sticky tree after every layout, but the pinned list keeps its old views
        // until the next scroll.
        findStickyViews();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        isChanged = true;
        // Only the pinned list is recomputed here; the repaint task schedules the redraw.
        doTheStickyThing();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {  //dispatchDraw是真正绘制时遍历子view进行draw所在的方法
        super.dispatchDraw(canvas);//先调用父类方法先画原正常view

        //然后自己画要置顶的header
        if (mCurrentlyStickingViews == null || mCurrentlyStickingViews.size() == 0) {
            return;
        }
        canvas.save();
        // Adding getScrollY moves the origin to the visible top edge, so the copies stay still on
        // screen while the content under them scrolls.
        canvas.translate(getPaddingLeft(), getScrollY() + getPaddingTop());
        for (int i = 0; i < mCurrentlyStickingViews.size(); i++) {
            canvas.save();
            View view = mCurrentlyStickingViews.get(i);
            //把canvas的切割出一个矩形，只在该矩形范围内绘制界面，在这里也就是刚好要绘制头头view及其高、左边距宽度
            canvas.clipRect(getLeftForViewRelativeOnlyChild(view), getHeightStickingView(view),
                    getRightForViewRelativeOnlyChild(view), getHeightStickingView(view) + view.getHeight());
            canvas.translate(getLeftForViewRelativeOnlyChild(view),getHeightStickingView(view)); //移动画布使view从（0，0）开始画log
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handle = false;
        int handleIndex = 0;
        // The hit test runs on ACTION_DOWN. Its shift is kept for the rest of the same gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handle = true;
            mTouchOffsetY = 0;
        }
        // True only on ACTION_DOWN; later events of the gesture reuse the offset chosen then.
        if (handle) {
            if (mCurrentlyStickingViews != null && mCurrentlyStickingViews.size() > 0) {
                handle = true;
            } else {
                handle = false;
            }
            if (handle) {
                for (int i = 0; i < mCurrentlyStickingViews.size(); i++) {
                    View view = mCurrentlyStickingViews.get(i);
                    // Screen y is tested against the bottom of each stacked copy in order, and the
                    // first match wins: with a first copy 80 high, a touch at y 50 hits index 0.
                    if (ev.getY() <= view.getHeight() + getHeightStickingView(view) &&
                            ev.getX() >= getLeftForViewRelativeOnlyChild(view) &&
                            ev.getX() <= getRightForViewRelativeOnlyChild(view)) {
                        handleIndex = i;
                        handle = true;
                        break;
                    }
                    // Stays false unless a later copy matches.
                    handle = false;
                }
            }
        }
        if (handle) {
            View stickyView = mCurrentlyStickingViews.get(handleIndex);
            // Maps the copy's screen position onto the real view: top 560, scrollY 600 and nothing
            // above give -40, so a touch at y 10 becomes -30, which the scroll view turns into
            // content y 570, ten pixels into the real view.
            mTouchOffsetY = getTopForViewRelativeOnlyChild(stickyView) - getScrollY() - getHeightStickingView(stickyView);
        }
        // Applied to every event, with 0 when no copy was hit.
        ev.offsetLocation(0, mTouchOffsetY);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 使所有的sticky view 知道自己置顶需要依赖依赖自己的父对象的哪个对象
     */
    protected void findStickyViews() {
        mStickyViewList = new ArrayList<>();
        // Only the first child is scanned, so sticky views must be its descendants.
        findStickyViews(getChildAt(0),null);
    }

    /**
     * A tagged view becomes a node and its own subtree is not searched. Inside a group, a tagged
     * child becomes the parent node for sticky views found in later untagged siblings: children [A
     * sticky, B holding C sticky] give node A with child C.
     */
    private void findStickyViews(View view,StickyView parentSticky) {//遍历子view
        String tag = (String) view.getTag();
        // Children reach this call only when untagged, so this branch fires only for the scroll
        // view's direct child.
        if (tag != null && tag.contains(STICKY_TAG)) {//就找到了要置顶的view并加入其父亲view
            if (parentSticky == null) {
                mStickyViewList.add(new StickyView(view));
            } else {
                parentSticky.addChild(new StickyView(view));
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            StickyView lastSticky = parentSticky;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String childTag = (String) child.getTag();
                if (childTag != null && childTag.contains(STICKY_TAG)) {
                    lastSticky = new StickyView(child);
                    if (parentSticky != null) {
                        parentSticky.addChild(lastSticky);
                    } else {
                        mStickyViewList.add(lastSticky);
                    }
                } else {
                    findStickyViews(child,lastSticky);
                }
            }
        }
    }

    /**
     * 处理置顶
     */
    protected void doTheStickyThing() {
        // Filled during the walk, and getHeightStickingView reads it meanwhile, so each
        // candidate's stack height counts only the levels already chosen.
        mCurrentlyStickingViews = new ArrayList<>();
        doTheStickyThing(mStickyViewList);
    }

    private void doTheStickyThing(List<StickyView> viewList) {
        if (viewList == null) {
            return;
        }
        //完成视图中位置高度的对比，关系到是否悬浮在头部，还要关系到是否要被推走
        View lastTopView = null;
        StickyView lastTopStickyView = null;
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i).getView();
            // The last sibling keeps nextTop at 0, so nothing pushes it off and it stays pinned
            // once distance is at most 0.
            int nextTop = 0;
            if (i < viewList.size() - 1) {//get nextView's top,和当前view相对自己的上一级父view的绝对位置
                View nextView = viewList.get(i + 1).getView();
                nextTop = getTopForViewRelativeOnlyChild(nextView) - getScrollY() -  //ScrollView's scrollY is total scrolled Y
                        getHeightStickingView(nextView) - view.getHeight(); //使上位view没被遮挡
            }
            // Example: scrollY 570, top 560, no stack gives 560-570-0 = -10, so it sticks: its top
            // has passed the place where its copy is drawn. If the next view is at 700 and scrollY
            // reaches 630, nextTop is 700-630-0-80 = -10 for a view 80 high. The current view drops
            // there, and the next one sticks once its own top reaches that place at scrollY 700.
            int distance = getTopForViewRelativeOnlyChild(view) - getScrollY() -  //整个view滑动除去已经显示了的头头header view ?
                    getHeightStickingView(view);

            // The last sibling meeting both tests wins, which is the lowest one whose top has
            // reached the stack.
            if (distance <= 0 && nextTop >= 0) { //找到当前想要显示的view，在nextTop>0是为了下一个view正要推走上一个时，view的顶部已经超出了边界，mean,已经没有可显示的内容了
                lastTopView = view;
                lastTopStickyView = viewList.get(i);
            }
        }
        if (lastTopView != null) {//find!
            mCurrentlyStickingViews.add(lastTopView);
            // Descends into the chosen node's children; a leaf gives null, which the check at the
            // top stops.
            doTheStickyThing(lastTopStickyView.getList());//同样的要找到代表对当前view有依赖的view集合的StickyView对象
        }
    }


    /** 在当前view之上的view覆盖的高度，a方法，慢 */
    private int getHeightStickingView(View view) {
        // Sums pinned heights before the view in list order: for a stack [A 80, B 40] it gives 80
        // for B and 120 for a view not pinned.
        int height = 0;
        for (int i = 0; i < mCurrentlyStickingViews.size(); i++) {
            View stickingView = mCurrentlyStickingViews.get(i);
            if (view == stickingView) {
                break;
            }
            height += stickingView.getHeight();
        }
        return height;
    }

    /** 所有函置顶的view覆盖的高度，b方式，快 */
    private int getAllStickingViewHeight() {
        int height = 0;
        for (int i = 0; i < mCurrentlyStickingViews.size(); i++) {
            height += mCurrentlyStickingViews.get(i).getHeight();
        }
        return height;
    }

    /**
     * scroll to the top of the view
     * (1.only use when the view is sticky view's child
     * @param view the target view
     */
    public void scrollToView(View view) {
        if (view == null) {
            return;
        }
        // If the view is not inside the child, the parent walk throws and the scroll position
        // stays as it is.
        int topForViewRelativeOnlyChild = getScrollY();
        try {
            topForViewRelativeOnlyChild = getTopForViewRelativeOnlyChild(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The horizontal scroll is always reset to 0.
        scrollTo(0, topForViewRelativeOnlyChild);
    }

    /**
     * when the target view is sticky view's child and the parent is not the sticky view's entire container,
     * child.getTop() is the distance between child and it's parent
     * @return the distance between sticky view's entire container and the child if the child is sticky view's child
     */
    private int getTopForViewRelativeOnlyChild(View child) {
        int top = child.getTop();
        // Adds each ancestor's top up to the scroll view's child: top 20 inside a group at 500
        // gives 520. The view must be a descendant of that child.
        while (child.getParent() != getChildAt(0)) {
            child = (View) child.getParent();
            top += child.getTop();
        }
        return top;
    }

    private int getLeftForViewRelativeOnlyChild(View child) {
        int left = child.getLeft();
        while (child.getParent() != getChildAt(0)) {
            child = (View) child.getParent();
            left += child.getLeft();
        }
        return left;
    }

    private int getRightForViewRelativeOnlyChild(View child) {
        int right = child.getRight();
        while (child.getParent() != getChildAt(0)) {
            child = (View) child.getParent();
            // getRight is parent-relative like getLeft, so ancestors add their left offsets, just
            // as in the left walk.
            right += child.getLeft();
        }
        return right;
    }

}
