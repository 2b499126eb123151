/*
 * Binds one ordered commodity into a list row: the image, name, a spec line built from its specs,
 * and a price whose digits before the decimal point are drawn larger. A positive delivery type
 * also shows four detail rows (quantity, delivery type name, time range and a yes/no flag). Zero
 * or a negative value hides all four. The view fields are filled through the companion binding
 * class before onBind reads them.
 */
package com.torvelia.ba.viewHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.utils.DeliveryTypeUtil;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class OrderCommodityViewHolder extends RecyclerAdapter.ViewHolder<OrderCommodity>{
    @BindView(R.id.im_image)
    ImageView im_image;

    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;

    @BindView(R.id.tv_spec)
    TextView tv_spec;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.layout_single_num)
    LinearLayout layout_single_num;

    @BindView(R.id.tv_single_num)
    TextView tv_single_num;

    @BindView(R.id.layout_type)
    LinearLayout layout_type;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.layout_time)
    LinearLayout layout_time;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.layout_is_random)
    LinearLayout layout_is_random;

    @BindView(R.id.tv_is_random)
    TextView tv_is_random;

    /**
     * Taken once from the item view in the constructor, so every bind reuses it for image loading
     * and color lookup.
     */
    private Context context;
    public OrderCommodityViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    protected void onBind(OrderCommodity orderCommodity) {
        GlideUtil.displayImageCenterCrop(context, orderCommodity.getImage(), im_image);

        tv_commodity_name.setText(orderCommodity.getName());

        // Each spec text is appended after the label with a leading space; e.g. specs "Red" and
        // "L" give "规格: Red L", and an empty list leaves only the label.
        StringBuilder sb = new StringBuilder("规格:");
        for (Spec spec : orderCommodity.getSpecs()) {
            sb.append(" ").append(spec.getText());
        }
        tv_spec.setText(sb.toString());

        // The whole string is colored red, and the span from index 1 up to the first "." is
        // enlarged 1.5 times. E.g. "¥12.50" enlarges "12" (indexes 1 to 3) and leaves the symbol
        // and decimals at normal size. The text needs a "." after the symbol for this span end to
        // be valid.
        String s = "¥" + orderCommodity.getSinglePrice();
        SpannableString ss = new SpannableString(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red));
        ss.setSpan(colorSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan spSp = new RelativeSizeSpan(1.5f);
        ss.setSpan(spSp, 1, s.indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(ss);

        // Both branches set the visibility of all four detail rows, so the row never depends on
        // what an earlier bind of this holder left behind.
        if (orderCommodity.getDeliveryType() > 0) {
            layout_single_num.setVisibility(View.VISIBLE);
            tv_single_num.setText(String.valueOf(orderCommodity.getSingleNum()));
            layout_type.setVisibility(View.VISIBLE);
            tv_type.setText(DeliveryTypeUtil.getTypeName(orderCommodity.getDeliveryType()));
            layout_time.setVisibility(View.VISIBLE);
            tv_time.setText(String.format("%s 至 %s", orderCommodity.getStartTime(), orderCommodity.getEndTime()));
            layout_is_random.setVisibility(View.VISIBLE);
            // Any positive flag shows "是"; zero or a negative value shows "否".
            if (orderCommodity.getIsRandom() > 0) {
                tv_is_random.setText("是");
            } else {
                tv_is_random.setText("否");
            }
        } else {
            layout_single_num.setVisibility(View.GONE);
            layout_type.setVisibility(View.GONE);
            layout_time.setVisibility(View.GONE);
            layout_is_random.setVisibility(View.GONE);
        }
    }
}
