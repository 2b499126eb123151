/*
 * Fills a general commodity card: its image, at most one of the hot or new badges, an optional
 * shop name, the name, and a price with an enlarged integer part. The price text passes through
 * NumberFormat.double2Str before the span is applied. Tapping the card root opens
 * CommodityInfoActivity for the bound commodity.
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
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class CommodityViewHolder extends RecyclerAdapter.ViewHolder<Commodity> {
    public CommodityViewHolder(View itemView) {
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
        // Both badges are reset first because recycled holders keep the previous item's
        // visibility.
        tv_hot.setVisibility(View.GONE);
        tv_new.setVisibility(View.GONE);
        // Hot wins over new. Flags of zero or below leave both badges hidden.
        if (data.getIsHot() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
        } else if (data.getIsNew() > 0) {
            tv_new.setVisibility(View.VISIBLE);
        }

        // A null or empty shop name hides the label instead of showing a blank line.
        if (TextUtils.isEmpty(data.getShopName())) {
            tv_shop_name.setVisibility(View.GONE);
        } else {
            tv_shop_name.setVisibility(View.VISIBLE);
            tv_shop_name.setText(data.getShopName());
        }
        tv_name.setText(data.getName());

        // The formatted price gets the currency sign in front, so the integer digits start at
        // index 1.
        String prices = "¥" + NumberFormat.double2Str(data.getPrice());

        // Enlarge the integer part of the price
        SpannableString spannableString = new SpannableString(prices);
        // Enlarges everything from index 1 to the first dot by 1.5. For "¥8.00" the dot sits at
        // index 2, so only "8" grows.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, prices.indexOf("."),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_price.setText(spannableString);
    }

    @OnClick(R.id.layout_root)
    void showInfo() {
        // Opens the detail screen with the id of the commodity last bound.
        CommodityInfoActivity.show(mView.getContext(), mData.getId());
    }

}
