/*
 * A full-screen bottom popup that lists the user's addresses and routes each action through its
 * CallBack. Each row's view holder calls back into select or edit. select hands over an address
 * whose isMatch is positive; a non-matching address instead triggers a shop lookup and replaces
 * this popup with a FeedbackAddressDialog. Adding or editing an address opens AddressEditActivity,
 * signals isNeedShowAgain and closes this popup. show must run before any row is tapped, because
 * it stores the anchor view that the feedback popup reuses.
 */
package com.torvelia.ba.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.AddressEditActivity;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.ShopNetHelper;
import com.torvelia.ba.viewHolder.dialog.SelectAddressDialogViewHolder;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class SelectAddressDialog implements SelectAddressDialogViewHolder.CallBack, View.OnClickListener {
    private Context context;
    private List<Address> list;
    private RecyclerAdapter<Address> adapter;
    private RecyclerView recycler;
    private PopupWindow popupWindow;
    private View popupView;
    private View locationView;
    private FrameLayout layout_root;
    private View layout_container;
    private LinearLayout layoutAddAddress;
    private CallBack callBack;
    private int cId;
    private int sId;
    private int type;
    /**
     * Set by the first non-matching selection and never cleared, so each instance starts at most
     * one shop lookup.
     */
    private Address address;

    /**
     * @param context  上下文
     * @param list     地址列表
     * @param callBack 回调
     */
    public SelectAddressDialog(Context context, List<Address> list, int cId, int sId, int type, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        this.cId = cId;
        this.sId = sId;
        this.type = type;
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_select_address, null);

        layout_root = popupView.findViewById(R.id.layout_root);
        layout_root.setOnClickListener(this);

        layout_container = popupView.findViewById(R.id.layout_container);
        // Made clickable with no matching branch in onClick, so taps inside the panel are taken
        // here and do not reach layout_root, which would dismiss.
        layout_container.setOnClickListener(this);

        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new RecyclerAdapter<Address>() {
            @Override
            protected ViewHolder<Address> onCreateViewHolder(View root, int viewType) {
                return new SelectAddressDialogViewHolder(root, SelectAddressDialog.this);
            }

            @Override
            protected int getItemViewType(int position, Address o) {
                return R.layout.cell_select_address_dialog_item;
            }
        });
        adapter.setDataList(list);
        //添加地址
        layoutAddAddress = popupView.findViewById(R.id.layout_add_address);
        layoutAddAddress.setOnClickListener(this);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 可以聚焦
        popupWindow.setOutsideTouchable(true);// 点击外部消失
    }

    public void show(View parent) {
        this.locationView = parent;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void select(final Address address) {
        // Clears the flag on every listed address so that only the tapped one is marked selected.
        for (Address address1 : list) {
            address1.setSelect(false);
        }
        address.setSelect(true);
        // A positive isMatch returns the address straight to the caller; zero or a negative value
        // takes the shop-lookup path below.
        if (address.getIsMatch() > 0) {
            callBack.onSelect(address);
            popupWindow.dismiss();
        } else {
            if (this.address != null) {
                return;
            }
            this.address = address;
            // 地址不匹配时查询附近店铺并显示反馈弹窗
            ShopNetHelper.getShopByAddress(context, address.getId(), type, new NetCallBack<List<Shop>>() {
                @Override
                protected void onSuccess(List<Shop> list) {
                    // The new popup is built on the anchor's context and shown at the same anchor,
                    // using this dialog's cId and sId and the chosen address id as aId; this popup
                    // closes once it is open.
                    new FeedbackAddressDialog(locationView.getContext(), cId, sId, address.getId(), list).show(locationView);
                    dismiss();
                }

                @Override
                public void onFailure(String message) {
                    // On failure this popup still closes, and because this.address stays set, any
                    // later non-matching pick on this instance returns early.
                    MyApp.getInstance().showToast(message);
                    dismiss();
                }
            });
        }

    }

    @Override
    public void edit(Address address) {
        AddressEditActivity.show(context, address);
        // The caller is signalled through isNeedShowAgain before the popup closes; adding a new
        // address below follows the same sequence.
        callBack.isNeedShowAgain();
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == layoutAddAddress) {
            AddressEditActivity.show(context, new Address());
            callBack.isNeedShowAgain();
            popupWindow.dismiss();
        } else if (v == layout_root) {
            dismiss();
        }
    }

    /**
     * 地址选择回调
     */
    public interface CallBack {

        void onSelect(Address address);

        void isNeedShowAgain();
    }
}
