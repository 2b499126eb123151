/*
 * Shows one order's details, fetched by id through a presenter, and turns user actions on the
 * order and its items into presenter calls. The id arrives in the launching intent. initData
 * requests the detail, and onGetOrderDetail stores the result in mOrder, fills the text views,
 * toggles button groups and refreshes the item list. Item rows call back here to exchange, request
 * after-sale service, pause or resume delivery, and confirm receipt. Most presenter callbacks
 * answer by requesting the detail again, and returning to the screen does the same.
 */
package com.torvelia.ba.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.HelpDetailsActivity;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.dialog.ConfirmDialog;
import com.torvelia.ba.dialog.SelectSuspendDialog;
import com.torvelia.ba.presenter.order.OrderDetailActivityContact;
import com.torvelia.ba.presenter.order.OrderDetailActivityPresenter;
import com.torvelia.ba.viewHolder.order.OrderDetailCommodityViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.ClipTextUtil;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.LogUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderDetailActivity extends PresenterActivity<OrderDetailActivityContact.Presenter> implements OrderDetailActivityContact.View, OrderDetailCommodityViewHolder.CallBack {

    private static final String KEY_ORDER_ID = "key_order_id";
    /**
     * Holds the order to show. It is read once in initArgs and reused for every presenter request.
     */
    private int mOrderId;

    public static void show(Context context, int orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_btn_help_detail)
    TextView tv_btn_help_detail;
    @BindView(R.id.layout_not_pay_btn_root2)
    LinearLayout layout_not_pay_btn_root2;
    @BindView(R.id.layout_evaluate)
    LinearLayout layout_evaluate;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_btn_order_sn)
    TextView tv_btn_order_sn;
    @BindView(R.id.tv_consignee)
    TextView tv_consignee;
    @BindView(R.id.tv_consignee_tel)
    TextView tv_consignee_tel;
    @BindView(R.id.tv_consignee_address)
    TextView tv_consignee_address;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_good_money)
    TextView tv_good_money;
    @BindView(R.id.tv_box_money)
    TextView tv_box_money;
    @BindView(R.id.tv_dp_money)
    TextView tv_dp_money;
    @BindView(R.id.tv_pt_money)
    TextView tv_pt_money;
    @BindView(R.id.tv_point_money)
    TextView tv_point_money;
    @BindView(R.id.tv_power_money)
    TextView tv_power_money;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_order_create)
    TextView tv_order_create;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.layout_delivery_root)
    LinearLayout layout_delivery_root;
    @BindView(R.id.tv_delivery_terminal)
    TextView tv_delivery_terminal;
    @BindView(R.id.tv_delivery_user)
    TextView tv_delivery_user;
    @BindView(R.id.im_call_up)
    ImageView im_call_up;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.layout_not_pay_btn_root)
    LinearLayout layout_not_pay_btn_root;
    @BindView(R.id.layout_shop)
    LinearLayout layout_shop;
    @BindView(R.id.im_delete)
    ImageView im_delete;

    @Override
    protected boolean initArgs(Bundle bundle) {
        mOrderId = bundle.getInt(KEY_ORDER_ID);
        // getInt returns 0 for a missing extra, so a launch with no id, or with a zero or negative
        // id, is reported to the base class as invalid.
        return mOrderId > 0;
    }

    /**
     * Backing list for the item rows; onGetOrderDetail empties and refills it for each response.
     */
    List<OrderCommodity> orderCommodities = new ArrayList<>();
    RecyclerAdapter<OrderCommodity> adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<OrderCommodity>() {
            @Override
            protected ViewHolder<OrderCommodity> onCreateViewHolder(View root, int viewType) {
                return new OrderDetailCommodityViewHolder(root, OrderDetailActivity.this);
            }

            @Override
            protected int getItemViewType(int position, OrderCommodity orderCommodity) {
                // Every row uses the same cell layout, and its id also serves as the view type
                // handed to onCreateViewHolder.
                return R.layout.cell_order_detail_commodity_item;
            }
        });
        adapter.setDataList(orderCommodities);
    }

    @Override
    protected void initData() {
        super.initData();
        // Also runs from onRestart, so each return to this screen fetches the order again.
        mPresenter.getOrderDetail(mOrderId);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_btn_order_sn)
    void clipOrderSn() {
        ClipTextUtil.clip(mContext, tv_order_sn.getText().toString());
        // showError serves here as a plain message announcing that the order number was copied.
        showError("复制成功");
    }

    @OnClick({R.id.im_call_up, R.id.tv_cll_up})
    void callUp() {
        // mOrder is null until the first detail response arrives, so taps before then do nothing.
        if (mOrder == null) {
            return;
        }
        mPresenter.getDeliveryPhone(mOrder.getDeliveryUserId());
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_cancel2})
    void cancelOrder() {
        // The order is cancelled only after the user confirms, and onCancelOrder then reloads the
        // detail.
        new ConfirmDialog(mContext, "您确定取消该订单吗？", new Runnable() {
            @Override
            public void run() {
                mPresenter.cancelOrder(mOrderId);
            }
        }).show();
    }

    @OnClick(R.id.tv_btn_pay)
    void pay() {
        // Builds the payment request from the loaded order: its pay status, amount, order number
        // and id.
        PayResult payResult = new PayResult();
        payResult.setPay(mOrder.getPayStatus());
        payResult.setOrderAmount(mOrder.getOrderAmount());
        payResult.setOrderSn(mOrder.getOrderSn());
        payResult.setOrderId(mOrder.getId());
        PayActivity.show(mContext, payResult);
    }

    @OnClick(R.id.layout_evaluate)
    void evaluate() {
        EvaluateActivity.show(mContext, mOrderId);
        // Closes the detail so the evaluation screen replaces it.
        finish();
    }

    @OnClick(R.id.tv_btn_help_detail)
    void showHelpDetail() {
        HelpDetailsActivity.show(mContext, mOrder.getOrderSn());
    }

    @OnClick(R.id.im_delete)
    void delete() {
        new ConfirmDialog(mContext, "您确定删除该订单吗？", new Runnable() {
            @Override
            public void run() {
                mPresenter.deleteOrder(mOrderId);
            }
        }).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches on return, for example after paying, so the status and buttons reflect the
        // current order.
        initData();
    }

    /**
     * Holds the last order received; it stays null until onGetOrderDetail first runs.
     */
    private Order mOrder;

    @Override
    public void onGetOrderDetail(Order order) {
        hideDialogLoading();
        mOrder = order;

        // Copies the order's pay status onto each item so the item's row can read it without the
        // order.
        for (OrderCommodity orderCommodity : order.getCommodities()) {
            orderCommodity.setIsPay(mOrder.getPayStatus());
        }

        // Pay and cancel buttons appear only when both pay status and order status are 0. Within
        // that case, the help-detail button shows only when promType is above 2, so 3 shows it and
        // 2 hides it.
        if (mOrder.getPayStatus() == 0 && mOrder.getOrderStatus() == 0) {
            layout_not_pay_btn_root.setVisibility(View.VISIBLE);
            if (mOrder.getPromType() > 2) {
                tv_btn_help_detail.setVisibility(View.VISIBLE);
            } else {
                tv_btn_help_detail.setVisibility(View.GONE);
            }
        } else {
            layout_not_pay_btn_root.setVisibility(View.GONE);
        }
        String statusDes = mOrder.getOrderStatusDes();
        // An empty or null status text hides the label instead of leaving a blank line.
        if (TextUtils.isEmpty(statusDes)) {
            tv_status.setVisibility(View.GONE);
        } else {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(statusDes);
        }
        tv_consignee.setText(mOrder.getConsignee());
        tv_consignee_tel.setText(mOrder.getMobile());
        // Joins city, district, address and house number, in that order, with single spaces.
        tv_consignee_address.setText(String.format("%s %s %s %s", mOrder.getCityName(), mOrder.getDistrictName(), order.getAddress(), order.getHouseNumber()));
        tv_shop_name.setText(mOrder.getShopName());

        orderCommodities.clear();
        orderCommodities.addAll(mOrder.getCommodities());
        adapter.notifyDataSetChanged();

        // Charges carry a plus sign, and deductions (two coupon kinds, points, power and balance)
        // carry a minus sign. Each amount is formatted by NumberFormat.double2Str.
        tv_good_money.setText(String.format("+ ¥ %s", NumberFormat.double2Str(mOrder.getGoodsPrice())));
        tv_box_money.setText(String.format("+ ¥ %s", NumberFormat.double2Str(mOrder.getBoxPrice())));
        tv_dp_money.setText(String.format("- ¥ %s", NumberFormat.double2Str(mOrder.getDpCouponMoney())));
        tv_pt_money.setText(String.format("- ¥ %s", NumberFormat.double2Str(mOrder.getPtCouponMoney())));
        tv_point_money.setText(String.format("- ¥ %s", NumberFormat.double2Str(mOrder.getIntegralMoney())));
        tv_power_money.setText(String.format("- ¥ %s", NumberFormat.double2Str(mOrder.getPowerMoney())));
        tv_balance.setText(String.format("- ¥ %s", NumberFormat.double2Str(mOrder.getBalanceMoney())));

        // The total shows the bare number, with no sign and no currency prefix.
        tv_total_price.setText(NumberFormat.double2Str(mOrder.getOrderAmount()));

        tv_order_sn.setText(mOrder.getOrderSn());
        tv_order_create.setText(mOrder.getCreateTime());
        tv_pay_time.setText(mOrder.getPayTime());
        tv_pay_type.setText(mOrder.getPayType());
        tv_msg.setText(mOrder.getMsg());

        // The delivery block is shown on every response, with the shop name as the delivery
        // terminal.
        layout_delivery_root.setVisibility(View.VISIBLE);
        tv_delivery_terminal.setText(mOrder.getShopName());
        tv_delivery_user.setText(mOrder.getDeliveryUserName());

        // Order status 2 is the only one that offers the evaluation entry.
        if (mOrder.getOrderStatus() == 2) {
            layout_evaluate.setVisibility(View.VISIBLE);
        } else {
            layout_evaluate.setVisibility(View.GONE);
        }
        // This method only ever makes the delete icon visible; it never hides it.
        if (mOrder.getCanDelete() >= 1) {
            im_delete.setVisibility(View.VISIBLE);
        }
        // The second cancel group follows showCancelBtn: a value of 1 or more shows it, and 0 or
        // less hides it.
        if (mOrder.getShowCancelBtn() >= 1) {
            layout_not_pay_btn_root2.setVisibility(View.VISIBLE);
        } else {
            layout_not_pay_btn_root2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveOrNot(int rec) {
        // A rec of 1 means receipt was confirmed. Any other value, including the -1 sent by
        // notReceive, gives the not-delivered message.
        if (rec == 1) {
            showError("已确认送达！");
        } else {
            showError("已确认未送达");
        }
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void onCancelOrder() {
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void onStopDelivery() {
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void onRestartDelivery() {
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void onGetDeliveryPhone(String phone) {
        hideDialogLoading();
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void onDeleteOrder() {
        hideDialogLoading();
        // A deleted order has nothing left to show, so the screen closes.
        finish();
    }

    @Override
    protected OrderDetailActivityContact.Presenter initPresenter() {
        return new OrderDetailActivityPresenter(this);
    }

    @Override
    public void change(OrderCommodity orderCommodity) {
        // An item with status 1 opens the detail of the order id it carries, and any other status
        // opens the exchange screen for that item. In both cases this screen then closes.
        if (orderCommodity.getStatus() == 1) {
            show(mContext, orderCommodity.getNewOrderId());
        } else {
            ChangeCommodityActivity.show(mContext, orderCommodity.getRecId());
        }
        finish();
    }

    @Override
    public void applyForAfterSale(OrderCommodity orderCommodity) {
        ApplicationForAfterSaleActivity.show(mContext, orderCommodity.getRecId());
        finish();
    }

    @Override
    public void stopDelivery(OrderCommodity orderCommodity) {
        // Both dates are parsed as yyyy-MM-dd. If either comes back null, the delivery-period
        // error below is shown.
        Date startDate = DateFormatUtils.parseDate("yyyy-MM-dd", orderCommodity.getStartTime());
        Date endDate = DateFormatUtils.parseDate("yyyy-MM-dd", orderCommodity.getEndTime());

        // Today plus two days, formatted in the item's date pattern so it can be compared as text.
        Calendar calendar = Calendar.getInstance(Locale.CANADA);
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        String date = DateFormatUtils.formatDate("yyyy-MM-dd", calendar.getTime());
        if (startDate != null && endDate != null) {
            // yyyy-MM-dd strings sort in date order, so this checks whether the end date is at
            // least two days away. An end date of the day after tomorrow compares equal and opens
            // the picker, while an end date of tomorrow does not.
            if (date.compareTo(orderCommodity.getEndTime()) <= 0) {
                LogUtil.d("TEST", "<=");
                // The picker receives the item's start and end dates. The chosen range then goes
                // through a confirm dialog before the presenter is asked to pause delivery.
                new SelectSuspendDialog(mContext, startDate, endDate, (startTime, endTime) -> {
                    String start = DateFormatUtils.long2Str(startTime.getTime(), false);
                    String end = DateFormatUtils.long2Str(endTime.getTime(), false);
                    new ConfirmDialog(mContext, String.format("您的订单将于 %s 至 %s 暂停配送", start, end), () -> {
                        mPresenter.stopDelivery(orderCommodity.getRecId(), start, end);
                    }).show();
                }).show(tv_status);
            } else {
                // When the end date is too close, nothing is shown to the user and only a debug
                // log line is written.
                LogUtil.d("TEST", ">");
            }
            // Returning here limits the error message below to dates that did not parse.
            return;
        }
        showError("配送周期错误！");
    }

    @Override
    public void restartDelivery(OrderCommodity orderCommodity) {
        // Asks the user to confirm resuming delivery in two days before the presenter is called.
        new ConfirmDialog(mContext, "确定要在两日后恢复配送？", () -> {
            mPresenter.restartDelivery(orderCommodity.getRecId());
        }).show();
    }

    @Override
    public void notReceive(OrderCommodity orderCommodity) {
        // Sends -1 to mark the item as not received, while receive sends 1; both answers arrive in
        // onReceiveOrNot.
        mPresenter.receiveOrNot(orderCommodity.getRecId(), -1);
    }

    @Override
    public void receive(OrderCommodity orderCommodity) {
        mPresenter.receiveOrNot(orderCommodity.getRecId(), 1);
    }

    @Override
    public void showTips(View tips_img) {
        // Shows the order's tip text; the tapped view is not used.
        showError(mOrder.getTips());
    }
}
