/*
 * Lets the user swap the product in an existing order record for another product and pay any
 * resulting price difference. The record id comes in the intent, and initArgs rejects a missing or
 * non-positive id. initData then asks the presenter for the base info. onGetBaseInfo fills in the
 * address, the current product, the delivery details and the list of candidate products. Tapping a
 * candidate in onItemClick marks it as the only selected one, records its ids and shows the price
 * difference. pay sends those ids, and the presenter's reply in onChangeCommodity either confirms
 * payment or opens the payment screen.
 */
package com.torvelia.ba.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.bean.ChangeCommodityInfo;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.presenter.order.ChangeCommodityActivityContact;
import com.torvelia.ba.presenter.order.ChangeCommodityActivityPresenter;
import com.torvelia.ba.utils.DeliveryTypeUtil;
import com.torvelia.ba.viewHolder.order.ChangeCommodityViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeCommodityActivity extends PresenterActivity<ChangeCommodityActivityContact.Presenter> implements
        ChangeCommodityActivityContact.View, RecyclerAdapter.AdapterListener<ChangeCommodityInfo.Commodity> {

    private static final String KEY_REC_ID = "key_rec_id";

    @BindView(R.id.tv_consignee)
    TextView tv_consignee;
    @BindView(R.id.tv_consignee_tel)
    TextView tv_consignee_tel;
    @BindView(R.id.tv_consignee_address)
    TextView tv_consignee_address;
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price_difference)
    TextView tv_price_difference;

    private int mRecId;
    /**
     * Set in onGetBaseInfo and read by onItemClick for the current price and the quantities.
     */
    private ChangeCommodityInfo mInfo;
    /**
     * itemId and cId hold the spec id and product id of the selected candidate. cId stays 0 until
     * a row is tapped, and pay treats 0 as nothing chosen.
     */
    private int itemId;
    private int cId;
    RecyclerAdapter<ChangeCommodityInfo.Commodity> adapter;

    /**
     * Backing list handed to the adapter once; it is refilled in place so the adapter sees new
     * data.
     */
    List<ChangeCommodityInfo.Commodity> commodities = new ArrayList<>();

    public static void show(Context context, int recId) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeCommodityActivity.class);
        intent.putExtra(KEY_REC_ID, recId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mRecId = bundle.getInt(KEY_REC_ID);
        // A missing extra gives 0 and is refused, as is any negative id.
        return mRecId > 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row uses the same layout id, which also serves as its view type.
        recycler.setAdapter(adapter = new RecyclerAdapter<ChangeCommodityInfo.Commodity>() {
            @Override
            protected ViewHolder<ChangeCommodityInfo.Commodity> onCreateViewHolder(View root, int viewType) {
                return new ChangeCommodityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ChangeCommodityInfo.Commodity commodity) {
                return R.layout.cell_change_commodity_item;
            }
        });
        adapter.setDataList(commodities);
        // Row clicks are delivered to this activity's onItemClick.
        adapter.setListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getBaseInfo(mRecId);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }


    @OnClick(R.id.tv_btn_pay)
    void pay() {
        // 0 means no candidate has been picked yet.
        if (cId == 0) {
            showError("请选择商品");
            return;
        }
        mPresenter.changeCommodity(mRecId, cId, itemId);
    }

    @Override
    public void onGetBaseInfo(ChangeCommodityInfo info) {
        hideDialogLoading();
        mInfo = info;
        tv_consignee.setText(mInfo.getConsignee());
        tv_consignee_tel.setText(mInfo.getMobile());
        // The address line is city, district and street, separated by spaces.
        tv_consignee_address.setText(String.format("%s %s %s", mInfo.getCityName(), mInfo.getDistrictName(), mInfo.getAddress()));
        GlideUtil.displayImageCenterCrop(mContext, info.getCommodityImage(), im_image);
        tv_commodity_name.setText(info.getCommodityName());
        StringBuilder stringBuilder = new StringBuilder("规格:");
        for (Spec spec : info.getCommoditySpecs()) {
            stringBuilder.append(" ").append(spec.getText());
        }
        tv_spec.setText(stringBuilder.toString());
        // The digits between the yen sign and the decimal point are drawn 1.5 times larger. For a
        // string like ¥12.50, the span runs from index 1 up to, but not including, the '.' at
        // index 3, so "12" is enlarged.
        String priceText = "¥" + NumberFormat.double2Str(info.getCommodityPrice());
        SpannableString span = new SpannableString(priceText);
        span.setSpan(
                new RelativeSizeSpan(1.5f),
                1, priceText.indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(span);
        // Replaces the candidates in place, keeping the list object the adapter already holds.
        commodities.clear();
        commodities.addAll(mInfo.getCommodityList());
        adapter.notifyDataSetChanged();
        tv_type.setText(DeliveryTypeUtil.getTypeName(mInfo.getDeliveryType()));
        tv_time.setText(String.format("%s 至 %s", mInfo.getDeliveryStartTime(), mInfo.getDeliveryEndTime()));
    }

    @Override
    public void onChangeCommodity(PayResult result) {
        hideDialogLoading();
        // A positive pay value means payment is already done, so the order list opens; otherwise
        // the PayResult is passed to PayActivity. Either way this screen closes.
        if (result.getPay() > 0) {
            showError("支付完成！");
            MyOrderActivity.show(mContext, 0);
        } else {
            PayActivity.show(mContext, result);
        }
        finish();
    }

    @Override
    protected ChangeCommodityActivityContact.Presenter initPresenter() {
        return new ChangeCommodityActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_commodity;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder<ChangeCommodityInfo.Commodity> holder, ChangeCommodityInfo.Commodity commodity) {
        // Every selection is cleared before the tapped row is marked, so at most one row is
        // selected.
        for (ChangeCommodityInfo.Commodity commodity1 : commodities) {
            commodity1.setSelect(false);
        }
        commodity.setSelect(true);
        adapter.notifyDataSetChanged();
        double newPrice = commodity.getPrice();
        double currentPrice = mInfo.getCommodityPrice();
        // The difference is (new price − current price) × repeatNum × singleNum. For example, 15
        // against 12 with 2 and 3 gives 3 × 2 × 3 = 18; a cheaper choice gives a negative figure.
        double priceDiff = newPrice - currentPrice;
        double repeatNum = mInfo.getRepeatNum();
        double singleNum = mInfo.getSingleNum();
        // Stores the ids that pay will send.
        itemId = commodity.getSpecId();
        cId = commodity.getId();
        tv_price_difference.setText(String.format("¥ %s", NumberFormat.doubleFormatNum(priceDiff * repeatNum * singleNum)));
    }

    /**
     * Long clicks are ignored.
     */
    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder<ChangeCommodityInfo.Commodity> holder, ChangeCommodityInfo.Commodity commodity) {

    }
}
