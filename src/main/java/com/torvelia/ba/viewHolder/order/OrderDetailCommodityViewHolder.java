/*
 * Fills one commodity row of an order's detail page and decides which action buttons show or are
 * enabled from the item's delivery type, status, payment flag and send status. Every bind first
 * resets all buttons to a default, then narrows them in order: status rules, then the send-status
 * rule, then the receiving-button flag. Later steps therefore override earlier ones. Taps never
 * act here; each one is forwarded with the bound item to the CallBack given to the constructor.
 */
package com.torvelia.ba.viewHolder.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.utils.DeliveryTypeUtil;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class OrderDetailCommodityViewHolder extends RecyclerAdapter.ViewHolder<OrderCommodity> {

    /**
     * Receives every action from the row. The holder only reports which item was tapped or, for
     * tips, which view.
     */
    public interface CallBack {
        void change(OrderCommodity commodity);

        void applyForAfterSale(OrderCommodity commodity);

        void stopDelivery(OrderCommodity commodity);

        void restartDelivery(OrderCommodity commodity);

        void notReceive(OrderCommodity commodity);

        void receive(OrderCommodity commodity);

        void showTips(View view);
    }

    @BindView(R.id.layout_status)
    LinearLayout layout_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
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
    @BindView(R.id.layout_is_random)
    LinearLayout layout_is_random;
    @BindView(R.id.tv_is_random)
    TextView tv_is_random;
    @BindView(R.id.tv_btn_apply_for_after_sale)
    TextView tv_btn_apply_for_after_sale;
    @BindView(R.id.layout_btn_commodity_change)
    LinearLayout layout_btn_commodity_change;
    @BindView(R.id.im_btn_change)
    ImageView im_btn_change;
    @BindView(R.id.tv_btn_change)
    TextView tv_btn_change;
    @BindView(R.id.im_stop_delivery)
    ImageView im_stop_delivery;
    @BindView(R.id.tv_stop_delivery)
    TextView tv_stop_delivery;
    @BindView(R.id.im_restart_delivery)
    ImageView im_restart_delivery;
    @BindView(R.id.tv_restart_delivery)
    TextView tv_restart_delivery;
    @BindView(R.id.layout_receiving_button)
    LinearLayout layout_receiving_button;
    @BindView(R.id.tv_status_explain)
    TextView tv_status_explain;

    /**
     * Taken from the item view once in the constructor and reused for image loading and color
     * lookup.
     */
    private Context context;
    private CallBack callBack;

    public OrderDetailCommodityViewHolder(View view, CallBack callBack) {
        super(view);
        context = view.getContext();
        this.callBack = callBack;
    }

    @Override
    protected void onBind(OrderCommodity item) {
        // A null or empty status text hides the whole status strip rather than showing a blank
        // label.
        if (TextUtils.isEmpty(item.getStatusDes())) {
            layout_status.setVisibility(View.GONE);
        } else {
            layout_status.setVisibility(View.VISIBLE);
            tv_status.setText(item.getStatusDes());
        }
        GlideUtil.displayImageCenterCrop(context, item.getImage(), im_image);
        tv_commodity_name.setText(item.getName());
        StringBuilder _spec = new StringBuilder("规格:");
        List<Spec> specs = item.getSpecs();
        // Joins the spec texts after the label with single spaces; an empty list leaves just the
        // label.
        for (Spec spec : specs) {
            _spec.append(" ").append(spec.getText());
        }
        tv_spec.setText(_spec.toString());
        String _price = "¥" + item.getSinglePrice();
        SpannableString price = new SpannableString(_price);
        // Red covers the whole string including the currency sign. The size span below enlarges
        // only the digits between the sign and the decimal point, e.g. the "8" in "¥8.00".
        price.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0, _price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        price.setSpan(new RelativeSizeSpan(1.5F), 1, _price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(price);

        // A positive delivery type shows the quantity as single count times repeat count, e.g. 2
        // and 5 give "2×5", and reveals the type, date range and random rows. Otherwise only the
        // single count is shown and those rows are hidden.
        if (item.getDeliveryType() > 0) {
            tv_num.setText(String.format("%s×%s", item.getSingleNum(), item.getRepeatNum()));
            layout_type.setVisibility(View.VISIBLE);
            tv_type.setText(DeliveryTypeUtil.getTypeName(item.getDeliveryType()));
            layout_time.setVisibility(View.VISIBLE);
            tv_time.setText(String.format("%s 至 %s", item.getStartTime(), item.getEndTime()));
            layout_is_random.setVisibility(View.VISIBLE);
            // Any positive isRandom value shows "是"; zero or a negative value shows "否".
            if (item.getIsRandom() > 0) {
                tv_is_random.setText("是");
            } else {
                tv_is_random.setText("否");
            }
        } else {
            tv_num.setText(String.valueOf(item.getSingleNum()));
            layout_type.setVisibility(View.GONE);
            layout_time.setVisibility(View.GONE);
            layout_is_random.setVisibility(View.GONE);
        }

        //申请售后按钮
        tv_btn_apply_for_after_sale.setVisibility(View.VISIBLE);

        //商品变动按钮
        layout_btn_commodity_change.setVisibility(View.VISIBLE);
        // These defaults are written on every bind: change and stop are enabled with normal icons
        // and restart is hidden. Without them a recycled holder would keep the disabled icons or
        // hidden views of the previous item.
        im_btn_change.setEnabled(true);
        im_btn_change.setVisibility(View.VISIBLE);
        im_btn_change.setImageResource(R.mipmap.ic_change_commodity);
        tv_btn_change.setEnabled(true);
        tv_btn_change.setVisibility(View.VISIBLE);
        //停止配送
        im_stop_delivery.setEnabled(true);
        im_stop_delivery.setVisibility(View.VISIBLE);
        im_stop_delivery.setImageResource(R.mipmap.ic_stop_delivery);
        tv_stop_delivery.setEnabled(true);
        tv_stop_delivery.setVisibility(View.VISIBLE);
        //重新配送
        im_restart_delivery.setEnabled(true);
        im_restart_delivery.setVisibility(View.GONE);
        im_restart_delivery.setImageResource(R.mipmap.ic_restart_delivery);
        tv_restart_delivery.setEnabled(true);
        tv_restart_delivery.setVisibility(View.GONE);

        // Set visible here, but the flag check at the end of onBind makes the final choice.
        layout_receiving_button.setVisibility(View.VISIBLE);

        if (item.getDeliveryType() > 0) {
            if (item.getStatus() == 1) {
                // Status 1 hides after-sale, while change and stop stay visible but are disabled
                // and show the negative icons.
                tv_btn_apply_for_after_sale.setVisibility(View.GONE);
                im_btn_change.setEnabled(false);
                im_btn_change.setImageResource(R.mipmap.ic_change_commodity_negative);
                tv_btn_change.setEnabled(false);
                im_stop_delivery.setEnabled(false);
                im_stop_delivery.setImageResource(R.mipmap.ic_stop_delivery_negative);
                tv_stop_delivery.setEnabled(false);
            } else if (item.getStatus() == -1
                    || item.getStatus() == 3 || item.getStatus() == 4) {
                // Status -1, 3 or 4 hides the after-sale button and the whole change layout.
                tv_btn_apply_for_after_sale.setVisibility(View.GONE);

                layout_btn_commodity_change.setVisibility(View.GONE);
            } else if (item.getStatus() == 0) {
                // Under status 0, any isPay value other than 1 disables change and stop exactly
                // like status 1; a paid item keeps the defaults.
                if (item.getIsPay() != 1) {
                    tv_btn_apply_for_after_sale.setVisibility(View.GONE);
                    im_btn_change.setEnabled(false);
                    im_btn_change.setImageResource(R.mipmap.ic_change_commodity_negative);
                    tv_btn_change.setEnabled(false);
                    im_stop_delivery.setEnabled(false);
                    im_stop_delivery.setImageResource(R.mipmap.ic_stop_delivery_negative);
                    tv_stop_delivery.setEnabled(false);
                }
            } else if (item.getStatus() == 2) {
                // Under status 2, send status 4 swaps stop for restart, disables change and hides
                // after-sale.
                if (item.getSendStatus() == 4) {
                    tv_btn_apply_for_after_sale.setVisibility(View.GONE);
                    im_btn_change.setEnabled(false);
                    im_btn_change.setImageResource(R.mipmap.ic_change_commodity_negative);
                    tv_btn_change.setEnabled(false);
                    im_stop_delivery.setVisibility(View.GONE);
                    tv_stop_delivery.setVisibility(View.GONE);
                    im_restart_delivery.setVisibility(View.VISIBLE);
                    tv_restart_delivery.setVisibility(View.VISIBLE);
                } else {
                    // Any other send status under status 2 keeps change and after-sale visible but
                    // disables stop and keeps restart hidden.
                    im_btn_change.setVisibility(View.VISIBLE);
                    tv_btn_change.setVisibility(View.VISIBLE);
                    tv_btn_apply_for_after_sale.setVisibility(View.VISIBLE);

                    im_stop_delivery.setEnabled(false);
                    im_stop_delivery.setImageResource(R.mipmap.ic_stop_delivery_negative);
                    tv_stop_delivery.setEnabled(false);
                    im_restart_delivery.setVisibility(View.GONE);
                    tv_restart_delivery.setVisibility(View.GONE);
                }
            }

            //送货状态
            if (item.getSendStatus() == 1) {
                // This runs after the status branches, so send status 1 hides after-sale and the
                // change layout whatever the status. For example, status 2 with send status 1
                // first takes the else branch above and is then overridden here.
                tv_btn_apply_for_after_sale.setVisibility(View.GONE);
                layout_btn_commodity_change.setVisibility(View.GONE);
            }
        } else {
            // Without a positive delivery type the change layout is always hidden. After-sale then
            // depends only on status, payment and send status.
            layout_btn_commodity_change.setVisibility(View.GONE);

            // Example: status 0, isPay 1 and send status 0 shows after-sale. Any send status of 1
            // or more hides it again just below.
            if (item.getStatus() == 0 && item.getIsPay() == 1) {
                tv_btn_apply_for_after_sale.setVisibility(View.VISIBLE);
            } else {
                tv_btn_apply_for_after_sale.setVisibility(View.GONE);
            }

            if (item.getSendStatus() >= 1) {
                tv_btn_apply_for_after_sale.setVisibility(View.GONE);
                layout_btn_commodity_change.setVisibility(View.GONE);
            }
        }

        // Only this flag decides the receiving buttons' final visibility, overriding the default
        // set earlier.
        if (item.getIsShowReceivingButton() > 0) {
            layout_receiving_button.setVisibility(View.VISIBLE);
        } else {
            layout_receiving_button.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.im_btn_change, R.id.tv_btn_change})
    void change() {
        // The icon and the label both trigger this call. Disabled views do not deliver clicks, so
        // the disabled state set in onBind also blocks the callback.
        callBack.change(mData);
    }

    @OnClick(R.id.tv_btn_apply_for_after_sale)
    void applyForAfterSale() {
        callBack.applyForAfterSale(mData);
    }

    @OnClick({R.id.im_stop_delivery, R.id.tv_stop_delivery})
    void stopDelivery() {
        callBack.stopDelivery(mData);
    }

    @OnClick({R.id.im_restart_delivery, R.id.tv_restart_delivery})
    void restartDelivery() {
        callBack.restartDelivery(mData);
    }

    @OnClick(R.id.tv_btn_not_receive)
    void notReceive() {
        callBack.notReceive(mData);
    }

    @OnClick(R.id.tv_btn_receive)
    void receive() {
        callBack.receive(mData);
    }

    @OnClick(R.id.im_btn_tips)
    void showTips(View view) {
        callBack.showTips(view);
    }
}
