/*
 * Puts the space before every item except the first. It goes on the left in horizontal linear
 * layouts and on top in every other layout.
 */
package com.landeto.common.widget.recycler;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 只在相邻条目之间留 space 像素，首个条目前不留。
 */
public class SpaceMiddleItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceMiddleItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 is the first item; a view with no adapter position (NO_POSITION, which is -1)
        // also gets no space.
        if (parent.getChildAdapterPosition(view) <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Layout managers that are not linear, such as grids, get the vertical offset.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(space, 0, 0, 0);
        } else {
            outRect.set(0, space, 0, 0);
        }
    }
}
