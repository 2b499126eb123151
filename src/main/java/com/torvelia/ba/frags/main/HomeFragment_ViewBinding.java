/*
 * Wires HomeFragment's views and click handlers through ButterKnife. The constructor looks up each
 * view in the inflated source, stores twelve of them in the fragment's fields, and attaches
 * debounced click listeners to eleven views that forward to fragment methods. The eleven clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind reverses the constructor: it clears the target, nulls the fragment's view fields and
 * removes every listener. The constructor runs once on the inflated layout, and unbind may succeed
 * only once after it.
 */
package com.torvelia.ba.frags.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private HomeFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; im_option1 and
     * im_small_red_envelope are also stored in the fragment, the other nine are not.
     */
    private View view7f0a00cc;
    private View view7f0a00d5;
    private View view7f0a011d;
    private View view7f0a0138;
    private View view7f0a0283;
    private View view7f0a00cb;
    private View view7f0a00ff;
    private View view7f0a0102;
    private View view7f0a0115;
    private View view7f0a012c;
    private View view7f0a0140;

    /**
     * Each lookup throws if the id is missing from source, and the typed lookups also throw if the
     * view has a different class, so a layout lacking one of these views fails here instead of
     * leaving a null field. The quoted strings only feed those error messages.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.im_location = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'im_location'", ImageView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // findRequiredView followed by castView is used here because this view is both a fragment
        // field and a click target: the untyped reference goes into the listener field and the
        // cast one into the fragment.
        view = Utils.findRequiredView(source, R.id.im_option1, "field 'im_option1' and method 'optionClick'");
        target.im_option1 = Utils.castView(view, R.id.im_option1, "field 'im_option1'", ImageView.class);
        view7f0a00cc = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled after the
        // previous one, so a fast double tap calls optionClick once. The anonymous listener
        // captures the final target parameter, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.optionClick();
            }
        });
        // Views without a click binding use findRequiredViewAsType, which finds and casts in one
        // step.
        target.commodity_recycler = Utils.findRequiredViewAsType(source, R.id.commodity_recycler, "field 'commodity_recycler'", RecyclerView.class);
        target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.im_small_red_envelope, "field 'im_small_red_envelope' and method 'showRedEnvelopeDialog'");
        target.im_small_red_envelope = Utils.castView(view, R.id.im_small_red_envelope, "field 'im_small_red_envelope'", ImageView.class);
        view7f0a00d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRedEnvelopeDialog();
            }
        });
        // layout_location has no fragment field; only its listener is bound, so the reference
        // lives solely in view7f0a011d.
        view = Utils.findRequiredView(source, R.id.layout_location, "method 'selectCity'");
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCity();
            }
        });
        // layout_search and tv_search both route to search(), so tapping the container or its text
        // gives the same result.
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'search'");
        view7f0a0138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view7f0a0283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_news, "method 'showNews'");
        view7f0a00cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNews();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_every_day_red_envelope, "method 'everyDayRedEnvelope'");
        view7f0a00ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.everyDayRedEnvelope();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_cash_coupon, "method 'cashCoupon'");
        view7f0a0102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cashCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_group_buying, "method 'groupBuying'");
        view7f0a0115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.groupBuying();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_points_draw, "method 'pointsDraw'");
        view7f0a012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pointsDraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sign_in, "method 'signIn'");
        view7f0a0140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
    }

    /**
     * Reading target into a local and nulling the field before anything else makes a second call
     * throw IllegalStateException instead of touching views already cleared.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment instance itself lives on.
        target.im_location = null;
        target.tv_location = null;
        target.tv_num = null;
        target.xBanner = null;
        target.viewFlipper = null;
        target.im_option1 = null;
        target.commodity_recycler = null;
        target.scroll_root = null;
        target.ll_loading = null;
        target.ll_end = null;
        target.refresh = null;
        target.im_small_red_envelope = null;

        // Each listener is removed before its reference is dropped; otherwise the view would keep
        // the anonymous listener, and through it the fragment, reachable.
        view7f0a00cc.setOnClickListener(null);
        view7f0a00cc = null;
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
        view7f0a0138.setOnClickListener(null);
        view7f0a0138 = null;
        view7f0a0283.setOnClickListener(null);
        view7f0a0283 = null;
        view7f0a00cb.setOnClickListener(null);
        view7f0a00cb = null;
        view7f0a00ff.setOnClickListener(null);
        view7f0a00ff = null;
        view7f0a0102.setOnClickListener(null);
        view7f0a0102 = null;
        view7f0a0115.setOnClickListener(null);
        view7f0a0115 = null;
        view7f0a012c.setOnClickListener(null);
        view7f0a012c = null;
        view7f0a0140.setOnClickListener(null);
        view7f0a0140 = null;
    }
}
