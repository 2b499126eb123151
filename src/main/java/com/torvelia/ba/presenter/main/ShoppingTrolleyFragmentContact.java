/*
 * Declares the shopping trolley contract. The presenter loads the trolley in two result shapes,
 * toggles selection of an item, deletes an item and fetches suggested commodities, and the view
 * gets one callback per request.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.TrolleyShop;
import com.torvelia.ba.bean.TrolleyShop1;
import com.torvelia.ba.bean.TrolleyShopCommodity;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface ShoppingTrolleyFragmentContact {
    interface View extends BaseContract.View<Presenter> {

        void onGetShoppingTrolley(List<TrolleyShop> list);

        /**
         * ShoppingTrolleyFragmentPresenter hands back the same object that was passed to
         * selectOrDeselect, and onDel receives the id that was passed to del.
         */
        void onSelectOrDeselect(TrolleyShopCommodity shopCommodity);

        void onDel(int commodityId);

        void onGetMayLike(List<Commodity> bean);

        void onGetShoppingTrolley1(TrolleyShop1 bean);

    }

    interface Presenter extends BaseContract.Presenter {

        void getShoppingTrolley(boolean isShowSchedule);

        void selectOrDeselect(TrolleyShopCommodity shopCommodity);

        void del(int commodityId);

        void getMayLike(String city, String district, int manualPosit);

        void getShoppingTrolley1(boolean isShowSchedule);

    }
}
