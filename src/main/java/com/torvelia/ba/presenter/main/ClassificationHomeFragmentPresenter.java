/*
 * Sends the classification screen's two requests to CommodityNetHelper and routes each outcome
 * back to the view. On success the returned list goes to the view's matching callback, and on
 * failure the reason string goes to showError. Only the shop-list request calls start() before it
 * is issued.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Category;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.net.CommodityNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class ClassificationHomeFragmentPresenter extends BasePresenter<ClassificationHomeFragmentContact.View> implements ClassificationHomeFragmentContact.Presenter {


    public ClassificationHomeFragmentPresenter(ClassificationHomeFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getCategoryList() {
        // The view is read once into a final local so both anonymous callbacks can capture it and
        // report to the same view.
        final ClassificationHomeFragmentContact.View view = getView();
        CommodityNetHelper.getCategory(getContext(), new NetCallBack<List<Category>>() {
            @Override
            protected void onSuccess(List<Category> bean) {
                // The list from the response goes to the view as received, with no filtering in
                // between.
                view.onGetCategoryList(bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getShopList(int categoryId, String city, String district, int manualPosit) {
        final ClassificationHomeFragmentContact.View view = getView();
        start();
        // city and district are passed through unchanged, and manualPosit goes to the helper as
        // given, with no offset.
        CommodityNetHelper.getShopList(getContext(), categoryId, city, district, manualPosit, new NetCallBack<List<Shop>>() {
            @Override
            protected void onSuccess(List<Shop> bean) {
                view.onGetShopList(bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }
}
