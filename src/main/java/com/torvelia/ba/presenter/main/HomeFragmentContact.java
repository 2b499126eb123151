/*
 * Declares the home screen's presenter–view contract: five presenter requests, each answered by
 * one view callback. They cover the points-draw link, the advertisement sets, paged recommended
 * commodities, and claiming or listing red envelopes.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.bean.Roll;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface HomeFragmentContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetPointsDrawLink(String link);

        void onGetAdvertisement(List<Advertisement> carouselList, Advertisement leftAdvertisement, Advertisement rightAdvertisement, List<Roll> rollList);

        /**
         * In HomeFragmentPresenter, nextPage is the page number that was actually requested, which
         * is the caller's page plus one.
         */
        void onGetRecommendingCommodities(List<Commodity> list, int nextPage, int totalSize);

        void onGetRedEnvelope();

        void onGerRedEnvelopeList(List<Coupon> coupons);
    }

    interface Presenter extends BaseContract.Presenter {

        void getPointsDrawLink();

        void getAdvertisements();

        void getRecommendingCommodities(MyLocation location, int page);

        void getRedEnvelope(int coupId);

        void getPTRedEnvelopeList();
    }
}
