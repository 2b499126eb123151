/*
 * Shows one commodity's detail page and turns the shopper's choices into an order line, either for
 * the cart or for immediate checkout. The commodity id from the launching intent drives a
 * presenter request, and its result fills the views and seeds the state fields. Presenter
 * callbacks then handle collecting, coupons and cart results. For items sold by delivery schedule,
 * the chosen delivery type and cycle produce a start and end date, the dates give a delivery
 * count, and count times quantity times unit price gives the total. Spec choices pick the unit
 * price from the commodity's price list.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.CommodityPrice;
import com.torvelia.ba.bean.CommoditySpecification;
import com.torvelia.ba.bean.CommoditySpecificationItem;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.SelectItem;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.dialog.CouponsReceiveDialog;
import com.torvelia.ba.dialog.SelectCycleDialog;
import com.torvelia.ba.dialog.ShareDialog;
import com.torvelia.ba.presenter.CommodityInfoActivityContact;
import com.torvelia.ba.presenter.CommodityInfoActivityPresenter;
import com.torvelia.ba.utils.CheckStatus;
import com.torvelia.ba.utils.DeliveryTypeUtil;
import com.torvelia.ba.viewHolder.Image1ViewHolder;
import com.torvelia.ba.viewHolder.Text1ViewHolder;
import com.torvelia.ba.viewHolder.commodity.SpecificationChangedCallback;
import com.torvelia.ba.viewHolder.commodity.SpecificationViewHolder;
import com.torvelia.ba.wxapi.WXShareUtil;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.dialog.SelectDialog;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bound views come from ButterKnife. The state fields declared further down are shared by the
 * click handlers and the date and total recalculation chain, so a change to any of them should end
 * in onTotalChanged or onTotalPriceChanged to keep the shown totals current.
 */
