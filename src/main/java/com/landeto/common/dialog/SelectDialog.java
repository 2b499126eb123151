/*
 * Shows the list from a caller-supplied RecyclerAdapter inside a full-screen PopupWindow, with an
 * optional title above it. Each constructor stores the context, adapter, layout manager and title,
 * then calls init, which inflates the layout and builds the window once. After that, show and
 * dismiss only open and close that same window. Tapping the popup's root view closes it.
 */
package com.landeto.common.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landeto.common.R;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * Description： 选择对话框
 */

public class SelectDialog implements View.OnClickListener {

    private boolean isFirst = true;
    private String title;
    private LinearLayout layout_container;
    private PopupWindow popupWindow;
    private Context context;
    private View popupView;
    private RecyclerView recycler;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerAdapter adapter;

    /**
     * Uses a vertical LinearLayoutManager and leaves title null, so the title view is hidden.
     */
    public SelectDialog(Context context, RecyclerAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.layoutManager = new LinearLayoutManager(context);
        init();
    }

    public SelectDialog(Context context, RecyclerAdapter adapter, RecyclerView.LayoutManager layoutManager, String title) {
        this.context = context;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.title = title;
        // init must run last, because it reads the adapter, the layout manager and the title while
        // building the views.
        init();
    }

    public SelectDialog(Context context, RecyclerAdapter adapter, String title) {
        this.context = context;
        this.adapter = adapter;
        this.layoutManager = new LinearLayoutManager(context);
        this.title = title;
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_select, null);
        popupView.setOnClickListener(this);
        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(layoutManager);
        if (isFirst) {
            isFirst = false;
        }
        recycler.setAdapter(adapter);
        TextView tv_title = popupView.findViewById(R.id.tv_title);
        // A null or "" title both count as empty, so the title row is removed and the list starts
        // at the top.
        if (TextUtils.isEmpty(title)) tv_title.setVisibility(View.GONE);
        else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        layout_container = popupView.findViewById(R.id.layout_container);
        // The window fills the screen in both directions, so the inflated root acts as a backdrop
        // around the list.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可触摸弹出框以外
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View v) {
        // The anchor view only provides the window token; since the window is match_parent in both
        // directions, zero offsets place it over the whole screen.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only taps on the root itself dismiss. Clicks consumed by child views, such as list
        // items, never reach this listener.
        if (v == popupView) {
            dismiss();
        }
    }
}
