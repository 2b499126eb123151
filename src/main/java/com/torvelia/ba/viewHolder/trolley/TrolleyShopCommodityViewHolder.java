/*
 * Shows one commodity inside a shop's cart list and reports taps upward. onBind fills the views
 * from a TrolleyShopCommodity. The two click handlers pass the bound item to the
 * TrolleyShopChangeListener given at construction. The checkbox only displays the item's selection
 * state; a tap on the row root is reported to the listener instead. When the item view is a
 * SwipeLayout, the view tagged "btn" becomes the panel revealed by dragging from the right edge.
 */
package com.torvelia.ba.viewHolder.trolley;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.torvelia.ba.R;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.bean.TrolleyShopCommodity;
import com.torvelia.ba.utils.DeliveryTypeUtil;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class TrolleyShopCommodityViewHolder extends RecyclerAdapter.ViewHolder<TrolleyShopCommodity> {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_single_num)
    TextView tv_single_num;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.layout_type)
    LinearLayout layout_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.layout_total)
    LinearLayout layout_total;

    /**
     * Receives the select and delete events. TrolleyShopViewHolder passes itself here.
     */
    private TrolleyShopChangeListener listener;

    public TrolleyShopCommodityViewHolder(View itemView, TrolleyShopChangeListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    protected void onBind(TrolleyShopCommodity trolleyShopCommodity) {
        // Swipe setup runs only when the root is a SwipeLayout. LayDown mode keeps the revealed
        // panel underneath while the surface slides over it.
        if (mView instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) mView;
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewWithTag("btn"));
        }
        tv_commodity_name.setText(trolleyShopCommodity.getGoodName());
        tv_single_num.setText(String.valueOf(trolleyShopCommodity.getGoodNum()));
        // The checkbox is made non-clickable, so it cannot toggle itself. Its state comes only
        // from isSelect, and any positive value shows as checked.
        checkbox.setClickable(false);
        checkbox.setChecked(trolleyShopCommodity.getIsSelect() > 0);

        GlideUtil.displayImageCenterCrop(mView.getContext(),
                trolleyShopCommodity.getImageUrl(), im_image);

        // The span runs from index 1, just after the yen sign, up to but not including the decimal
        // point. For a price of 12.5, the text "¥12.5" has "12" enlarged 1.5 times.
        String priceText = "¥" + trolleyShopCommodity.getGoodPrice();
        SpannableString content = new SpannableString(priceText);
        //设置放大
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        content.setSpan(sizeSpan, 1, priceText.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(content);

        // Spec texts are each followed by two spaces, and trim removes the trailing pair. A null
        // spec list ends the line in a dash; an empty list leaves just the label.
        StringBuilder specBuilder = new StringBuilder();
        specBuilder.append("规格：");
        List<Spec> specs = trolleyShopCommodity.getSpecs();
        if (specs != null) {
            for (Spec spec : specs) {
                specBuilder.append(spec.getText()).append("  ");
            }
        } else {
            specBuilder.append("-");
        }
        tv_spec.setText(specBuilder.toString().trim());

        // A positive delivery type shows the type and total rows. Otherwise both are hidden, so a
        // reused row does not keep them.
        if (trolleyShopCommodity.getDeliveryType() > 0) {
            layout_type.setVisibility(View.VISIBLE);
            layout_total.setVisibility(View.VISIBLE);
            tv_type.setText(DeliveryTypeUtil.getTypeName(trolleyShopCommodity.getDeliveryType()));
            tv_total.setText(String.valueOf(trolleyShopCommodity.getTotalNum()));
        } else {
            layout_type.setVisibility(View.GONE);
            layout_total.setVisibility(View.GONE);
        }

    }

    /**
     * Forwards the currently bound item, mData, so the listener acts on whatever this row last
     * showed.
     */
    @OnClick(R.id.tv_btn_del)
    void del() {
        listener.onDelCommodity(mData);
    }

    /**
     * A tap anywhere on the row root reports the bound item as selected. The checkbox itself
     * cannot take the click.
     */
    @OnClick(R.id.layout_root)
    void checkChange() {
        listener.onCommoditySelected(mData);
    }
}
