/*
 * Shows a full-screen popup at the bottom of a given view, with a titled list of coupons built
 * once in the constructor. Each row's view holder calls back onSelect. onSelect clears every
 * coupon's selected flag and sets the picked one. It then refreshes the list, hands the coupon to
 * the caller and closes the popup. Tapping the root outside the panel closes the popup without a
 * pick.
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
import android.widget.TextView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.viewHolder.dialog.CouponSelectViewHolder;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

/**
 * Bottom popup listing the coupons that can be used. Picking one marks it as the only selected
 * coupon, reports it and closes the popup.
 */
public class CouponSelectDialog implements View.OnClickListener, CouponSelectViewHolder.Callback {
    /**
     * Receives the picked coupon after its selected flag is set and before the popup closes.
     */
    public interface CallBack {
        void onSelect(Coupon coupon);
    }

    private CallBack callBack;

    private Context context;
    private View popupView;
    private PopupWindow popupWindow;
    private FrameLayout layout_root;
    private View layout_container;
    private TextView tv_title;
    private RecyclerView recycler;
    private RecyclerAdapter<Coupon> adapter;
    /**
     * The caller's list, kept by reference: onSelect changes the select flags on its elements.
     */
    private List<Coupon> list;
    private String title;

    public CouponSelectDialog(Context context, List<Coupon> list, String title, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.title = title;
        this.callBack = callBack;
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_coupon_select, null);
        layout_root = popupView.findViewById(R.id.layout_root);
        layout_root.setOnClickListener(this);

        // Absorbs taps inside the panel so they don't reach layout_root, which would close the
        // popup.
        layout_container = popupView.findViewById(R.id.layout_container);
        layout_container.setOnClickListener(this);

        tv_title = popupView.findViewById(R.id.tv_title);
        tv_title.setText(title);

        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Every row returns the same layout id as its view type and gets this dialog as its holder
        // callback.
        recycler.setAdapter(adapter = new RecyclerAdapter<Coupon>() {
            @Override
            protected ViewHolder<Coupon> onCreateViewHolder(View root, int viewType) {
                return new CouponSelectViewHolder(root, CouponSelectDialog.this);
            }

            @Override
            protected int getItemViewType(int position, Coupon coupon) {
                return R.layout.cell_coupon_select_dialog_item;
            }
        });
        adapter.setDataList(list);

        // At match-parent size layout_root covers the whole screen, so a tap anywhere beside the
        // panel lands on it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as back; outside-touchable lets a touch
        // outside its window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View root) {
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onSelect(Coupon data) {
        // The flags stay on the coupons, so the pick shows checked when the list is offered again.
        for (Coupon coupon : list) {
            coupon.setSelect(false);
        }
        data.setSelect(true);
        adapter.notifyDataSetChanged();
        callBack.onSelect(data);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == layout_root) {
            dismiss();
        }
    }
}
