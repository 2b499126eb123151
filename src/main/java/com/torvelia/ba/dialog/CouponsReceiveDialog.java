/*
 * Shows a full-screen popup at the bottom of a given view, holding a list of coupons built once in
 * the constructor. A row tap goes through the adapter's listener to the caller's onReceive, and
 * the popup stays open. The caller refreshes rows through notifyDataSetChanged. Tapping the root
 * outside the panel closes the popup.
 */
package com.torvelia.ba.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.viewHolder.dialog.CouponReceiveViewHolder;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

/**
 * Bottom popup listing the coupons a shop gives away. Tapping a coupon asks for it through the
 * callback. The list is the caller's own: the caller changes it and calls notifyDataSetChanged.
 */
public class CouponsReceiveDialog implements View.OnClickListener {
    /**
     * Called on each row tap with that row's coupon; nothing in this class marks the coupon as
     * received.
     */
    public interface CallBack {
        void onReceive(Coupon coupon);
    }

    private CallBack callBack;

    private Context context;
    private View popupView;
    private PopupWindow popupWindow;
    private FrameLayout layout_root;
    private View layout_container;
    private RecyclerView recycler;
    private RecyclerAdapter<Coupon> adapter;
    private List<Coupon> list;

    public CouponsReceiveDialog(Context context, List<Coupon> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_coupons_receive, null);
        layout_root = popupView.findViewById(R.id.layout_root);
        layout_root.setOnClickListener(this);

        // Absorbs taps inside the panel so they don't reach layout_root, which would close the
        // popup.
        layout_container = popupView.findViewById(R.id.layout_container);
        layout_container.setOnClickListener(this);

        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new RecyclerAdapter<Coupon>() {
            @Override
            protected ViewHolder<Coupon> onCreateViewHolder(View root, int viewType) {
                // Rows get no callback of their own; clicks arrive only through the adapter
                // listener set below.
                return new CouponReceiveViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Coupon coupon) {
                return R.layout.cell_coupons_receive_dialog_item;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<Coupon>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Coupon> holder, Coupon coupon) {
                // super runs first, so the adapter's default item handling happens before the
                // callback.
                super.onItemClick(holder, coupon);
                callBack.onReceive(coupon);
            }
        });
        adapter.setDataList(list);

        // At match-parent size layout_root fills the screen, so a tap beside the panel reaches
        // onClick and closes the popup.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable gives the popup key events such as back; outside-touchable lets a touch
        // outside its window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View root) {
        // The list may have been refilled since the popup was built.
        adapter.notifyDataSetChanged();
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Call after changing coupons in the list, for example after one has been received, so the
     * open popup redraws them.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the root closes the popup; layout_container shares this listener but fails the
        // check, so a tap on the panel does nothing.
        if (v == layout_root) {
            dismiss();
        }
    }
}
