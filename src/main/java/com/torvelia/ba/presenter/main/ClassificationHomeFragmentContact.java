/*
 * Declares the contract between the classification screen and its presenter. The presenter takes
 * requests for the category list or a filtered shop list, and the view receives each result
 * through a matching callback.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Category;
import com.torvelia.ba.bean.Shop;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface ClassificationHomeFragmentContact {
    interface View extends BaseContract.View<Presenter> {

        void onGetShopList(List<Shop> list);

        void onGetCategoryList(List<Category> list);
    }

    interface Presenter extends BaseContract.Presenter {

        void getShopList(int cateId, String city, String district, int manualPosit);

        void getCategoryList();

    }
}
