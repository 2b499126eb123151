/*
 * Draws one specification option cell in a grid. The cell has a background that switches between
 * selected and unselected art, an image loaded through GlideUtil with center crop, and the option
 * text.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.CommoditySpecificationItem;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class SpecificationItemViewHolder extends RecyclerAdapter.ViewHolder<CommoditySpecificationItem> {
    @BindView(R.id.im_bg)
    ImageView im_bg;
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_value)
    TextView tv_value;

    public SpecificationItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(CommoditySpecificationItem data) {
        // Both branches set the background because a reused holder may still show the selected art
        // from an earlier item.
        if(data.isSelect()){
            im_bg.setImageResource(R.mipmap.im_specification_selected);
        }else{
            im_bg.setImageResource(R.mipmap.im_specification);
        }
        GlideUtil.displayImageCenterCrop(mView.getContext(),data.getImg(),im_image);
        tv_value.setText(data.getText());
    }
}
