/*
 * Loads two commodity lists through CommodityNetHelper, the saved collection and a may-like list
 * for a location, and delivers each to its own view callback, with the failure text going to
 * showError. Neither method calls start() before its request.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.net.CommodityNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

/**
 * 收藏页面 Presenter
 */

public class CollectionActivityPresenter extends BasePresenter<CollectionActivityContact.View>
        implements CollectionActivityContact.Presenter {

    public CollectionActivityPresenter(CollectionActivityContact.View view) {
        super(view);
    }

    @Override
    public void getCollectionList() {
        final CollectionActivityContact.View view = getView();
        // Only the context is passed, so the helper alone decides which items are returned.
        CommodityNetHelper.getCollectionList(getContext(), new NetCallBack<List<Commodity>>() {
            @Override
            protected void onSuccess(List<Commodity> data) {
                view.onGetCollectionList(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void getMayLike(String city, String district, int manualPosit) {
        final CollectionActivityContact.View view = getView();
        // city and district go through as the strings received; no parsing or check happens here.
        CommodityNetHelper.getMayLike(getContext(), city, district, manualPosit, new NetCallBack<List<Commodity>>() {
            @Override
            protected void onSuccess(List<Commodity> data) {
                view.onGetMayLike(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
