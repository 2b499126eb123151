/*
 * Shows a full-screen bottom popup for sending address feedback. When a non-empty shop list is
 * given, it also lists those shops above the feedback button. init builds the whole view and the
 * PopupWindow once, from the constructor, so show and dismiss only open and close that window.
 * Tapping a shop opens its detail screen and closes the popup. Tapping the feedback button sends
 * cId, sId and aId through AddressNetHelper and closes only on success, while the close icon or
 * the backdrop closes it at once.
 */
package com.torvelia.ba.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.ShopInfoActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.net.AddressNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.viewHolder.SearchShopViewHolder;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈地址
 */
public class FeedbackAddressDialog implements View.OnClickListener {
    private Context context;
    private View layout_root;
    private PopupWindow popupWindow;
    private View popupView;
    private LinearLayout layout_feedback;
    private RecyclerView recycler;
    private RecyclerAdapter<Shop> shopAdapter;
    private List<Shop> shops = new ArrayList<>();
    /**
     * These ids are only passed to AddressNetHelper.feedbackAddress and are not read anywhere else
     * in this class.
     */
    private int sId;
    private int cId;
    private int aId;

    private TextView tv_btn_feedback;
    private ImageView tv_btn_close;
    private LinearLayout layout_dialog_root;// dialog的根视图
    private LinearLayout layout_data_root;// 数据根视图
    private View v_bottom_space;

    public FeedbackAddressDialog(Context context, int cId, int sId, int aId, List<Shop> shops) {
        this.context = context;
        this.cId = cId;
        this.sId = sId;
        this.aId = aId;
        // A null list keeps the empty ArrayList from the field initializer, so init can call
        // shops.size() without a null check.
        if (shops != null) {
            this.shops = shops;
        }
        init();
    }

    protected void init() {
        popupView = View.inflate(context, R.layout.dialog_feedback_address, null);

        layout_root = popupView.findViewById(R.id.layout_root);
        // A tap that no clickable child takes lands on this root, and onClick treats it as a
        // request to dismiss.
        layout_root.setOnClickListener(this);

        layout_dialog_root = popupView.findViewById(R.id.layout_dialog_root);
        layout_data_root = popupView.findViewById(R.id.layout_data_root);
        v_bottom_space = popupView.findViewById(R.id.v_bottom_space);
        layout_feedback = popupView.findViewById(R.id.layout_feedback);
        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(shopAdapter = new RecyclerAdapter<Shop>() {
            @Override
            protected ViewHolder<Shop> onCreateViewHolder(View root, int viewType) {
                return new SearchShopViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Shop shop) {
                return R.layout.cell_search_shop_item;
            }
        });
        shopAdapter.setDataList(shops);

        shopAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<Shop>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Shop> holder, Shop shop) {
                super.onItemClick(holder, shop);
                // Opens the detail screen for the tapped shop by its id, then closes this popup.
                ShopInfoActivity.show(context, shop.getId());

                dismiss();
            }
        });
        //有数据显示Recycler和调整距离
        if (shops.size() > 0) {
            layout_dialog_root.setBackgroundResource(R.drawable.dialog_bottom);
            layout_data_root.setVisibility(View.VISIBLE);
            v_bottom_space.setVisibility(View.GONE);
            //设置高度,宽度，并且设置底部距离
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);//左、上、右、下边距

            layout_feedback.setLayoutParams(layoutParams);
        }

        tv_btn_close = popupView.findViewById(R.id.tv_btn_close);
        tv_btn_close.setOnClickListener(this);
        tv_btn_feedback = popupView.findViewById(R.id.tv_btn_feedback);
        tv_btn_feedback.setOnClickListener(this);

        // MATCH_PARENT in both directions makes the popup cover the screen, so layout_root
        // receives taps outside the panel; being focusable lets the window take key events such as
        // Back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 可以聚焦
        popupWindow.setOutsideTouchable(true);// 点击外部消失
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The close icon and the backdrop simply dismiss, while the feedback button starts a
        // network request instead of closing right away.
        if ((v == tv_btn_close) || (v == layout_root)) {
            dismiss();
        } else if (v == tv_btn_feedback) {
            AddressNetHelper.feedbackAddress(context, cId, sId, aId, new NetCallBack<Integer>() {
                @Override
                protected void onSuccess(Integer integer) {
                    MyApp.getInstance().showToast("反馈成功！");
                    dismiss();
                }

                @Override
                public void onFailure(String message) {
                    MyApp.getInstance().showToast(message);
                }
            });
        }
    }
}
