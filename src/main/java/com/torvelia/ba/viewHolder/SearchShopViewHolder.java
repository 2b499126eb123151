/*
 * Binds a search-result shop into a row: its image center-cropped into im_shop, its name, and an
 * order-count line. Nothing here is conditional, so each bind overwrites all three views.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Shop;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class SearchShopViewHolder extends RecyclerAdapter.ViewHolder<Shop>{
    @BindView(R.id.im_shop)
    ImageView im_shop;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    public SearchShopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Shop shop) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), shop.getShopImg(), im_shop);

        tv_shop_name.setText(shop.getName());
        // %s takes the string form of whatever getOrders returns; e.g. 35 gives "35 人下单".
        tv_order_num.setText(String.format("%s 人下单", shop.getOrders()));
    }
}
