/*
 * Tree node pairing a sticky view with the sticky views nested under it; the child list is created
 * on the first addChild, so leaves return null from getList.
 */
package com.landeto.common.widget.stickyScroll;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class StickyView {
    private View view;
    private List<StickyView> list;

    public StickyView(View view) {
        this.view = view;
    }

    public void addChild(StickyView view) {
        if (list == null) {
            list = new ArrayList<StickyView>();
        }
        list.add(view);
    }

    public List<StickyView> getList() {
        return list;
    }

    public View getView() {
        return view;
    }
}
