/*
 * Wires HelpDetailsActivity's annotated view fields and its six click handlers when constructed,
 * and undoes them in unbind. Each clickable view is kept in its own field only so that unbind can
 * clear its listener. Both tv_to_pay and tv_pay call payment(), so either button starts the same
 * payment.
 */
package com.torvelia.ba.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class HelpDetailsActivity_ViewBinding implements Unbinder {
  private HelpDetailsActivity target;

  private View view7f0a029a;

  private View view7f0a00b1;

  private View view7f0a029b;

  private View view7f0a026e;

  private View view7f0a027c;

  private View view7f0a024e;

  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
    // Binds against the window's decor view, so every id must be found in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailsActivity_ViewBinding(final HelpDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.layout_helping = Utils.findRequiredViewAsType(source, R.id.layout_helping, "field 'layout_helping'", LinearLayout.class);
    target.layout_share_pay = Utils.findRequiredViewAsType(source, R.id.layout_share_pay, "field 'layout_share_pay'", LinearLayout.class);
    // tv_to_pay is both a bound field and a click target, so it is looked up once and then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'payment'");
    target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    view7f0a029a = view;
    // Debouncing drops rapid repeat taps, so payment(), which finishes the activity, runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    // Each required lookup throws if its id is missing from the layout or has an unexpected type,
    // so a mismatched layout fails at bind time rather than at first use.
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_count_detail = Utils.findRequiredViewAsType(source, R.id.tv_count_detail, "field 'tv_count_detail'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_help_fail = Utils.findRequiredViewAsType(source, R.id.layout_help_fail, "field 'layout_help_fail'", LinearLayout.class);
    // The back button has no field on the activity; this holder is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_share, "method 'share'");
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so share() can give it to the share dialog.
        target.share(p0);
      }
    });
    // tv_pay is a click target only and has no field, but it calls the same payment() as
    // tv_to_pay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'payment'");
    view7f0a026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    // Re-order opens the commodity from the cached detail and closes this screen.
    view = Utils.findRequiredView(source, R.id.tv_re_order, "method 'reOrder'");
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reOrder();
      }
    });
    // The explain button asks the presenter for the rules link, whose answer arrives in onGetLink.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'showHelpInfo'");
    view7f0a024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelpInfo();
      }
    });
  }

  @Override
  public void unbind() {
    HelpDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds the views after unbinding.
    target.layout_helping = null;
    target.layout_share_pay = null;
    target.tv_to_pay = null;
    target.tv_total_money = null;
    target.tv_count_detail = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.recycler = null;
    target.layout_help_fail = null;

    // Each listener is removed before its holder is cleared, since the anonymous listeners hold
    // the activity and would otherwise keep it reachable from the views.
    view7f0a029a.setOnClickListener(null);
    view7f0a029a = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a024e.setOnClickListener(null);
    view7f0a024e = null;
  }
}
