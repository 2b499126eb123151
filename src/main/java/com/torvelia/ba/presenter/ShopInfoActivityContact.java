/*
 * Pairs a shop info request with a paged goods request by category; the goods callback gets the
 * category id back as listCode, with the page and total pages.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface ShopInfoActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getShopInfo(int shopId);

        void getGoodList(int shopId,int catId,int page);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetShopInfo(Shop shop);

        void onGetGoodList(List<Commodity> commodityList,int listCode,int page,int totalPage);
    }
}