public class CommodityInfoActivity extends PresenterActivity<CommodityInfoActivityContact.Presenter> implements SelectCycleDialog.CallBack, CommodityInfoActivityContact.View, SpecificationChangedCallback {
    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.im_commodity)
    ImageView im_commodity;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_single_num)
    TextView tv_single_num;
    @BindView(R.id.recycler_specification)
    RecyclerView recycler_specification;
    @BindView(R.id.recycler_images)
    RecyclerView recycler_images;
    @BindView(R.id.layout_type)
    LinearLayout layout_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.layout_cycle)
    LinearLayout layout_cycle;
    @BindView(R.id.tv_cycle)
    TextView tv_cycle;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_total)
    LinearLayout layout_total;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.layout_group_buying)
    LinearLayout layout_group_buying;
    @BindView(R.id.tv_min_num)
    TextView tv_min_num;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.im_collect)
    ImageView im_collect;
    @BindView(R.id.layout_is_random)
    LinearLayout layout_is_random;//是否随机搭配
    @BindView(R.id.cb_is_random)
    CheckBox cb_is_random;
    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.tv_single_num_hint)
    TextView tv_single_num_hint;

    /**
     * Both adapters are created in initWidget but get their data only when onGetCommodityDetail
     * runs.
     */
    RecyclerAdapter<CommoditySpecification> specificationAdapter;
    RecyclerAdapter<String> imagesAdapter;

    /**
     * Shared by show, which writes the extra, and initArgs, which reads it back.
     */
    private static final String KEY_COMMODITY_ID = "key_commodity_id";
    /**
     * Order cut-off hour, copied from the commodity in onGetCommodityDetail. Being static, it
     * holds the value of the last loaded commodity; onTypeOrCycleChanged compares the current hour
     * against it, and it is passed into SelectCycleDialog.
     */
    public static int node_time;
    private int commodityId;
    /**
     * Null until the detail request returns; handlers that need it re-issue the request instead of
     * acting.
     */
    private Commodity mCommodity;

    public static void show(Context context, int commodityId) {
        Intent intent = new Intent();
        intent.setClass(context, CommodityInfoActivity.class);
        intent.putExtra(KEY_COMMODITY_ID, commodityId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        commodityId = bundle.getInt(KEY_COMMODITY_ID);
        return commodityId > 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commodity_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler_specification.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_specification.addItemDecoration(new SpaceMiddleItemDecoration((int) getResources().getDimension(R.dimen.len_12)));
        // Each specification row gets a holder that reports selection changes back through this
        // activity's onSpecificationChanged.
        recycler_specification.setAdapter(specificationAdapter = new RecyclerAdapter<CommoditySpecification>() {
            @Override
            protected ViewHolder<CommoditySpecification> onCreateViewHolder(View root, int viewType) {
                return new SpecificationViewHolder(root, CommodityInfoActivity.this);
            }

            @Override
            protected int getItemViewType(int position, CommoditySpecification commoditySpecification) {
                return R.layout.cell_commodity_specification;
            }
        });

        recycler_images.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_images.setAdapter(imagesAdapter = new RecyclerAdapter<String>() {

            @Override
            protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                return new Image1ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, String url) {
                return R.layout.cell_image_1;
            }
        });
        // Turning off nested scrolling lets the images list move with the outer NestedScrollView
        // instead of scrolling on its own.
        recycler_images.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The only place the detail load starts besides the retries in click handlers; the result
        // arrives in onGetCommodityDetail.
        mPresenter.getCommodityDetail(commodityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so none of them is left attached to a window that is going
        // away.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (couponsReceiveDialog != null) {
            couponsReceiveDialog.dismiss();
            couponsReceiveDialog = null;
        }
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_share)
    void share(final View view) {
        // Before the details arrive there is nothing to share, so the tap only asks for the detail
        // again.
        if (mCommodity == null) {
            mPresenter.getCommodityDetail(commodityId);
            return;
        }
        new ShareDialog(mContext, type -> WXShareUtil.weChatShareGood(mContext, type, mCommodity.getShareUrl(), mCommodity.getShareTitle(), mCommodity.getShareContent(), mCommodity.getImg())).show(view);
    }

    @OnClick(R.id.layout_coupon)
    void getCoupons() {
        if (mCommodity == null) {
            mPresenter.getCommodityDetail(commodityId);
            return;
        }
        // Coupons are requested by the commodity's shop id, and the list comes back in
        // onGetCoupons.
        mPresenter.getCoupons(mCommodity.getShopId());
    }

    @OnClick(R.id.layout_type)
    void selectType() {
        // The dialog is built on the first tap and reused afterwards. Its values 1 to 6 are the
        // deliveryType cases handled in onDateChanged and onTypeOrCycleChanged.
        if (selectTypeDialog == null) {
            RecyclerAdapter<SelectItem> typeAdapter = new RecyclerAdapter<SelectItem>() {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View root, int viewType) {
                    return new Text1ViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, SelectItem selectItem) {
                    return R.layout.cell_text_1;
                }
            };
            List<SelectItem> types = new ArrayList<>();
            types.add(new SelectItem(DeliveryTypeUtil.getTypeName(1), 1));
            types.add(new SelectItem(DeliveryTypeUtil.getTypeName(2), 2));
            types.add(new SelectItem(DeliveryTypeUtil.getTypeName(3), 3));
            types.add(new SelectItem(DeliveryTypeUtil.getTypeName(4), 4));
            types.add(new SelectItem(DeliveryTypeUtil.getTypeName(5), 5));
            types.add(new SelectItem(DeliveryTypeUtil.getTypeName(6), 6));
            typeAdapter.setDataList(types);
            typeAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SelectItem>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem selectItem) {
                    super.onItemClick(holder, selectItem);
                    // Picking a type recomputes the default date range through
                    // onTypeOrCycleChanged, replacing any range chosen earlier in
                    // SelectCycleDialog.
                    deliveryType = (Integer) selectItem.getValue();
                    tv_type.setText(selectItem.getTitle());
                    selectTypeDialog.dismiss();
                    onTypeOrCycleChanged();
                }
            });
            selectTypeDialog = new SelectDialog(mContext, typeAdapter);
        }
        selectTypeDialog.show(tv_type);
    }

    @OnClick(R.id.layout_cycle)
    void selectCycle() {
        if (selectCycleDialog == null) {
            RecyclerAdapter<SelectItem> cycleAdapter = new RecyclerAdapter<SelectItem>() {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View root, int viewType) {
                    return new Text1ViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, SelectItem selectItem) {
                    return R.layout.cell_text_1;
                }
            };
            List<SelectItem> types = new ArrayList<>();
            // Values 1 to 4 are the cycleId cases of the switch in onTypeOrCycleChanged.
            types.add(new SelectItem("默认", 1));
            types.add(new SelectItem("下个月", 2));
            types.add(new SelectItem("下两个月", 3));
            types.add(new SelectItem("下三个月", 4));
            cycleAdapter.setDataList(types);
            cycleAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SelectItem>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem selectItem) {
                    super.onItemClick(holder, selectItem);
                    // As with the type picker, a new cycle rebuilds the start and end dates and
                    // the delivery count.
                    cycleId = (Integer) selectItem.getValue();
                    tv_cycle.setText(selectItem.getTitle());
                    selectCycleDialog.dismiss();
                    onTypeOrCycleChanged();
                }
            });
            selectCycleDialog = new SelectDialog(mContext, cycleAdapter);
        }
        selectCycleDialog.show(tv_cycle);
    }

    @OnClick(R.id.layout_collect)
    void collect() {
        // Guests are stopped here; the presenter call runs only for a logged-in user, and
        // onCollect flips the icon when it succeeds.
        if (!CheckStatus.verifyLogon(mContext))
            return;
        mPresenter.collect(commodityId);
    }

    @OnClick(R.id.tv_btn_add_shopping_trolley)
    void addShoppingTrolley() {
        // This path builds and validates the order line before the login check, while submitOrder
        // checks login first.
        OrderCommodity orderCommodity = getOrderCommodity();
        if (orderCommodity == null)
            return;

        if (!CheckStatus.verifyLogon(mContext))
            return;
        mPresenter.addShoppingTrolley(orderCommodity);
    }

    @OnClick(R.id.tv_btn_submit_order)
    void submitOrder() {
        if (!CheckStatus.verifyLogon(mContext))
            return;

        // The order holds a single line; getOrderCommodity returning null means a message has
        // already been shown or the details are being reloaded.
        List<OrderCommodity> orderCommodities = new ArrayList<>();
        OrderCommodity orderCommodity = getOrderCommodity();
        if (orderCommodity == null)
            return;

        orderCommodities.add(orderCommodity);
        Order order = new Order();
        order.setCommodities(orderCommodities);
        // buy_now marks an immediate purchase. The total money is the current totalPrice, so it
        // reflects the last recalculation.
        order.setAction("buy_now");
        order.setTotalMoney(totalPrice);
        order.setShopId(mCommodity.getShopId());
        order.setShopName(mCommodity.getShopName());
        order.setPromType(mCommodity.getCatType());
        ConfirmationOfOrderActivity.show(mContext, order);
    }

    @OnClick(R.id.tv_add)
    void add() {
        // Each tap adds one to the per-delivery quantity, and onTotalChanged refreshes the count
        // total and the price.
        singleNum++;
        tv_single_num.setText(String.valueOf(singleNum));
        onTotalChanged();
    }

    @OnClick(R.id.tv_reduce)
    void reduce() {
        if (mCommodity == null) {
            mPresenter.getCommodityDetail(commodityId);
            return;
        }
        // The quantity never drops below the larger of 1 and the group-buy minimum. For example,
        // with a batch limit of 5 the reduce button stops at 5.
        if (singleNum > Math.max(1, mCommodity.getBatchLimit())) {
            singleNum--;
            tv_single_num.setText(String.valueOf(singleNum));
            onTotalChanged();
        }
    }

    @OnClick(R.id.tv_time)
    void showCycleDialog() {
        // Count-based commodities leave deliveryType at 0, so the date picker never opens for
        // them.
        if (deliveryType <= 0)
            return;

        if (dialog == null) {
            // Created once with the cut-off hour. setDate then refreshes the range and type on
            // every show, and the chosen range comes back through selectRes.
            dialog = new SelectCycleDialog(mContext, deliveryType, startDate, endDate, node_time, this);
        }
        dialog.setDate(startDate, endDate, deliveryType);
        dialog.show(tv_time);
    }

    /**
     * deliveryType 0 means no schedule, as for count-based items; 1 to 6 is the chosen type.
     * cycleId 0 is unset and 1 to 4 is the chosen cycle.
     */
    int deliveryType = 0;
    int cycleId = 0;
    SelectDialog selectTypeDialog;
    SelectDialog selectCycleDialog;
    SelectCycleDialog dialog;
    /**
     * Both stay null until onTypeOrCycleChanged or selectRes sets them, and getOrderCommodity
     * rejects a scheduled line while either is null.
     */
    private Date startDate, endDate;
    /**
     * singleNum is the quantity per delivery, countTime the number of deliveries, and totalNum
     * their product.
     */
    private int singleNum = 1, totalNum, countTime;
    double singlePrice, totalPrice;
    private CouponsReceiveDialog couponsReceiveDialog;
    /**
     * This instance is only cleared and refilled, never replaced, so the reference handed to the
     * coupon dialog when it was built stays the one in use.
     */
    private List<Coupon> coupons = new ArrayList<>();

    @OnClick(R.id.im_btn_random_help_info)
    void showRandomHelpInfo() {
        showError("同价位乳制品可随机搭配配送");
    }

    @Override
    protected CommodityInfoActivityContact.Presenter initPresenter() {
        return new CommodityInfoActivityPresenter(this);
    }

    @Override
    public void selectRes(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        onDateChanged();
    }

    @Override
    public void onGetCommodityDetail(Commodity commodity) {
        hideDialogLoading();
        this.mCommodity = commodity;
        GlideUtil.displayImageCenterCrop(mContext, mCommodity.getImg(), im_commodity);
        tv_name.setText(mCommodity.getName());
        // Stored before any date work below, because onTypeOrCycleChanged reads node_time to
        // decide how far to push the start date.
        node_time = mCommodity.getNode_time();

        String content = mCommodity.getShareContent();
        // The description area is hidden when the share content is empty.
        if (!content.isEmpty()) {
            tv_des.setVisibility(View.VISIBLE);
            tv_des.setText(content);
        } else {
            tv_des.setVisibility(View.GONE);
        }
        if (commodity.getIsCollect() > 0)
            im_collect.setImageResource(R.mipmap.ic_collection2);
        else
            im_collect.setImageResource(R.mipmap.ic_not_collected);

        // The unit price is taken only when positive; otherwise singlePrice keeps its earlier
        // value, which starts at 0.
        if (mCommodity.getPrice() > 0) {
            tv_price.setText(String.format("¥%s", NumberFormat.double2Str(mCommodity.getPrice())));
            singlePrice = mCommodity.getPrice();
        }

        // catType 0 sells by schedule. It defaults to type 1 and cycle 1, then builds the date
        // range, the delivery count and the totals.
        if (commodity.getCatType() == 0) {//按配送方式
            deliveryType = 1;
            cycleId = 1;
            onTypeOrCycleChanged();
        } else {//按次数
            // Count-based items fix the delivery count at 1, so the total quantity equals
            // singleNum, and the schedule and random-mix rows are hidden.
            countTime = 1;
            layout_type.setVisibility(View.GONE);
            layout_cycle.setVisibility(View.GONE);
            tv_time.setText(commodity.getMemo());
            layout_total.setVisibility(View.GONE);
            layout_is_random.setVisibility(View.GONE);
            tv_single_num_hint.setText("数量");
        }

        if (mCommodity.getIsBatch() > 0) {//团购
            layout_group_buying.setVisibility(View.VISIBLE);
            tv_min_num.setText(String.valueOf(mCommodity.getBatchLimit()));
            // For a group buy the starting quantity is raised to the minimum, for example 5 when
            // the batch limit is 5.
            singleNum = Math.max(1, mCommodity.getBatchLimit());
            tv_single_num.setText(String.valueOf(singleNum));
        } else {
            layout_group_buying.setVisibility(View.GONE);
        }
        // Runs again here because onTypeOrCycleChanged above totalled with the quantity as it was
        // before the group-buy minimum was applied.
        onTotalChanged();

        specificationAdapter.setDataList(mCommodity.getSpecList());
        imagesAdapter.setDataList(mCommodity.getImages());
    }

    @Override
    public void onCollect() {
        hideDialogLoading();
        // After the presenter confirms, the local flag and icon are toggled rather than reloading
        // the commodity.
        if (mCommodity.getIsCollect() > 0) {
            mCommodity.setIsCollect(0);
            im_collect.setImageResource(R.mipmap.ic_not_collected);
        } else {
            mCommodity.setIsCollect(1);
            im_collect.setImageResource(R.mipmap.ic_collection2);
        }
    }

    @Override
    public void onAddShoppingTrolley() {
        hideDialogLoading();
        showError("添加成功");
    }

    @Override
    public void onGetCoupons(List<Coupon> coupons) {
        hideDialogLoading();
        // Copying into the held list keeps the list that the dialog was built with up to date.
        this.coupons.clear();
        this.coupons.addAll(coupons);
        if (this.coupons.size() <= 0) {
            showError("暂无可领的代金券");
            return;
        }
        if (couponsReceiveDialog == null) {
            // The dialog is built once. Tapping a coupon asks the presenter to receive it by id,
            // and the result arrives in onReceiveCoupons.
            couponsReceiveDialog = new CouponsReceiveDialog(mContext, this.coupons, coupon -> mPresenter.receiveCoupon(coupon.getId()));
        }
        couponsReceiveDialog.show(layout_coupon);
    }

    @Override
    public void onReceiveCoupons(int couponId) {
        hideDialogLoading();
        showError("领取成功");
        // The loop stops right after the removal, since going on iterating a list changed through
        // remove would throw ConcurrentModificationException.
        for (Coupon coupon : coupons) {
            if (coupon.getId() == couponId) {
                coupons.remove(coupon);
                couponsReceiveDialog.notifyDataSetChanged();
                break;
            }
        }
        // Once the last coupon is taken, the dialog closes.
        if (coupons.size() <= 0)
            couponsReceiveDialog.dismiss();
    }

    @Override
    public void onSpecificationChanged() {
        // The key joins the id of the first selected item in each specification with underscores.
        // For example, if the selected ids are 12 and 30, the key is "12_30". A specification with
        // no selection adds nothing.
        String key = null;
        for (CommoditySpecification specification : mCommodity.getSpecList()) {
            for (CommoditySpecificationItem item : specification.getList()) {
                if (item.isSelect()) {
                    // The first selected item starts the key; later specifications append "_" plus
                    // their id.
                    if (TextUtils.isEmpty(key)) {
                        key = String.valueOf(item.getId());
                        break;
                    }
                    key += "_" + item.getId();
                    break;
                }
            }
        }
        // Reset first so a key with no matching price shows "¥" and gives a zero total instead of
        // the old price.
        singlePrice = 0;
        String price = "";
        for (CommodityPrice commodityPrice : mCommodity.getPriceList())
            if (commodityPrice.getKey().equalsIgnoreCase(key)) {
                price = NumberFormat.double2Str(commodityPrice.getPrice());
                singlePrice = commodityPrice.getPrice();
                mCommodity.setSpecId(commodityPrice.getId());
            }
        tv_price.setText(String.format("¥%s", price));
        onTotalPriceChanged();
    }

    private void onDateChanged() {
        // The loop visits each day from startDate up to but not including endDate and counts the
        // days the type delivers on. The count starts at 1 for endDate itself. For example, with
        // type 2 from the 3rd to the 9th, it counts 3, 5 and 7 plus 1, giving 4.
        countTime = 1;
        Calendar calendar = Calendar.getInstance(Locale.CANADA);
        calendar.setTime(startDate);
        while (calendar.getTime().before(endDate)) {
            boolean flag = false;
            switch (deliveryType) {
                case 1://每天
                    flag = true;
                    break;
                case 2://奇数日
                    flag = calendar.get(Calendar.DAY_OF_MONTH) % 2 != 0;
                    break;
                case 3://偶数日
                    flag = calendar.get(Calendar.DAY_OF_MONTH) % 2 == 0;
                    break;
                case 4://日期为3的倍数
                    flag = calendar.get(Calendar.DAY_OF_MONTH) % 3 == 0;
                    break;
                case 5://周一至周五
                    int i = calendar.get(Calendar.DAY_OF_WEEK);
                    flag = i > 1 && i < 7;
                    break;
                case 6://周末
                    i = calendar.get(Calendar.DAY_OF_WEEK);
                    flag = i == 1 || i == 7;
                    break;
            }
            if (flag)
                countTime++;
            calendar.add(Calendar.DATE, 1);
        }
        // The shown range uses the same date format that getOrderCommodity sends as start and end
        // time.
        tv_time.setText(String.format("%s 至 %s", DateFormatUtils.long2Str(startDate.getTime(), false), DateFormatUtils.long2Str(endDate.getTime(), false)));
        onTotalChanged();
    }

    private void onTotalChanged() {
        // For example, 2 per delivery over 4 deliveries gives totalNum 8; with a unit price of 5.5
        // the total shown is 44.
        totalNum = singleNum * countTime;
        tv_total.setText(String.valueOf(totalNum));
        onTotalPriceChanged();
    }

    private void onTotalPriceChanged() {
        // The total always uses the current totalNum, so a spec change reprices without recounting
        // days.
        totalPrice = totalNum * singlePrice;
        tv_total_price.setText(String.format("¥%s", NumberFormat.double2Str(totalPrice)));
    }

    private void onTypeOrCycleChanged() {
        // The default range starts two days from today, or three days if the current hour has
        // reached node_time.
        Calendar calendar = Calendar.getInstance(Locale.CANADA);
        // After the 15th, the range runs to the end of next month. For example, on the 20th of
        // March before the cut-off, the start is the 22nd and the end is the 30th of April.
        if (calendar.get(Calendar.DAY_OF_MONTH) > 15) {//超过15日
            int hour = calendar.get(Calendar.HOUR_OF_DAY);//当前的小时
            if (hour >= node_time)//超出今天截单时间，往后顺延三天
                calendar.add(Calendar.DAY_OF_MONTH, 3);
            else//否则，顺延两天
                calendar.add(Calendar.DAY_OF_MONTH, 2);
            startDate = calendar.getTime();

            // Stepping back to today before adding a month keeps the end date in next month, even
            // if the shifted start has crossed into a new month.
            if (hour >= node_time)//超出今天截单时间，往前回溯三天
                calendar.add(Calendar.DAY_OF_MONTH, -3);
            else
                calendar.add(Calendar.DAY_OF_MONTH, -2);
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endDate = calendar.getTime();

        } else {//未过15号，结束日期为顺延后所在月的最后一天
            if (calendar.get(Calendar.HOUR_OF_DAY) >= node_time)//超出今天截单时间，往后顺延三天
                calendar.add(Calendar.DAY_OF_MONTH, 3);
            else//否则，顺延两天
                calendar.add(Calendar.DAY_OF_MONTH, 2);
            startDate = calendar.getTime();

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endDate = calendar.getTime();
        }

        //起始时间校对
        Calendar calendar1 = Calendar.getInstance(Locale.CANADA);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        calendar1.add(Calendar.MONTH, 1);
        Date date = calendar1.getTime();
        // The start moves to that first day only when the default start is still earlier, so a
        // start already inside next month is kept.
        boolean isChanged = date.after(startDate);
        switch (cycleId) {
            case 1://默认
                break;
            case 2://下个月
                // Cycle 2 ends on the last day of next month, cycle 3 on the last day of the month
                // after that, and cycle 4 on the last day of the third month ahead.
                if (isChanged)
                    startDate = date;
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = calendar1.getTime();
                break;
            case 3://下两个月
                if (isChanged)
                    startDate = date;
                calendar1.add(Calendar.MONTH, 1);
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = calendar1.getTime();
                break;
            case 4://下三个月
                if (isChanged)
                    startDate = date;
                calendar1.add(Calendar.MONTH, 2);
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = calendar1.getTime();
                break;
        }

        //校对至适合的配送时间
        calendar1.setTime(startDate);
        switch (deliveryType) {
            case 5:
                // Day of week runs from 1 for Sunday to 7 for Saturday. A Sunday start moves to
                // Monday (+1) and a Saturday start moves to Monday (+2). A Sunday end moves to
                // Friday (-2) and a Saturday end moves to Friday (-1).
                int i = calendar1.get(Calendar.DAY_OF_WEEK);
                if (i == 1)
                    calendar1.add(Calendar.DAY_OF_MONTH, 1);
                else if (i == 7)
                    calendar1.add(Calendar.DAY_OF_MONTH, 2);
                startDate = calendar1.getTime();
                calendar1.setTime(endDate);
                i = calendar1.get(Calendar.DAY_OF_WEEK);
                if (i == 1)
                    calendar1.add(Calendar.DAY_OF_MONTH, -2);
                else if (i == 7)
                    calendar1.add(Calendar.DAY_OF_MONTH, -1);
                endDate = calendar1.getTime();
                break;
            case 4:
                calendar1.setTime(startDate);
                // The start moves forward to the next multiple of 3 and the end moves back to one.
                // For example, a start on the 14th becomes the 15th, and an end on the 31st
                // becomes the 30th.
                i = 3 - calendar1.get(Calendar.DAY_OF_MONTH) % 3;
                if (i < 3) {
                    calendar1.add(Calendar.DAY_OF_MONTH, i);
                }
                startDate = calendar1.getTime();
                calendar1.setTime(endDate);
                calendar1.add(Calendar.DAY_OF_MONTH, -(calendar1.get(Calendar.DAY_OF_MONTH) % 3));
                endDate = calendar1.getTime();
                break;
            case 2:
                calendar1.setTime(startDate);
                // Odd days: a start on the 14th gets +1 and becomes the 15th, while an end on the
                // 30th gets -1 and becomes the 29th. Odd values are left unchanged.
                calendar1.add(Calendar.DAY_OF_MONTH, 1 - calendar1.get(Calendar.DAY_OF_MONTH) % 2);
                startDate = calendar1.getTime();
                calendar1.setTime(endDate);
                calendar1.add(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) % 2 - 1);
                endDate = calendar1.getTime();
                break;
            case 3:
                calendar1.setTime(startDate);
                // Even days: a start on the 15th moves to the 16th, and an end on the 31st moves
                // to the 30th.
                calendar1.add(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) % 2);
                startDate = calendar1.getTime();
                calendar1.setTime(endDate);
                calendar1.add(Calendar.DAY_OF_MONTH, -(calendar1.get(Calendar.DAY_OF_MONTH) % 2));
                endDate = calendar1.getTime();
                break;
            case 6:
                calendar1.setTime(startDate);
                // A weekday start moves forward to Saturday; for example, Wednesday (4) gets +3. A
                // weekday end moves back to Sunday; for example, Wednesday gets -3.
                i = calendar1.get(Calendar.DAY_OF_WEEK);
                if (i > 1 && i < 7)
                    calendar1.add(Calendar.DAY_OF_MONTH, 7 - i);
                startDate = calendar1.getTime();

                calendar1.setTime(endDate);
                i = calendar1.get(Calendar.DAY_OF_WEEK);
                if (i > 1 && i < 7)
                    calendar1.add(Calendar.DAY_OF_MONTH, 1 - i);
                endDate = calendar1.getTime();
                break;
        }
        // Recounts deliveries over the aligned range, which also refreshes the totals.
        onDateChanged();
    }

    private OrderCommodity getOrderCommodity() {
        // Without details there is nothing to order, so the load is retried and callers get null.
        if (mCommodity == null) {
            mPresenter.getCommodityDetail(commodityId);
            return null;
        }
        OrderCommodity orderCommodity = new OrderCommodity();
        // The group-buy minimum is checked against totalNum, the quantity summed over all
        // deliveries, not against the per-delivery quantity.
        if (mCommodity.getIsBatch() > 0 && (totalNum < mCommodity.getBatchLimit())) {
            showError("该商品最少团购数量为" + mCommodity.getBatchLimit());
            return null;
        }
        orderCommodity.setId(mCommodity.getId());
        orderCommodity.setSingleNum(singleNum);
        orderCommodity.setDeliveryType(deliveryType);
        orderCommodity.setIsPower(mCommodity.getIsPower());
        orderCommodity.setName(mCommodity.getName());
        // Only scheduled lines carry dates and the random-mix flag; count-based lines leave them
        // unset.
        if (deliveryType > 0) {
            if (startDate == null || endDate == null) {
                showError("您尚未选择配送时间！");
                return null;
            }
            orderCommodity.setStartTime(DateFormatUtils.long2Str(startDate.getTime(), false));
            orderCommodity.setEndTime(DateFormatUtils.long2Str(endDate.getTime(), false));
            if (cb_is_random.isChecked())
                orderCommodity.setIsRandom(1);//是随机搭配
        }
        orderCommodity.setSinglePrice(singlePrice);
        orderCommodity.setTotalPrice(totalPrice);
        orderCommodity.setTotalNum(totalNum);
        orderCommodity.setImage(mCommodity.getImg());
        orderCommodity.setSpecId(mCommodity.getSpecId());
        List<Spec> specList = new ArrayList<>();
        // Every specification needs at least one selected item, and each selected item becomes one
        // Spec entry. The first specification with nothing selected stops the build with a
        // message.
        for (CommoditySpecification specification : mCommodity.getSpecList()) {
            boolean isSelect = false;
            for (CommoditySpecificationItem item : specification.getList()) {
                if (item.isSelect()) {
                    Spec spec = new Spec();
                    spec.setText(item.getText());
                    spec.setName(specification.getName());
                    specList.add(spec);
                    isSelect = true;
                }
            }
            if (!isSelect) {
                showError(specification.getName() + "未选择！");
                return null;
            }
        }
        orderCommodity.setSpecs(specList);
        return orderCommodity;
    }
}
