/*
 * Gives every item half the space on each side, so two neighbours end up space pixels apart. It
 * also leaves half a space around the outer edges.
 */
package com.landeto.common.widget.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每个条目四周各留一半间距，相邻条目之间共 space 像素。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        // An odd space splits unevenly: space 5 gives 2 on the left and top and 3 on the right and
        // bottom, so neighbours still sum to 5.
        outRect.set(half, half, space - half, space - half);
    }
}
