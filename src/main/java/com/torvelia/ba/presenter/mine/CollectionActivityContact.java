package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Commodity;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * 收藏页面 契约类
 */

public interface CollectionActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetCollectionList(List<Commodity> commodities);

        void onGetMayLike(List<Commodity> commodities);
    }

    interface Presenter extends BaseContract.Presenter {
        void getCollectionList();

        /**
         * city and district are strings, forwarded unparsed; results arrive through onGetMayLike.
         */
        void getMayLike(String city, String district, int manualPosit);
    }
}
