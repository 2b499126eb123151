/*
 * Fills a commodity card shown inside a shop page: its image, at most one hot or new badge, the
 * name, and a price with an enlarged integer part. It has no shop-name label. Tapping the card
 * root opens CommodityInfoActivity for the bound commodity.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.CommodityInfoActivity;
import com.torvelia.ba.bean.Commodity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class ShopCommodityViewHolder extends RecyclerAdapter.ViewHolder<Commodity> {
    public ShopCommodityViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected void onBind(Commodity data) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), data.getImg(), im_image);
        // Badges are hidden first because recycled holders keep the previous visibility.
        tv_hot.setVisibility(View.GONE);
        tv_new.setVisibility(View.GONE);
        // Hot wins over new. Values of zero or below show neither badge.
        if (data.getIsHot() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
        } else if (data.getIsNew() > 0) {
            tv_new.setVisibility(View.VISIBLE);
        }
        tv_name.setText(data.getName());

        // Formats the price with NumberFormat.double2Str, then prefixes the currency sign so the
        // digits begin at index 1.
        String prices = "¥" + NumberFormat.double2Str(data.getPrice());

        // Enlarge the integer part of the price
        SpannableString spannableString = new SpannableString(prices);
        // Scales index 1 up to the first dot by 1.5. For "¥199.90" the dot is at index 4, so "199"
        // is enlarged.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, prices.indexOf("."),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_price.setText(spannableString);
    }

    @OnClick(R.id.layout_root)
    void showInfo(){
        // Opens details for the commodity last bound.
        CommodityInfoActivity.show(mView.getContext(),mData.getId());
    }
}
