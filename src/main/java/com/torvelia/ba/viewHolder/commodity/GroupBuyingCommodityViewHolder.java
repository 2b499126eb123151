/*
 * Fills a group-buying commodity card: its image, at most one hot or new badge, a minimum-order
 * label built from the batch limit, the name, and a price with an enlarged integer part. Tapping
 * the card root opens CommodityInfoActivity for the bound commodity.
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
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class GroupBuyingCommodityViewHolder extends RecyclerAdapter.ViewHolder<Commodity> {
    public GroupBuyingCommodityViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_min_num)
    TextView tv_min_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected void onBind(Commodity data) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), data.getImg(), im_image);
        // Resets both badges because a recycled holder keeps the old item's visibility.
        tv_hot.setVisibility(View.GONE);
        tv_new.setVisibility(View.GONE);
        // Hot takes priority over new. Non-positive flags show no badge.
        if (data.getIsHot() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
        } else if (data.getIsNew() > 0) {
            tv_new.setVisibility(View.VISIBLE);
        }
        // The batch limit is formatted through %s, so any type prints in its string form. For
        // example, 10 yields "10份起订".
        tv_min_num.setText(String.format("%s份起订", data.getBatchLimit()));

        tv_name.setText(data.getName());

        // The price is appended through Java string conversion, without a formatting helper.
        String prices = "¥" + data.getPrice();

        // Enlarge the integer part of the price
        SpannableString spannableString = new SpannableString(prices);
        // Enlarges the text between the currency sign and the first dot by 1.5. For "¥25.0" that
        // covers indexes 1 to 3, the "25".
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, prices.indexOf("."),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_price.setText(spannableString);
    }

    @OnClick(R.id.layout_root)
    void showInfo() {
        // Uses the id of the commodity last passed to onBind.
        CommodityInfoActivity.show(mView.getContext(), mData.getId());
    }

}
