/*
 * Runs the home screen's requests through the advertisement, commodity, link and coupon helpers
 * and forwards each outcome to the view. Successes go to the matching callback and failures go to
 * showError with the reason. Each method captures the view before it issues its request, and the
 * anonymous callback reports to that captured view. Only the points-draw link and the red-envelope
 * claim call start() first.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Coupon;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.bean.Roll;
import com.torvelia.ba.net.AdvertisementNetHelper;
import com.torvelia.ba.net.CommodityNetHelper;
import com.torvelia.ba.net.CouponNetHelper;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.NetCouponCallBack;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContact.View> implements HomeFragmentContact.Presenter {

    public HomeFragmentPresenter(HomeFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getAdvertisements() {
        final HomeFragmentContact.View view = getView();
        // The constant 0 is passed to the helper as given. The callback's carousel list, two
        // single advertisements and roll list are forwarded in the same order.
        AdvertisementNetHelper.getAdvertisements(getContext(), 0, new AdvertisementNetHelper.NetCallBack2() {
            @Override
            protected void onSuccess(List<Advertisement> carouselList, Advertisement centreAdvertisement, Advertisement advertisement, List<Roll> rollList) {
                view.onGetAdvertisement(carouselList, centreAdvertisement, advertisement, rollList);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getRecommendingCommodities(MyLocation location, int page) {
        final HomeFragmentContact.View view = getView();
        // The request asks for one page past the given one, so page 0 fetches page 1. That same
        // nextPage is reported back with the results, so the view knows which page it now holds.
        final int nextPage = page + 1;
        // location must not be null, because its getIsRealLocation() flag is read here and sent
        // along with the location itself.
        CommodityNetHelper.getRecommendingCommodities(getContext(), location, nextPage, location.getIsRealLocation(), new NetPagingCallBack<Commodity>() {
            @Override
            protected void onSuccess(List<Commodity> list, int totalSize) {
                view.onGetRecommendingCommodities(list, nextPage, totalSize);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getPointsDrawLink() {
        final HomeFragmentContact.View view = getView();
        start();
        LinkNetHelper.getLink(getContext(), 0, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String link) {
                view.onGetPointsDrawLink(link);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getPTRedEnvelopeList() {
        final HomeFragmentContact.View view = getView();
        // Only the first coupon list reaches the view, and the second list, securityCash, is not
        // used. The values -1 and 1 are passed through as given.
        CouponNetHelper.getCoupons(getContext(), -1, 1, new NetCouponCallBack() {
            @Override
            protected void onSuccess(List<Coupon> bean, List<Coupon> securityCash) {
                view.onGerRedEnvelopeList(bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getRedEnvelope(int coupId) {
        final HomeFragmentContact.View view = getView();
        start();
        CouponNetHelper.receiveCoupons(getContext(), coupId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer bean) {
                // The Integer returned by the claim is ignored, and the view is only told that the
                // claim succeeded.
                view.onGetRedEnvelope();
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }
}
