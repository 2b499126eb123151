/*
 * Fills a collection-list card for one commodity: its image, at most one of the hot or new badges,
 * an optional shop name, the name, and a price with an enlarged integer part. Tapping the card
 * root opens CommodityInfoActivity for the bound commodity.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class CollectionCommodityViewHolder extends RecyclerAdapter.ViewHolder<Commodity> {
    public CollectionCommodityViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected void onBind(Commodity data) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), data.getImg(), im_image);
        // Both badges are hidden first because a recycled holder keeps the previous item's
        // visibility.
        tv_hot.setVisibility(View.GONE);
        tv_new.setVisibility(View.GONE);
        // Hot takes precedence, so an item flagged both hot and new shows only the hot badge.
        // Flags of zero or below show neither.
        if (data.getIsHot() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
        } else if (data.getIsNew() > 0) {
            tv_new.setVisibility(View.VISIBLE);
        }

        // A null or empty shop name hides the label, so no blank line takes up space.
        if (TextUtils.isEmpty(data.getShopName())) {
            tv_shop_name.setVisibility(View.GONE);
        } else {
            tv_shop_name.setVisibility(View.VISIBLE);
            tv_shop_name.setText(data.getShopName());
        }
        tv_name.setText(data.getName());

        // The price is appended through Java string conversion, with no separate formatting step.
        String prices = "¥" + data.getPrice();

        // Enlarge the integer part of the price
        SpannableString spannableString = new SpannableString(prices);
        // Scales the characters from index 1, just after the currency sign, up to the first dot by
        // 1.5. For "¥12.50" the dot is at index 3, so "12" is enlarged and ".50" stays normal
        // size.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, prices.indexOf("."),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_price.setText(spannableString);
    }

    @OnClick(R.id.layout_root)
    void showInfo(){
        // mData is the commodity last passed to onBind.
        CommodityInfoActivity.show(mView.getContext(),mData.getId());
    }

}
