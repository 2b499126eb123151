/*
 * Pairs paged keyword searches for commodities and for shops with callbacks that receive one page
 * of results, the page number used and the total page count.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface SearchActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getCommodities(String key,int page);

        void getShops(String key,int page);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetCommodities(List<Commodity> commodityList,int page,int totalPage);

        void onGetShops(List<Shop> shopList,int page,int totalPage);
    }
}
