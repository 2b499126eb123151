/*
 * Fetches the group-buying banners and one page of group-buying commodities at a time, handing
 * each result or failure message to the view. Banner loading never calls start(); the commodity
 * request calls it only for the first page.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Roll;
import com.torvelia.ba.net.AdvertisementNetHelper;
import com.torvelia.ba.net.GroupBuyingNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class GroupBuyingActivityPresenter extends BasePresenter<GroupBuyingActivityContact.View> implements GroupBuyingActivityContact.Presenter{
    public GroupBuyingActivityPresenter(GroupBuyingActivityContact.View view) {
        super(view);
    }

    @Override
    public void getBanners() {
        final GroupBuyingActivityContact.View view = getView();
        // The 1 is passed to getAdvertisements as it stands; of the four values in the reply only
        // the banner list goes to the view.
        AdvertisementNetHelper.getAdvertisements(getContext(), 1, new AdvertisementNetHelper.NetCallBack2() {
            @Override
            protected void onSuccess(List<Advertisement> banner, Advertisement ad1, Advertisement ad2, List<Roll> roll) {
                view.onGetBanners(banner);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getGroupBuyingCommodity(int page, String city, String district, int manualPosit) {
        final GroupBuyingActivityContact.View view = getView();
        if(page == 0){
            start();
        }
        // Callers count pages from 0 and the server from 1: page 0 sends and reports 1, page 3
        // sends and reports 4, so passing back the reported page fetches the next one.
        final int getPage = page + 1;
        GroupBuyingNetHelper.getGroupBuyingCommodity(getContext(), getPage, city, district, manualPosit, new NetPagingCallBack<Commodity>() {
            @Override
            protected void onSuccess(List<Commodity> commodityList, int totalPage) {
                view.onGetGroupBuyingCommodity(commodityList, getPage, totalPage);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
