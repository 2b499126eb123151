/*
 * Connects the order-detail product row to its views. The constructor looks up every view by id in
 * the inflated source layout and stores it in the matching field of the holder. For the clickable
 * views it attaches a debouncing listener that calls a method on the holder, and it keeps each of
 * those views in a private field. unbind later uses those fields to detach the listeners and clear
 * everything. The constructor must run against a complete layout, and unbind may run only once
 * after it.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference and listener
 * through one unbind call.
 */
public class OrderDetailCommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private OrderDetailCommodityViewHolder target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can detach the
   * listener later. This includes the three views that have no field on the holder at all.
   */
  private View applyForAfterSaleClickView;
  private View imBtnChangeClickView;
  private View tvBtnChangeClickView;
  private View imStopDeliveryClickView;
  private View tvStopDeliveryClickView;
  private View imRestartDeliveryClickView;
  private View tvRestartDeliveryClickView;
  private View tvBtnNotReceiveClickView;
  private View tvBtnReceiveClickView;
  private View imBtnTipsClickView;

  /**
   * Binding happens at once, in the constructor. source must contain every id used below.
   * Otherwise a required lookup throws, and the quoted description string names the missing field
   * or method in the error.
   */
  public OrderDetailCommodityViewHolder_ViewBinding(final OrderDetailCommodityViewHolder target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable view. It keeps the raw View so that the click
    // listener goes on the same instance that is cast into the holder's field.
    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.layout_status = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layout_status'", LinearLayout.class);
    target.tv_status_explain = Utils.findRequiredViewAsType(source, R.id.tv_status_explain, "field 'tv_status_explain'", TextView.class);
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.layout_is_random = Utils.findRequiredViewAsType(source, R.id.layout_is_random, "field 'layout_is_random'", LinearLayout.class);
    target.tv_is_random = Utils.findRequiredViewAsType(source, R.id.tv_is_random, "field 'tv_is_random'", TextView.class);
    // The view is found as a plain View first and cast afterwards, because the same instance needs
    // both the typed field and the listener. The description mentions both the field and the
    // method so that a lookup failure can name either one.
    view = Utils.findRequiredView(source, R.id.tv_btn_apply_for_after_sale, "field 'tv_btn_apply_for_after_sale' and method 'applyForAfterSale'");
    target.tv_btn_apply_for_after_sale = Utils.castView(view, R.id.tv_btn_apply_for_after_sale, "field 'tv_btn_apply_for_after_sale'", TextView.class);
    applyForAfterSaleClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession. A fast double tap therefore calls applyForAfterSale once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyForAfterSale();
      }
    });
    target.layout_btn_commodity_change = Utils.findRequiredViewAsType(source, R.id.layout_btn_commodity_change, "field 'layout_btn_commodity_change'", LinearLayout.class);
    // The image view here and the text view that follows both call target.change(), so tapping
    // either one does the same thing. The stop-delivery and restart-delivery pairs below work the
    // same way.
    view = Utils.findRequiredView(source, R.id.im_btn_change, "field 'im_btn_change' and method 'change'");
    target.im_btn_change = Utils.castView(view, R.id.im_btn_change, "field 'im_btn_change'", ImageView.class);
    imBtnChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_change, "field 'tv_btn_change' and method 'change'");
    target.tv_btn_change = Utils.castView(view, R.id.tv_btn_change, "field 'tv_btn_change'", TextView.class);
    tvBtnChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_stop_delivery, "field 'im_stop_delivery' and method 'stopDelivery'");
    target.im_stop_delivery = Utils.castView(view, R.id.im_stop_delivery, "field 'im_stop_delivery'", ImageView.class);
    imStopDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_delivery, "field 'tv_stop_delivery' and method 'stopDelivery'");
    target.tv_stop_delivery = Utils.castView(view, R.id.tv_stop_delivery, "field 'tv_stop_delivery'", TextView.class);
    tvStopDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_restart_delivery, "field 'im_restart_delivery' and method 'restartDelivery'");
    target.im_restart_delivery = Utils.castView(view, R.id.im_restart_delivery, "field 'im_restart_delivery'", ImageView.class);
    imRestartDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_delivery, "field 'tv_restart_delivery' and method 'restartDelivery'");
    target.tv_restart_delivery = Utils.castView(view, R.id.tv_restart_delivery, "field 'tv_restart_delivery'", TextView.class);
    tvRestartDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartDelivery();
      }
    });
    target.layout_receiving_button = Utils.findRequiredViewAsType(source, R.id.layout_receiving_button, "field 'layout_receiving_button'", LinearLayout.class);
    // From this point the views get listeners only and are not stored on the holder. That is why
    // their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.tv_btn_not_receive, "method 'notReceive'");
    tvBtnNotReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notReceive();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_receive, "method 'receive'");
    tvBtnReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receive();
      }
    });
    // showTips is passed the tapped view. None of the other handlers takes an argument.
    view = Utils.findRequiredView(source, R.id.im_btn_tips, "method 'showTips'");
    imBtnTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTips(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The holder is copied into a local variable before the field is cleared, so the rest of the
    // method can still reach it.
    OrderDetailCommodityViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException. unbind must
    // therefore be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the item's views.
    target.tv_status = null;
    target.layout_status = null;
    target.tv_status_explain = null;
    target.im_image = null;
    target.tv_commodity_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.tv_num = null;
    target.layout_type = null;
    target.tv_type = null;
    target.layout_time = null;
    target.tv_time = null;
    target.layout_is_random = null;
    target.tv_is_random = null;
    target.tv_btn_apply_for_after_sale = null;
    target.layout_btn_commodity_change = null;
    target.im_btn_change = null;
    target.tv_btn_change = null;
    target.im_stop_delivery = null;
    target.tv_stop_delivery = null;
    target.im_restart_delivery = null;
    target.tv_restart_delivery = null;
    target.layout_receiving_button = null;

    // The listeners are removed as well because each anonymous listener captures target. While
    // they stay attached, the views keep the holder reachable. Each stored view is still non-null
    // at this point, since only unbind clears them, and it runs once.
    applyForAfterSaleClickView.setOnClickListener(null);
    applyForAfterSaleClickView = null;
    imBtnChangeClickView.setOnClickListener(null);
    imBtnChangeClickView = null;
    tvBtnChangeClickView.setOnClickListener(null);
    tvBtnChangeClickView = null;
    imStopDeliveryClickView.setOnClickListener(null);
    imStopDeliveryClickView = null;
    tvStopDeliveryClickView.setOnClickListener(null);
    tvStopDeliveryClickView = null;
    imRestartDeliveryClickView.setOnClickListener(null);
    imRestartDeliveryClickView = null;
    tvRestartDeliveryClickView.setOnClickListener(null);
    tvRestartDeliveryClickView = null;
    tvBtnNotReceiveClickView.setOnClickListener(null);
    tvBtnNotReceiveClickView = null;
    tvBtnReceiveClickView.setOnClickListener(null);
    tvBtnReceiveClickView = null;
    imBtnTipsClickView.setOnClickListener(null);
    imBtnTipsClickView = null;
  }
}
