/*
 * Shows one commodity as a single image cell in a shop row's nested grid. The binding class
 * injects the image view before onBind runs.
 */
package com.torvelia.ba.viewHolder.classification;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Commodity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class ShopCommodityViewHolder extends RecyclerAdapter.ViewHolder<Commodity> {

    public ShopCommodityViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Filled in by ShopCommodityViewHolder_ViewBinding from the cell layout's im_commodity view.
     */
    @BindView(R.id.im_commodity)
    ImageView im_commodity;

    @Override
    protected void onBind(Commodity data) {
        // Loads the commodity image through GlideUtil, centre-cropped to fill the view.
        GlideUtil.displayImageCenterCrop(mView.getContext(), data.getImg(), im_commodity);
    }
}
