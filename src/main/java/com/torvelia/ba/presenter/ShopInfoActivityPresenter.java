/*
 * Loads a shop's details and pages of its goods by category through ShopNetHelper, passing each
 * result or failure message to the view. Only the shop info request calls start().
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.NetPagingCallBack;
import com.torvelia.ba.net.ShopNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class ShopInfoActivityPresenter extends BasePresenter<ShopInfoActivityContact.View> implements ShopInfoActivityContact.Presenter {
    public ShopInfoActivityPresenter(ShopInfoActivityContact.View view) {
        super(view);
    }

    @Override
    public void getShopInfo(int shopId) {
        final ShopInfoActivityContact.View view = getView();
        start();
        ShopNetHelper.getShopInfo(getContext(), shopId, new NetCallBack<Shop>() {
            @Override
            protected void onSuccess(Shop shop) {
                view.onGetShopInfo(shop);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getGoodList(int shopId, final int catId, int page) {
        final ShopInfoActivityContact.View view = getView();
        // Pages count from 0 here and from 1 at the server: page 0 sends and reports 1, and page 2
        // sends and reports 3.
        final int getPage = page + 1;
        ShopNetHelper.getShopGoodsByCatId(getContext(), shopId, catId, getPage, new NetPagingCallBack<Commodity>() {
            @Override
            protected void onSuccess(List<Commodity> commodityList, int totalPage) {
                view.onGetGoodList(commodityList,catId,getPage,totalPage);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
