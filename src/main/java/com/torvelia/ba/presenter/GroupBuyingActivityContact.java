/*
 * Splits the group-buying screen into a banner request and a paged commodity request; the
 * commodity callback gets back the page number used along with the server's total page count.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Commodity;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface GroupBuyingActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getBanners();

        void getGroupBuyingCommodity(int page, String city, String district, int manualPosit);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetBanners(List<Advertisement> advertisementList);

        void onGetGroupBuyingCommodity(List<Commodity> commodityList, int page, int totalPage);
    }
}
