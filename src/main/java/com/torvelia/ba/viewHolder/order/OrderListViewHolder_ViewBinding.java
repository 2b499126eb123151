/*
 * Binds an OrderListViewHolder to its item layout. The constructor looks up each required child
 * view in source and stores the typed references in the holder's fields. It also attaches
 * debounced click listeners that forward taps to the holder's showHelpDetail, invoice,
 * cancelOrder, pay and showDetail methods. Every view that gets a listener is also kept in a
 * private view field so unbind can detach it later. unbind may run only once; it nulls the
 * holder's view fields and removes each listener the constructor set.
 */
package com.torvelia.ba.viewHolder.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class OrderListViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that receives the views. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private OrderListViewHolder target;

    /**
     * These are the views that received a click listener in the constructor, kept only so unbind
     * can clear those listeners. Each one is non-null from construction until unbind.
     */
    private View view2131361908;
    private View view2131362096;
    private View view2131362117;
    private View view2131362118;
    private View view2131362245;
    private View view2131362353;

    public OrderListViewHolder_ViewBinding(final OrderListViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class. The quoted text names the field in that error.
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_num_amount = Utils.findRequiredViewAsType(source, R.id.tv_num_amount, "field 'tv_num_amount'", TextView.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        // The help-detail button needs both a field and a click handler. It is found once as a
        // plain View, cast for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_help_detail, "field 'tv_btn_help_detail' and method 'showHelpDetail'");
        target.tv_btn_help_detail = Utils.castView(view, R.id.tv_btn_help_detail, "field 'tv_btn_help_detail'", TextView.class);
        view2131362353 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // showHelpDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHelpDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_invoice, "field 'tv_btn_invoice' and method 'invoice'");
        target.tv_btn_invoice = Utils.castView(view, R.id.tv_btn_invoice, "field 'tv_btn_invoice'", TextView.class);
        view2131362118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invoice();
            }
        });
        // tv_btn_cancel2 and tv_btn_cancel below both call cancelOrder, but only tv_btn_cancel2 is
        // also stored in a holder field.
        view = Utils.findRequiredView(source, R.id.tv_btn_cancel2, "field 'tv_btn_cancel2' and method 'cancelOrder'");
        target.tv_btn_cancel2 = Utils.castView(view, R.id.tv_btn_cancel2, "field 'tv_btn_cancel2'", TextView.class);
        view2131362117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOrder();
            }
        });
        // This view is bound for its click only, so the holder has no field for it. The View is
        // still kept here so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'cancelOrder'");
        view2131362096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_pay, "method 'pay'");
        view2131362245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        // A tap on the row's root view is routed to showDetail.
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'showDetail'");
        view2131361908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDetail();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of the method keep
        // using it while the binding is already marked cleared.
        OrderListViewHolder target = this.target;
        // A second call finds target null and throws, instead of working on views that were
        // already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_shop_name = null;
        target.tv_status = null;
        target.recycler = null;
        target.tv_num_amount = null;
        target.layout_btn = null;
        target.tv_btn_help_detail = null;
        target.tv_btn_invoice = null;
        target.tv_btn_cancel2 = null;

        // The anonymous listeners capture target, so they are removed from the stored views;
        // otherwise the views would keep the holder reachable.
        view2131362353.setOnClickListener(null);
        view2131362353 = null;
        view2131362118.setOnClickListener(null);
        view2131362118 = null;
        view2131362117.setOnClickListener(null);
        view2131362117 = null;
        view2131362096.setOnClickListener(null);
        view2131362096 = null;
        view2131362245.setOnClickListener(null);
        view2131362245 = null;
        view2131361908.setOnClickListener(null);
        view2131361908 = null;
    }
}
