/*
 * Binds a search-result commodity into a row: the image loaded center-cropped, the name, and a
 * formatted price whose integer part is enlarged.
 */
package com.torvelia.ba.viewHolder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Commodity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class SearchCommodityViewHolder extends RecyclerAdapter.ViewHolder<Commodity>{
    @BindView(R.id.im_image)
    ImageView im_image;

    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    public SearchCommodityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Commodity commodity) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), commodity.getImg(), im_image);

        tv_commodity_name.setText(commodity.getName());

        // With the "¥ %s" pattern, index 1 is the space, so the 1.5x span covers the space and the
        // integer digits. E.g. "¥ 12.50" enlarges " 12" (indexes 1 to 4). The formatted number
        // must contain a "." for indexOf to give a valid span end.
        String price = String.format("¥ %s", NumberFormat.doubleFormatNum(commodity.getPrice()));
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(sizeSpan, 1, price.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString);
    }
}
