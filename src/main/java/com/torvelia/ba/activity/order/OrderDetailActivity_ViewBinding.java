/*
 * Binds an order detail screen's views to its activity. The constructor looks up each required
 * view by resource id under a root view, stores it in the matching field on the activity, and
 * gives clickable views debounced listeners that call the activity's handler methods. unbind
 * undoes all of this: it nulls those fields, detaches every listener and drops its own references.
 * Construct the binding once after the layout is inflated, and call unbind at most once, because a
 * second call throws.
 */
package com.torvelia.ba.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is how unbind detects a repeated
   * call.
   */
  private OrderDetailActivity target;

  /**
   * References to every view that got a click listener, kept only so unbind can detach each
   * listener later. Some of these views, such as the back, second call-up, both cancel and pay
   * views, are never stored on the activity, so these fields are the only handle on them.
   */
  private View imDeleteView;
  private View tvBtnOrderSnView;
  private View imCallUpView;
  private View layoutEvaluateView;
  private View tvBtnHelpDetailView;
  private View imBackView;
  private View tvCllUpView;
  private View tvBtnCancelView;
  private View tvBtnCancel2View;
  private View tvBtnPayView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. The
    // activity's content view must already be set, otherwise the required lookups below find
    // nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the exact object found is the one that gets
    // cast, stored and given its click handler.
    View view;
    // Each lookup is required. The quoted description names the field in the error raised when the
    // id is missing or the view has the wrong type.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Lookup and cast are split here because this view is both a field and a click source. One
    // find serves both, and the uncast View is kept in imDeleteView for unbinding.
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'im_delete' and method 'delete'");
    target.im_delete = Utils.castView(view, R.id.im_delete, "field 'im_delete'", ImageView.class);
    imDeleteView = view;
    // The debouncing listener makes rapid repeated taps produce one call to delete instead of
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
    target.tv_consignee_tel = Utils.findRequiredViewAsType(source, R.id.tv_consignee_tel, "field 'tv_consignee_tel'", TextView.class);
    target.tv_consignee_address = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tv_consignee_address'", TextView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_good_money = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tv_good_money'", TextView.class);
    target.tv_box_money = Utils.findRequiredViewAsType(source, R.id.tv_box_money, "field 'tv_box_money'", TextView.class);
    target.tv_dp_money = Utils.findRequiredViewAsType(source, R.id.tv_dp_money, "field 'tv_dp_money'", TextView.class);
    target.tv_power_money = Utils.findRequiredViewAsType(source, R.id.tv_power_money, "field 'tv_power_money'", TextView.class);
    target.tv_point_money = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tv_point_money'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_pt_money = Utils.findRequiredViewAsType(source, R.id.tv_pt_money, "field 'tv_pt_money'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    // The description names both the field and the handler, so an error message shows both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_btn_order_sn, "field 'tv_btn_order_sn' and method 'clipOrderSn'");
    target.tv_btn_order_sn = Utils.castView(view, R.id.tv_btn_order_sn, "field 'tv_btn_order_sn'", TextView.class);
    tvBtnOrderSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clipOrderSn();
      }
    });
    target.tv_order_create = Utils.findRequiredViewAsType(source, R.id.tv_order_create, "field 'tv_order_create'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.layout_delivery_root = Utils.findRequiredViewAsType(source, R.id.layout_delivery_root, "field 'layout_delivery_root'", LinearLayout.class);
    // callUp is reached from two views: this one and tv_cll_up, which is bound further down
    // without a field.
    view = Utils.findRequiredView(source, R.id.im_call_up, "field 'im_call_up' and method 'callUp'");
    target.im_call_up = Utils.castView(view, R.id.im_call_up, "field 'im_call_up'", ImageView.class);
    imCallUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUp();
      }
    });
    target.tv_delivery_terminal = Utils.findRequiredViewAsType(source, R.id.tv_delivery_terminal, "field 'tv_delivery_terminal'", TextView.class);
    target.tv_delivery_user = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tv_delivery_user'", TextView.class);
    // The whole evaluate layout is clickable, not just a child of it, so any tap inside the
    // container runs evaluate.
    view = Utils.findRequiredView(source, R.id.layout_evaluate, "field 'layout_evaluate' and method 'evaluate'");
    target.layout_evaluate = Utils.castView(view, R.id.layout_evaluate, "field 'layout_evaluate'", LinearLayout.class);
    layoutEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_help_detail, "field 'tv_btn_help_detail' and method 'showHelpDetail'");
    target.tv_btn_help_detail = Utils.castView(view, R.id.tv_btn_help_detail, "field 'tv_btn_help_detail'", TextView.class);
    tvBtnHelpDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelpDetail();
      }
    });
    // These two containers get no listener here. Only the cancel and pay views below are wired to
    // handlers, and they are never stored on the activity.
    target.layout_not_pay_btn_root = Utils.findRequiredViewAsType(source, R.id.layout_not_pay_btn_root, "field 'layout_not_pay_btn_root'", LinearLayout.class);
    target.layout_not_pay_btn_root2 = Utils.findRequiredViewAsType(source, R.id.layout_not_pay_btn_root2, "field 'layout_not_pay_btn_root2'", LinearLayout.class);
    // Bound for its click only: the activity has no field for it, so imBackView is the sole
    // reference.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cll_up, "method 'callUp'");
    tvCllUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUp();
      }
    });
    // tv_btn_cancel and tv_btn_cancel2 both call cancelOrder, so either tap runs the same
    // cancellation.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'cancelOrder'");
    tvBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel2, "method 'cancelOrder'");
    tvBtnCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "method 'pay'");
    tvBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    // Copy to a local and clear the field before any other work. If nulling or detaching a later
    // view fails, a second unbind still throws instead of running again on a half-cleared binding.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so any activity code that runs after
    // unbinding must not assume they are set.
    target.tv_status = null;
    target.im_delete = null;
    target.tv_consignee = null;
    target.tv_consignee_tel = null;
    target.tv_consignee_address = null;
    target.layout_shop = null;
    target.tv_shop_name = null;
    target.recycler = null;
    target.tv_good_money = null;
    target.tv_box_money = null;
    target.tv_dp_money = null;
    target.tv_power_money = null;
    target.tv_point_money = null;
    target.tv_balance = null;
    target.tv_pt_money = null;
    target.tv_total_price = null;
    target.tv_order_sn = null;
    target.tv_btn_order_sn = null;
    target.tv_order_create = null;
    target.tv_pay_time = null;
    target.tv_pay_type = null;
    target.tv_msg = null;
    target.layout_delivery_root = null;
    target.im_call_up = null;
    target.tv_delivery_terminal = null;
    target.tv_delivery_user = null;
    target.layout_evaluate = null;
    target.tv_btn_help_detail = null;
    target.layout_not_pay_btn_root = null;
    target.layout_not_pay_btn_root2 = null;

    // Every anonymous listener captures the final target. Removing the listeners stops the views
    // from holding the activity through them, and nulling the fields releases the views from this
    // object as well.
    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    tvBtnOrderSnView.setOnClickListener(null);
    tvBtnOrderSnView = null;
    imCallUpView.setOnClickListener(null);
    imCallUpView = null;
    layoutEvaluateView.setOnClickListener(null);
    layoutEvaluateView = null;
    tvBtnHelpDetailView.setOnClickListener(null);
    tvBtnHelpDetailView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvCllUpView.setOnClickListener(null);
    tvCllUpView = null;
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
    tvBtnCancel2View.setOnClickListener(null);
    tvBtnCancel2View = null;
    tvBtnPayView.setOnClickListener(null);
    tvBtnPayView = null;
  }
}
