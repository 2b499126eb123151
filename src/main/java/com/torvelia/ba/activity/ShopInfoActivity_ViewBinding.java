/*
 * Connects ShopInfoActivity's view fields to the layout views found by id and attaches the click
 * handler for the back icon; unbind undoes both. The one-argument constructor searches the
 * activity window's decor view, and the two-argument form accepts any root view. Every lookup is
 * required, so a layout that lacks one of these ids fails here instead of leaving a field null.
 */
package com.torvelia.ba.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.stx.xhb.xbanner.XBanner;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  /**
   * The back icon's view is kept so that unbind can detach its listener.
   */
  private View view2131361969;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.im_shop = Utils.findRequiredViewAsType(source, R.id.im_shop, "field 'im_shop'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", FrameLayout.class);
    target.top_category_recycler = Utils.findRequiredViewAsType(source, R.id.top_category_recycler, "field 'top_category_recycler'", RecyclerView.class);
    target.commodity_recycler = Utils.findRequiredViewAsType(source, R.id.commodity_recycler, "field 'commodity_recycler'", RecyclerView.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come too close after one another,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.im_shop = null;
    target.tv_shop_name = null;
    target.tv_order_num = null;
    target.tv_notice = null;
    target.xBanner = null;
    target.layout_banner = null;
    target.top_category_recycler = null;
    target.commodity_recycler = null;
    target.scroll_root = null;
    target.ll_loading = null;
    target.ll_end = null;

    // Detaching the listener drops the anonymous handler, which holds a reference to the activity.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
