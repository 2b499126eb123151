/*
 * Defines the two sides of the commodity detail screen: each Presenter method starts one request
 * by commodity or coupon id, and the matching View callback receives its outcome, such as the
 * commodity, the coupon list or the received coupon id.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.OrderCommodity;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface CommodityInfoActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getCommodityDetail(int commodityId);

        void collect(int commodityId);

        void addShoppingTrolley(OrderCommodity orderCommodity);

        void getCoupons(int commodityId);

        void receiveCoupon(int couponId);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetCommodityDetail(Commodity commodity);

        void onCollect();

        void onAddShoppingTrolley();

        void onGetCoupons(List<Coupon> coupons);

        void onReceiveCoupons(int couponId);
    }
}
