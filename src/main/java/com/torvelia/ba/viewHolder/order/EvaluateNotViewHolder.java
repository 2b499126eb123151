/*
 * Shows an order that still awaits an evaluation, with the shop image, the shop name and the
 * delivery person. Tapping the write button opens the evaluation screen for that order's id.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.EvaluateActivity;
import com.torvelia.ba.bean.Order;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateNotViewHolder extends RecyclerAdapter.ViewHolder<Order> {

    @BindView(R.id.im_shop)
    CircleImageView im_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_delivery_user)
    TextView tv_delivery_user;

    public EvaluateNotViewHolder(View view) {
        super(view);
    }

    @Override
    protected void onBind(Order item) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), item.getShopImg(), im_shop);
        tv_shop_name.setText(item.getShopName());
        tv_delivery_user.setText(item.getDeliveryUserName());
    }

    @OnClick(R.id.tv_btn_write_evaluation)
    void writeEvaluation() {
        // The id is read from mData when the tap happens, so the screen opens for whatever item
        // the holder holds at that moment.
        EvaluateActivity.show(mView.getContext(), mData.getId());
    }
}
