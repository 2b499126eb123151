/*
 * Fetches the coupons of one type through CouponNetHelper.getCoupons and hands the resulting list
 * to the view's onGetCoupon, or the failure text to showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.net.CouponNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

/**
 * 现金券 Presenter
 */

public class CashCouponFragmentPresenter extends BasePresenter<CashCouponFragmentContact.View>
        implements CashCouponFragmentContact.Presenter {

    public CashCouponFragmentPresenter(CashCouponFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getCoupon(int type) {
        // The view is read once before the request and held in a final local, because the
        // anonymous callback runs later and can capture only final or effectively final locals.
        final CashCouponFragmentContact.View view = getView();
        start();
        // type is forwarded as given, and the list reaches the view exactly as the callback
        // delivers it.
        CouponNetHelper.getCoupons(getContext(), type, new NetCallBack<List<Coupon>>() {
            @Override
            protected void onSuccess(List<Coupon> data) {
                view.onGetCoupon(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
