/*
 * Wires the order confirmation screen's views into the fields of a ConfirmationOfOrderActivity and
 * routes its switch and tap events to that activity's methods. The constructor looks up each view
 * by id inside a source view and assigns the typed field. For interactive views it also attaches a
 * listener that calls the matching activity method, and it keeps those views in its own fields.
 * unbind reverses all of this: it clears the activity's fields and detaches every listener the
 * constructor attached. It can run once per binding, since a second call throws.
 */
package com.torvelia.ba.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ConfirmationOfOrderActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set by the constructor and cleared by unbind, which treats null here as a sign
   * that unbind already ran.
   */
  private ConfirmationOfOrderActivity target;

  /**
   * Views that received a listener are kept here so unbind can detach it, including views such as
   * im_back that have no field in the activity.
   */
  private View swPointView;
  private View swBoxView;
  private View tvBtnHelpView;
  private View swBalanceView;
  private View tvBtnPayment2View;
  private View imBackView;
  private View layoutAddressRootView;
  private View layoutPtCouponView;
  private View layoutDpCouponView;
  private View tvBtnPaymentView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content view must already be set or the required lookups fail.
   */
  public ConfirmationOfOrderActivity_ViewBinding(ConfirmationOfOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationOfOrderActivity_ViewBinding(final ConfirmationOfOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with the quoted field description if the id is missing
    // from the layout or the view is not of the given class, so a layout change that drops or
    // retypes one of these ids breaks binding at once.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler'", RecyclerView.class);
    target.tv_address_hint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tv_address_hint'", TextView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_user_and_tel = Utils.findRequiredViewAsType(source, R.id.tv_user_and_tel, "field 'tv_user_and_tel'", TextView.class);
    target.tv_point_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_point_money_hint, "field 'tv_point_money_hint'", TextView.class);
    target.layout_point_money = Utils.findRequiredViewAsType(source, R.id.layout_point_money, "field 'layout_point_money'", LinearLayout.class);
    // The description names both the field and the method because this one view plays both roles:
    // it is stored in sw_point and it also drives checkIsUsePoint.
    view = Utils.findRequiredView(source, R.id.sw_point, "field 'sw_point' and method 'checkIsUsePoint'");
    target.sw_point = Utils.castView(view, R.id.sw_point, "field 'sw_point'", CompoundButton.class);
    swPointView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkIsUsePoint();
      }
    });
    target.layout_box = Utils.findRequiredViewAsType(source, R.id.layout_box, "field 'layout_box'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_box, "field 'sw_box' and method 'checkIsNeedBox'");
    target.sw_box = Utils.castView(view, R.id.sw_box, "field 'sw_box'", CompoundButton.class);
    swBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkIsNeedBox();
      }
    });
    target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_help, "field 'tv_btn_help' and method 'helpPayment'");
    target.tv_btn_help = Utils.castView(view, R.id.tv_btn_help, "field 'tv_btn_help'", TextView.class);
    tvBtnHelpView = view;
    // Click handlers use ButterKnife's debouncing listener, so taps that arrive before the main
    // thread re-enables it are dropped rather than calling helpPayment again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpPayment();
      }
    });
    target.tv_need_pay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tv_need_pay'", TextView.class);
    target.tv_pt_coupon = Utils.findRequiredViewAsType(source, R.id.tv_pt_coupon, "field 'tv_pt_coupon'", TextView.class);
    target.tv_dp_coupon = Utils.findRequiredViewAsType(source, R.id.tv_dp_coupon, "field 'tv_dp_coupon'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_pt_money = Utils.findRequiredViewAsType(source, R.id.tv_pt_money, "field 'tv_pt_money'", TextView.class);
    target.tv_dp_money = Utils.findRequiredViewAsType(source, R.id.tv_dp_money, "field 'tv_dp_money'", TextView.class);
    target.tv_point_money = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tv_point_money'", TextView.class);
    target.layout_point_money2 = Utils.findRequiredViewAsType(source, R.id.layout_point_money2, "field 'layout_point_money2'", LinearLayout.class);
    target.layout_box_money = Utils.findRequiredViewAsType(source, R.id.layout_box_money, "field 'layout_box_money'", LinearLayout.class);
    target.tv_box_money = Utils.findRequiredViewAsType(source, R.id.tv_box_money, "field 'tv_box_money'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_balance, "field 'sw_balance' and method 'checkIsUseBalance'");
    target.sw_balance = Utils.castView(view, R.id.sw_balance, "field 'sw_balance'", CompoundButton.class);
    swBalanceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkIsUseBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_payment2, "field 'tv_btn_payment2' and method 'payment'");
    target.tv_btn_payment2 = Utils.castView(view, R.id.tv_btn_payment2, "field 'tv_btn_payment2'", TextView.class);
    tvBtnPayment2View = view;
    // tv_btn_payment2 and the later tv_btn_payment both call payment, so that one method handles
    // taps from either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    target.layout_with_help = Utils.findRequiredViewAsType(source, R.id.layout_with_help, "field 'layout_with_help'", LinearLayout.class);
    // im_back, layout_address_root, layout_pt_coupon, layout_dp_coupon and tv_btn_payment are
    // looked up only for their click handlers; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_root, "method 'selectAddress'");
    layoutAddressRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pt_coupon, "method 'selectPtCoupon'");
    layoutPtCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPtCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dp_coupon, "method 'selectDpCoupon'");
    layoutDpCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDpCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_payment, "method 'payment'");
    tvBtnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationOfOrderActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree.
    target.tv_shop_name = null;
    target.recycler = null;
    target.tv_address_hint = null;
    target.layout_address = null;
    target.tv_address = null;
    target.tv_user_and_tel = null;
    target.tv_point_money_hint = null;
    target.layout_point_money = null;
    target.sw_point = null;
    target.layout_box = null;
    target.sw_box = null;
    target.edit_msg = null;
    target.tv_btn_help = null;
    target.tv_need_pay = null;
    target.tv_pt_coupon = null;
    target.tv_dp_coupon = null;
    target.tv_total_price = null;
    target.tv_pt_money = null;
    target.tv_dp_money = null;
    target.tv_point_money = null;
    target.layout_point_money2 = null;
    target.layout_box_money = null;
    target.tv_box_money = null;
    target.tv_balance = null;
    target.sw_balance = null;
    target.tv_btn_payment2 = null;
    target.layout_with_help = null;

    ((CompoundButton) swPointView).setOnCheckedChangeListener(null);
    swPointView = null;
    ((CompoundButton) swBoxView).setOnCheckedChangeListener(null);
    swBoxView = null;
    tvBtnHelpView.setOnClickListener(null);
    tvBtnHelpView = null;
    ((CompoundButton) swBalanceView).setOnCheckedChangeListener(null);
    swBalanceView = null;
    tvBtnPayment2View.setOnClickListener(null);
    tvBtnPayment2View = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    layoutAddressRootView.setOnClickListener(null);
    layoutAddressRootView = null;
    layoutPtCouponView.setOnClickListener(null);
    layoutPtCouponView = null;
    layoutDpCouponView.setOnClickListener(null);
    layoutDpCouponView = null;
    tvBtnPaymentView.setOnClickListener(null);
    tvBtnPaymentView = null;
  }
}
