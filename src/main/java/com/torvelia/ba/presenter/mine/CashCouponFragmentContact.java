package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Coupon;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * 现金券 Contract
 */

public interface CashCouponFragmentContact {

    interface View extends BaseContract.View<Presenter>{
        void onGetCoupon(List<Coupon> coupons);
    }

    interface Presenter extends BaseContract.Presenter{
        /**
         * The coupon list for type comes back through onGetCoupon.
         */
        void getCoupon(int type);
    }

}
