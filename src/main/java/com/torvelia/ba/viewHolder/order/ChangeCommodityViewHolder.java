/*
 * Binds one commodity row of a change-commodity list. It loads the image, writes the name, joins
 * the spec texts after a label and shows the price with its integer part enlarged. It also copies
 * the item's selection flag into the checkbox.
 */
package com.torvelia.ba.viewHolder.order;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.ChangeCommodityInfo;
import com.torvelia.ba.bean.Spec;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class ChangeCommodityViewHolder extends RecyclerAdapter.ViewHolder<ChangeCommodityInfo.Commodity> {

    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.cb_select)
    CheckBox cb_select;

    public ChangeCommodityViewHolder(View view) {
        super(view);
    }

    @Override
    protected void onBind(ChangeCommodityInfo.Commodity item) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), item.getImage(), im_image);
        tv_commodity_name.setText(item.getName());
        StringBuilder _spec = new StringBuilder("规格:");
        List<Spec> specs = item.getSpecs();
        // Each spec adds a space and then its text, so specs "Red" and "L" give "规格: Red L". An
        // empty list leaves only the label.
        for (Spec spec : specs) {
            _spec.append(" ").append(spec.getText());
        }
        tv_spec.setText(_spec.toString());
        String _price = "¥" + item.getPrice();
        SpannableString price = new SpannableString(_price);
        // The span starts at index 1 to skip the currency sign and stops before the decimal point,
        // so in "¥12.50" only "12" is enlarged by 1.5x.
        price.setSpan(new RelativeSizeSpan(1.5F), 1, _price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(price);
        // The checkbox is set on every bind, so a recycled row does not keep the previous item's
        // check state.
        cb_select.setChecked(item.isSelect());
    }
}
