/*
 * Binds PayActivity's views and click handlers to the inflated layout and later releases them. The
 * constructor looks up each required view by id and stores it in the activity's field or a private
 * reference. It then attaches a debouncing listener that calls the matching activity method.
 * unbind clears all of it and may be called only once.
 */
package com.torvelia.ba.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PayActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them; back, order-detail and
   * submit have no activity field of their own.
   */
  private View layoutWeiXiView;
  private View layoutZhiFuBaoView;
  private View layoutYinLianView;
  private View imBackView;
  private View layoutToOrderDetailView;
  private View tvBtnSubmitView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity content
    // and fail if the layout has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent or of the wrong
    // type, and the quoted text names the field or method in that message.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_wei_xi, "field 'layout_wei_xi' and method 'selectWeiXin'");
    target.layout_wei_xi = Utils.castView(view, R.id.layout_wei_xi, "field 'layout_wei_xi'", LinearLayout.class);
    layoutWeiXiView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // handles its posted reset, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeiXin();
      }
    });
    target.cb_wei_xin = Utils.findRequiredViewAsType(source, R.id.cb_wei_xin, "field 'cb_wei_xin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_zhi_fu_bao, "field 'layout_zhi_fu_bao' and method 'selectZhiFuBao'");
    target.layout_zhi_fu_bao = Utils.castView(view, R.id.layout_zhi_fu_bao, "field 'layout_zhi_fu_bao'", LinearLayout.class);
    layoutZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZhiFuBao();
      }
    });
    target.cb_zhi_fu_bao = Utils.findRequiredViewAsType(source, R.id.cb_zhi_fu_bao, "field 'cb_zhi_fu_bao'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_yin_lian, "field 'layout_yin_lian' and method 'selectYinLian'");
    target.layout_yin_lian = Utils.castView(view, R.id.layout_yin_lian, "field 'layout_yin_lian'", LinearLayout.class);
    layoutYinLianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectYinLian();
      }
    });
    target.cb_yin_lian = Utils.findRequiredViewAsType(source, R.id.cb_yin_lian, "field 'cb_yin_lian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_to_order_detail, "method 'showDetail'");
    layoutToOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners breaks the references from the views back to
    // the activity.
    target.tv_money = null;
    target.layout_wei_xi = null;
    target.cb_wei_xin = null;
    target.layout_zhi_fu_bao = null;
    target.cb_zhi_fu_bao = null;
    target.layout_yin_lian = null;
    target.cb_yin_lian = null;

    layoutWeiXiView.setOnClickListener(null);
    layoutWeiXiView = null;
    layoutZhiFuBaoView.setOnClickListener(null);
    layoutZhiFuBaoView = null;
    layoutYinLianView.setOnClickListener(null);
    layoutYinLianView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    layoutToOrderDetailView.setOnClickListener(null);
    layoutToOrderDetailView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
  }
}
