/*
 * Fills one product row inside an order-list item with the image, name, spec line and price, where
 * the integer part of the price is enlarged. For products with a positive delivery type it also
 * shows the type name and the quantities. The annotated fields are filled by the matching
 * _ViewBinding class.
 */
package com.torvelia.ba.viewHolder.order;

import android.text.Spannable;
import android.text.SpannableString;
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
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class OrderListCommodityViewHolder extends RecyclerAdapter.ViewHolder<OrderCommodity> {
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.layout_type)
    LinearLayout layout_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.layout_total_num)
    LinearLayout layout_total_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;


    public OrderListCommodityViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    protected void onBind(OrderCommodity bean) {
        GlideUtil.displayImageCenterCrop(mView.getContext(),bean.getImage(),im_image);
        tv_commodity_name.setText(bean.getName());
        // The specs follow the "规格:" label, each preceded by a space. For example, the specs "Red"
        // and "L" give "规格: Red L". An empty spec list leaves only the label.
        StringBuilder builder = new StringBuilder();
        builder.append("规格:");
        for (Spec s:bean.getSpecs()) {
            builder.append(" ");
            builder.append(s.getText());
        }
        tv_spec.setText(builder.toString());
        String money ="¥"+ NumberFormat.double2Str(bean.getSinglePrice());
        SpannableString spannableString = new SpannableString(money);
        // The span starts at 1 to skip the ¥ sign and ends at the decimal point, so only the
        // integer part is enlarged. For example, if double2Str gives "12.50", the text is "¥12.50"
        // and indices 1 to 3 cover "12".
        spannableString.setSpan(new RelativeSizeSpan(1.5f),1,money.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString);
        // The type, the total and the per-delivery count are shown only for a positive delivery
        // type. Both branches set all three visibilities because a recycled row would otherwise
        // keep the previous product's state.
        if(bean.getDeliveryType()>0){
            layout_total_num.setVisibility(View.VISIBLE);
            // repeatNum fills the total. singleNum is shown with a multiplication sign, so a
            // singleNum of 2 gives "×2".
            tv_total_num.setText(String.valueOf(bean.getRepeatNum()));
            layout_type.setVisibility(View.VISIBLE);
            tv_type.setText(DeliveryTypeUtil.getTypeName(bean.getDeliveryType()));
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(String.format("×%s",bean.getSingleNum()));
        }else{
            layout_total_num.setVisibility(View.GONE);
            layout_type.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        }

    }
}
