/*
 * Order confirmation screen: it takes an Order passed in the launching intent, lists its
 * commodities, asks the presenter for the shop's base info (coupons, points, balance, box fee,
 * default address) and recomputes the amount to pay whenever a coupon, switch or address changes.
 * Presenter results come back through onGetBaseInfo, onGetAddressList and onSubmitOrder, and the
 * address dialog reports back through onSelect and isNeedShowAgain. The chosen coupon ids, flags,
 * address and message are written into the same Order object, which is then handed to submitOrder.
 * Most handlers need base info to have arrived; until then they request it again and do nothing.
 */
package com.torvelia.ba.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.HelpDetailsActivity;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.bean.ConfirmationOfOrderInfo;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.dialog.CouponSelectDialog;
import com.torvelia.ba.dialog.SelectAddressDialog;
import com.torvelia.ba.presenter.order.ConfirmationOfOrderActivityContact;
import com.torvelia.ba.presenter.order.ConfirmationOfOrderActivityPresenter;
import com.torvelia.ba.viewHolder.OrderCommodityViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationOfOrderActivity extends PresenterActivity<ConfirmationOfOrderActivityContact.Presenter>
        implements ConfirmationOfOrderActivityContact.View, SelectAddressDialog.CallBack {
    private static final String KEY_ORDER = "key_order";

    /**
     * Puts the order into the intent as a Parcelable under KEY_ORDER, the same key initArgs reads
     * it back from.
     */
    public static void show(Context context, Order order) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmationOfOrderActivity.class);
        intent.putExtra(KEY_ORDER, order);
        context.startActivity(intent);
    }

    /**
     * The order being confirmed, read from the intent extra; coupon choices, switches, address and
     * message are written into it before it is submitted.
     */
    private Order mOrder;
    /**
     * Null until onGetBaseInfo runs; checkBaseInfoIsNull uses that to block price logic and
     * re-request the data.
     */
    private ConfirmationOfOrderInfo baseInfo;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.recycler_commodity)
    RecyclerView recycler;
    RecyclerAdapter<OrderCommodity> adapter;

    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.tv_address_hint)
    TextView tv_address_hint;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_user_and_tel)
    TextView tv_user_and_tel;

    @BindView(R.id.sw_point)
    CompoundButton sw_point;
    @BindView(R.id.layout_point_money)
    LinearLayout layout_point_money;
    @BindView(R.id.tv_point_money_hint)
    TextView tv_point_money_hint;
    @BindView(R.id.tv_point_money)
    TextView tv_point_money;
    @BindView(R.id.layout_point_money2)
    LinearLayout layout_point_money2;

    @BindView(R.id.layout_box)
    LinearLayout layout_box;
    @BindView(R.id.sw_box)
    CompoundButton sw_box;
    @BindView(R.id.layout_box_money)
    LinearLayout layout_box_money;
    @BindView(R.id.tv_box_money)
    TextView tv_box_money;

    @BindView(R.id.tv_dp_coupon)
    TextView tv_dp_coupon;
    @BindView(R.id.tv_dp_money)
    TextView tv_dp_money;

    @BindView(R.id.tv_pt_coupon)
    TextView tv_pt_coupon;
    @BindView(R.id.tv_pt_money)
    TextView tv_pt_money;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.sw_balance)
    CompoundButton sw_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_need_pay)
    TextView tv_need_pay;

    @BindView(R.id.tv_btn_payment2)
    TextView tv_btn_payment2;

    @BindView(R.id.layout_with_help)
    LinearLayout layout_with_help;
    @BindView(R.id.tv_btn_help)
    TextView tv_btn_help;

    @BindView(R.id.edit_msg)
    EditText edit_msg;

    /**
     * Parts of the payable total: the coupon amounts are set when a coupon is chosen, and the
     * others are rebuilt on every call to onTotalMoneyNeedPaymentChanged.
     */
    private double dpCouponMoney;
    private double ptCouponMoney;
    private double boxMoney;
    private double pointMoney;
    private double totalMoney;
    private double balance;

    /**
     * Set by the address dialog through isNeedShowAgain; onRestart clears it and reopens the
     * address picker once.
     */
    private boolean showSelectAddress;

    @Override
    protected boolean initArgs(Bundle args) {
        mOrder = args.getParcelable(KEY_ORDER);
        // Reports failure when no order was passed.
        return mOrder != null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) getResources().getDimension(R.dimen.len_4)));
        recycler.setAdapter(adapter = new RecyclerAdapter<OrderCommodity>() {
            @Override
            protected int getItemViewType(int position, OrderCommodity orderCommodity) {
                return R.layout.cell_order_commodity_item;
            }

            @Override
            protected ViewHolder<OrderCommodity> onCreateViewHolder(View root, int viewType) {
                return new OrderCommodityViewHolder(root);
            }
        });

        // The list shows the order's own commodities; the screen does not load them separately.
        adapter.setDataList(mOrder.getCommodities());

        layout_address.setVisibility(View.GONE);
        tv_address_hint.setVisibility(View.VISIBLE);


        tv_shop_name.setText(mOrder.getShopName());

        // Only the first commodity decides the layout, so the order must hold at least one
        // commodity, or get(0) throws. A positive power flag swaps the normal pay button for the
        // help-pay area.
        if (mOrder.getCommodities().get(0).getIsPower() > 0) {
            tv_btn_payment2.setVisibility(View.GONE);
            layout_with_help.setVisibility(View.VISIBLE);
        } else {
            tv_btn_payment2.setVisibility(View.VISIBLE);
            layout_with_help.setVisibility(View.GONE);
        }

        // A delivery type of zero or below hides both box rows.
        if (mOrder.getCommodities().get(0).getDeliveryType() <= 0) {
            layout_box.setVisibility(View.GONE);
            layout_box_money.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Asynchronous; the reply arrives in onGetBaseInfo, which fills coupons and points and
        // recomputes the amount due.
        mPresenter.getBaseInfo(mOrder.getShopId(), mOrder.getTotalMoney(), mOrder.getPromType());

        totalMoney = mOrder.getTotalMoney();

        tv_total_price.setText(String.format("¥%s", NumberFormat.doubleFormatNum(totalMoney)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads base info, and onGetBaseInfo then resets each
        // coupon to the first in its list.
        initData();
        if (showSelectAddress) {
            showSelectAddress = false;
            selectAddress();
        }
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_address_root)
    void selectAddress() {
        // With no base info yet, the click only triggers a reload, and the user has to tap again.
        if (checkBaseInfoIsNull()) return;
        mPresenter.getAddressList(mOrder.getShopId(), mOrder.getPromType());
    }

    @OnClick(R.id.layout_pt_coupon)
    void selectPtCoupon() {
        if (checkBaseInfoIsNull()) return;
        if (baseInfo.getPtCoupons() == null) {
            showError("没有可用代金券");
            return;
        }

        // Copied so the extra "no coupon" entry added below does not change the list held in
        // baseInfo.
        List<Coupon> list = new ArrayList<>(baseInfo.getPtCoupons());
        if (list.size() <= 0) {
            showError("没有可用代金券");
            return;
        }

        // An entry with only a name, for not using a coupon; when picked, its id and money go
        // through the same callback as a real coupon.
        Coupon coupon = new Coupon();
        coupon.setName("不使用代金券");
        list.add(coupon);

        // The callback stores the chosen id on the order and its amount in ptCouponMoney, then
        // recomputes the total.
        new CouponSelectDialog(mContext, list, "平台代金券", newCoupon -> {
            tv_pt_coupon.setText(newCoupon.getName());
            mOrder.setPtCouponId(newCoupon.getId());
            ptCouponMoney = newCoupon.getMoney();
            onTotalMoneyNeedPaymentChanged();
        }).show(tv_pt_coupon);
    }

    @OnClick(R.id.layout_dp_coupon)
    void selectDpCoupon() {
        if (checkBaseInfoIsNull()) return;
        if (baseInfo.getDpCoupons() == null) {
            showError("没有可用代金券");
            return;
        }

        List<Coupon> list = new ArrayList<>(baseInfo.getDpCoupons());
        if (list.size() <= 0) {
            showError("没有可用代金券");
            return;
        }

        Coupon coupon = new Coupon();
        coupon.setName("不使用代金券");
        list.add(coupon);

        // Same flow as the platform coupon, but it writes the shop coupon id and dpCouponMoney.
        new CouponSelectDialog(mContext, list, "店铺代金券", newCoupon -> {
            tv_dp_coupon.setText(newCoupon.getName());
            mOrder.setDpCouponId(newCoupon.getId());
            dpCouponMoney = newCoupon.getMoney();
            onTotalMoneyNeedPaymentChanged();
        }).show(tv_dp_coupon);
    }

    @OnCheckedChanged(R.id.sw_point)
    void checkIsUsePoint() {
        if (checkBaseInfoIsNull()) return;
        onTotalMoneyNeedPaymentChanged();
    }

    @OnCheckedChanged(R.id.sw_box)
    void checkIsNeedBox() {
        if (checkBaseInfoIsNull()) return;
        onTotalMoneyNeedPaymentChanged();
    }

    /**
     * Needs no guard of its own, because onTotalMoneyNeedPaymentChanged checks baseInfo itself.
     */
    @OnCheckedChanged(R.id.sw_balance)
    void checkIsUseBalance() {
        onTotalMoneyNeedPaymentChanged();
    }

    @Override
    public void onGetBaseInfo(ConfirmationOfOrderInfo info) {
        // Stores the reply, sets up points and the default coupons and address, then recomputes
        // the amount due.
        hideDialogLoading();
        this.baseInfo = info;

        // 积分
        if (baseInfo.getIsIntegral() > 0) {
            layout_point_money.setVisibility(View.VISIBLE);
            layout_point_money2.setVisibility(View.VISIBLE);
            String text = String.format("积分  共%s可抵扣¥%s", baseInfo.getPoints(), baseInfo.getDeductMoney());
            SpannableString spannableString = new SpannableString(text);
            // Colours the point count between "共" and "可", and the amount after "¥". For 120
            // points worth 1.2, the first span covers "120" and the second "1.2".
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.textDark)),
                    text.indexOf("共") + 1,
                    text.indexOf("可"),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.textDark)),
                    text.indexOf("¥") + 1,
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            tv_point_money_hint.setText(spannableString);

        } else {
            layout_point_money.setVisibility(View.GONE);
            layout_point_money2.setVisibility(View.GONE);
        }
        // 代金券
        if (baseInfo.getPtCoupons() != null && baseInfo.getPtCoupons().size() > 0) {
            // The first coupon in each list is applied by default; the user can change it through
            // the select dialogs.
            Coupon coupon = baseInfo.getPtCoupons().get(0);
            tv_pt_coupon.setText(coupon.getName());
            mOrder.setPtCouponId(coupon.getId());
            ptCouponMoney = coupon.getMoney();
        } else {
            tv_pt_coupon.setText("暂无可用代金券");
        }

        if (baseInfo.getDpCoupons() != null && baseInfo.getDpCoupons().size() > 0) {
            Coupon coupon = baseInfo.getDpCoupons().get(0);
            tv_dp_coupon.setText(coupon.getName());
            mOrder.setDpCouponId(coupon.getId());
            dpCouponMoney = coupon.getMoney();
        } else {
            tv_dp_coupon.setText("暂无可用代金券");
        }

        Address address = info.getAddress();
        // A default address counts only when its id is positive; it is applied through the same
        // onSelect path as a user's choice.
        if (address != null && address.getId() > 0) {
            onSelect(address);
        }

        onTotalMoneyNeedPaymentChanged();
    }

    @Override
    public void onGetAddressList(List<Address> source) {
        hideDialogLoading();
        // A null reply is treated as an empty list, so the dialog still opens.
        if (source == null) source = new ArrayList<>();
        OrderCommodity commodity = mOrder.getCommodities().get(0);

        // 选中地址
        for (Address address : source) {
            if (address.getId() == mOrder.getAddressId()) {
                address.setSelect(true);
                break;
            }
        }

        // Passes the first commodity's id, so this also relies on the commodity list being
        // non-empty.
        new SelectAddressDialog(
                mContext,
                source,
                commodity.getId(),
                mOrder.getShopId(),
                mOrder.getPromType(),
                this
        ).show(layout_address);

    }

    @OnClick({R.id.tv_btn_payment, R.id.tv_btn_payment2})
    void payment() {
        // An address id of zero or below means none was chosen, and submission is refused.
        if (mOrder.getAddressId() <= 0) {
            showError("请先选择送货地址！");
            return;
        }
        // The note is read from the text field only at submit time, not as the user types.
        mOrder.setMsg(edit_msg.getText().toString());
        // The false flag marks a normal payment; helpPayment passes true, and the flag comes back
        // in onSubmitOrder to choose the next screen.
        mPresenter.submitOrder(mOrder, false);
    }

    @OnClick(R.id.tv_btn_help)
    void helpPayment() {
        if (mOrder.getAddressId() <= 0) {
            showError("请先选择送货地址！");
            return;
        }
        mOrder.setMsg(edit_msg.getText().toString());
        mPresenter.submitOrder(mOrder, true);
    }

    @Override
    public void onSubmitOrder(PayResult payResult, boolean isHelp) {
        hideDialogLoading();

        // A positive pay value means the order is already paid (for example, by balance), so it
        // goes straight to the order list. Otherwise help orders open help details by order
        // number, and others open the payment screen. This screen finishes in every case.
        if (payResult.getPay() > 0) {
            showError("支付完成！");
            MyOrderActivity.show(mContext, 0);
        } else {
            if (isHelp) {
                HelpDetailsActivity.show(mContext, payResult.getOrderSn());
            } else {
                PayActivity.show(mContext, payResult);
            }
        }
        finish();
    }

    @Override
    public void onSelect(Address address) {
        tv_address_hint.setVisibility(View.GONE);
        layout_address.setVisibility(View.VISIBLE);

        tv_address.setText(String.format("%s %s", address.getAddress(), address.getHouseNumber()));
        tv_user_and_tel.setText(String.format("%s     %s", address.getConsignee(), address.getTel()));

        // Payment checks this id, so it must be set before submitting.
        mOrder.setAddressId(address.getId());
    }

    @Override
    public void isNeedShowAgain() {
        showSelectAddress = true;
    }

    @Override
    protected ConfirmationOfOrderActivityContact.Presenter initPresenter() {
        return new ConfirmationOfOrderActivityPresenter(this);
    }

    /**
     * Has a side effect: when base info is missing it starts a new request, and the caller is
     * expected to return at once.
     */
    private boolean checkBaseInfoIsNull() {
        if (baseInfo == null) {
            mPresenter.getBaseInfo(mOrder.getShopId(), mOrder.getTotalMoney(), mOrder.getPromType());
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the amount due from the current switches and coupons and writes the flags into the
     * order. Points are capped by the total left after coupons, balance is capped by what is still
     * due, and the amount shown never goes below zero.
     */
    private void onTotalMoneyNeedPaymentChanged() {
        if (checkBaseInfoIsNull()) return;
        if (sw_box.isChecked()) {
            mOrder.setHasBox(1);
            boxMoney = baseInfo.getBoxMoney();
        } else {
            mOrder.setHasBox(0);
            boxMoney = 0;
        }
        tv_box_money.setText(String.format("+¥%s", NumberFormat.doubleFormatNum(boxMoney)));

        if (sw_point.isChecked()) {
            mOrder.setIsPoint(1);
            pointMoney = baseInfo.getDeductMoney();
            // Points can only cover what coupons leave. With a total of 50, coupons of 10 and 5,
            // and a point value of 40, the point money becomes 35; if the coupons exceed the
            // total, it becomes 0.
            if (totalMoney - ptCouponMoney - dpCouponMoney < 0) {
                pointMoney = 0;
            } else {
                pointMoney = Math.min(pointMoney, totalMoney - ptCouponMoney - dpCouponMoney);
            }
        } else {
            mOrder.setIsPoint(0);
            pointMoney = 0;
        }

        tv_point_money.setText(String.format("-¥%s", NumberFormat.doubleFormatNum(pointMoney)));

        tv_dp_money.setText(String.format("-¥%s", NumberFormat.doubleFormatNum(dpCouponMoney)));
        tv_pt_money.setText(String.format("-¥%s", NumberFormat.doubleFormatNum(ptCouponMoney)));

        // The box fee is added after the discounts, so points never pay for it. With the numbers
        // above and a box fee of 2, the amount due is 2.
        double needPayment = totalMoney - ptCouponMoney - dpCouponMoney - pointMoney + boxMoney;

        if (sw_balance.isChecked()) {
            // Balance covers at most what is due. With 2 due and a balance of 100, 2 is used and
            // nothing is left to pay; the clamp stops a negative amount due from becoming negative
            // balance use.
            balance = Math.min(needPayment, baseInfo.getBalance());
            if (balance < 0) balance = 0;
            mOrder.setIsUseBalance(1);
        } else {
            balance = 0;
            mOrder.setIsUseBalance(0);
        }
        needPayment -= balance;

        tv_balance.setText(String.format("-¥%s", NumberFormat.doubleFormatNum(balance)));

        // Coupons larger than the total would make this negative, so the display shows zero in
        // that case.
        String result = "¥" + NumberFormat.double2Str(needPayment < 0 ? 0 : needPayment);

        SpannableString spannableString = new SpannableString(result);
        // Shrinks only the leading "¥" to half size, so the number stands out.
        spannableString.setSpan(
                new RelativeSizeSpan(0.5f),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        tv_need_pay.setText(spannableString);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirmation_of_order;
    }
}
