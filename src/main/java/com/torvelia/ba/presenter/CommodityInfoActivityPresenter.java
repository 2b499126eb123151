/*
 * Turns each commodity-screen request into one call on a network helper and routes the helper's
 * callback to the view: a success goes to the matching on... method and a failure message goes to
 * showError. Every method reads the view once, calls start() and then sends the request, so the
 * callback talks to the view obtained when the request began.
 */
package com.torvelia.ba.presenter;

import android.content.Context;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.OrderCommodity;
import com.torvelia.ba.net.CommodityNetHelper;
import com.torvelia.ba.net.CouponNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.NetCouponCallBack;
import com.torvelia.ba.net.ShoppingTrolleyNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class CommodityInfoActivityPresenter extends BasePresenter<CommodityInfoActivityContact.View> implements CommodityInfoActivityContact.Presenter {
    public CommodityInfoActivityPresenter(CommodityInfoActivityContact.View view) {
        super(view);
    }

    @Override
    public void getCommodityDetail(int commodityId) {
        // Held in a final local so the anonymous callback can reach it; this is the view returned
        // by getView() when the request starts.
        final CommodityInfoActivityContact.View view = getView();
        start();
        // The view itself is cast to Context here, so the view implementation must be a Context or
        // this cast throws ClassCastException before any request is sent.
        CommodityNetHelper.getCommodityDetail((Context) view, commodityId, new NetCallBack<Commodity>() {
            @Override
            protected void onSuccess(Commodity commodity) {
                view.onGetCommodityDetail(commodity);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void collect(int commodityId) {
        final CommodityInfoActivityContact.View view = getView();
        start();
        CommodityNetHelper.collect((Context) view, commodityId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                view.onCollect();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void addShoppingTrolley(OrderCommodity orderCommodity) {
        final CommodityInfoActivityContact.View view = getView();
        start();
        // This request also casts the view to Context, while getCoupons and receiveCoupon pass
        // getContext() instead.
        ShoppingTrolleyNetHelper.addShoppingTrolley((Context) view, orderCommodity, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                view.onAddShoppingTrolley();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getCoupons(int commodityId) {
        final CommodityInfoActivityContact.View view = getView();
        start();
        // The third argument is passed as 0 as it stands; of the two lists in the reply only
        // couponList reaches the view, and otherCouponList is dropped.
        CouponNetHelper.getCoupons(getContext(), commodityId, 0, new NetCouponCallBack() {
            @Override
            protected void onSuccess(List<Coupon> otherCouponList, List<Coupon> couponList) {
                view.onGetCoupons(couponList);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void receiveCoupon(int couponId) {
        final CommodityInfoActivityContact.View view = getView();
        start();
        CouponNetHelper.receiveCoupons(getContext(), couponId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer info) {
                // Reports the couponId that was requested, not the Integer from the server, which
                // lets the view match the result to the coupon it asked for.
                view.onReceiveCoupons(couponId);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
