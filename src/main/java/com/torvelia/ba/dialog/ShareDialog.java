/*
 * Shows a full-screen bottom popup with two share targets and reports the choice to CallBack as 0
 * for the friend row or 1 for the circle-of-friends row. Every click that onClick handles
 * dismisses the popup, including taps on the backdrop, which report nothing.
 */
package com.torvelia.ba.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvelia.ba.R;

public class ShareDialog implements View.OnClickListener {
    public interface CallBack {
        // 0 朋友 1 朋友圈
        void selectFlag(int type);
    }

    private CallBack callBack;
    private PopupWindow popupWindow;
    private View popupView;
    private TextView tv_btn_cancel;
    private LinearLayout layout_to_friend;
    private LinearLayout layout_to_circle_of_friends;


    /**
     * init runs before callBack is assigned, which works because callBack is only read later,
     * inside onClick.
     */
    public ShareDialog(Context context, CallBack callBack) {
        init(context);
        this.callBack = callBack;
    }


    private void init(Context context) {
        popupView = View.inflate(context, R.layout.dialog_share, null);
        popupView.setOnClickListener(this);

        layout_to_friend = popupView.findViewById(R.id.layout_to_friend);
        layout_to_friend.setOnClickListener(this);
        layout_to_circle_of_friends = popupView.findViewById(R.id.layout_to_circle_of_friends);
        layout_to_circle_of_friends.setOnClickListener(this);
        tv_btn_cancel = popupView.findViewById(R.id.tv_btn_cancel);

        // 创建
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View mainLayout) {
        popupWindow.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the two share rows report a choice. Any other handled view, such as the backdrop,
        // skips straight to dismiss.
        if (v == layout_to_friend) {
            callBack.selectFlag(0);
        } else if (v == layout_to_circle_of_friends) {
            callBack.selectFlag(1);
        }
        popupWindow.dismiss();
    }
}
