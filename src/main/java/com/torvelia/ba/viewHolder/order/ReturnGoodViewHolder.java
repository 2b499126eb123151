/*
 * Fills one returned-goods row from a ReturnGood: shop name, status text, image, name, a spec line
 * and a price. It then uses the delivery type to decide whether the extra delivery rows are shown.
 * ReturnGoodViewHolder_ViewBinding assigns the view fields. onBind only reads the item and writes
 * to those views.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.ReturnGood;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.utils.DeliveryTypeUtil;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class ReturnGoodViewHolder extends RecyclerAdapter.ViewHolder<ReturnGood> {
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
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.layout_is_random)
    LinearLayout layout_is_random;
    @BindView(R.id.tv_is_random)
    TextView tv_is_random;

    public ReturnGoodViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(ReturnGood returnGood) {
        tv_shop_name.setText(returnGood.getShopName());
        tv_status.setText(returnGood.getStatusDesc());
        GlideUtil.displayImageCenterCrop(mView.getContext(), returnGood.getImage(), im_image);
        tv_commodity_name.setText(returnGood.getName());
        // The spec line starts with a label and adds each spec's text after a single space. For
        // example, specs "Red" and "XL" give the label followed by " Red XL".
        StringBuilder specBuilder = new StringBuilder("规格:");
        for (Spec spec : returnGood.getSpecs()) {
            specBuilder.append(" ").append(spec.getText());
        }
        tv_spec.setText(specBuilder.toString());
        // The price is shown after a yen sign and a space, in the format produced by
        // NumberFormat.doubleFormatNum.
        tv_price.setText(String.format("¥ %s", NumberFormat.doubleFormatNum(returnGood.getPrice())));

        // Any delivery type above zero switches to the delivery layout. The quantity becomes num ×
        // repeatNum, so 2 and 3 give "2 × 3", and the type, date-range and random rows are made
        // visible.
        if (returnGood.getDeliveryType() > 0) {
            tv_num.setText(String.format("%s × %s", returnGood.getNum(), returnGood.getRepeatNum()));
            layout_type.setVisibility(View.VISIBLE);
            tv_type.setText(DeliveryTypeUtil.getTypeName(returnGood.getDeliveryType()));
            layout_time.setVisibility(View.VISIBLE);
            // Start and end times are multiplied by 1000L before formatting, so they are treated
            // as seconds and turned into milliseconds. The L makes the product a long even if the
            // getters return int.
            tv_time.setText(String.format("%s 至 %s", DateFormatUtils.long2Str(returnGood.getStartTime() * 1000L, false),
                    DateFormatUtils.long2Str(returnGood.getEndTime() * 1000L, false)));
            layout_is_random.setVisibility(View.VISIBLE);
            // Any isRandom above zero shows the yes text; zero or a negative value shows the no
            // text.
            if (returnGood.getIsRandom() > 0) {
                tv_is_random.setText("是");
            } else {
                tv_is_random.setText("否");
            }
        } else {
            tv_num.setText(String.valueOf(returnGood.getNum()));
            layout_type.setVisibility(View.GONE);
            layout_time.setVisibility(View.GONE);
            layout_is_random.setVisibility(View.GONE);
        }

    }
}
