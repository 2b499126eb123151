/*
 * Drives the shopping trolley screen through ShoppingTrolleyNetHelper and CommodityNetHelper. Each
 * success goes to the matching view callback and each failure reason goes to showError. The two
 * loads differ only in the helper call and result type: a list of TrolleyShop or a single
 * TrolleyShop1. Selection and deletion share modifyShoppingTrolley, told apart by the operation
 * code passed first. On success they echo their own argument back rather than anything from the
 * response.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.TrolleyShop;
import com.torvelia.ba.bean.TrolleyShop1;
import com.torvelia.ba.bean.TrolleyShopCommodity;
import com.torvelia.ba.net.CommodityNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.ShoppingTrolleyNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class ShoppingTrolleyFragmentPresenter extends BasePresenter<ShoppingTrolleyFragmentContact.View> implements ShoppingTrolleyFragmentContact.Presenter {
    public ShoppingTrolleyFragmentPresenter(ShoppingTrolleyFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getShoppingTrolley(boolean isShowSchedule) {
        final ShoppingTrolleyFragmentContact.View view = getView();
        // start() runs only when isShowSchedule is false, the reverse of how the flag is read in
        // MineFragmentPresenter.getUserInfo. getShoppingTrolley1 follows the same rule.
        if (!isShowSchedule) {
            start();
        }
        ShoppingTrolleyNetHelper.getShoppingTrolleyList(getContext(), new NetCallBack<List<TrolleyShop>>() {
            @Override
            protected void onSuccess(List<TrolleyShop> bean) {
                view.onGetShoppingTrolley(bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getShoppingTrolley1(boolean isShowSchedule) {
        final ShoppingTrolleyFragmentContact.View view = getView();
        if (!isShowSchedule) {
            start();
        }
        ShoppingTrolleyNetHelper.getShoppingTrolleyList1(getContext(), new NetCallBack<TrolleyShop1>() {
            @Override
            protected void onSuccess(TrolleyShop1 bean) {
                view.onGetShoppingTrolley1(bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void selectOrDeselect(final TrolleyShopCommodity shopCommodity) {
        final ShoppingTrolleyFragmentContact.View view = getView();
        start();
        // Operation code 4 is sent with only the item's id. The Integer result is ignored, and the
        // original shopCommodity, captured as final, is handed to the view.
        ShoppingTrolleyNetHelper.modifyShoppingTrolley(getContext(), 4, shopCommodity.getId(), new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer bean) {
                view.onSelectOrDeselect(shopCommodity);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void del(final int commodityId) {
        final ShoppingTrolleyFragmentContact.View view = getView();
        start();
        // The same helper is called with operation code 3 and commodityId. On success the view
        // gets back that id, not the Integer from the response.
        ShoppingTrolleyNetHelper.modifyShoppingTrolley(getContext(), 3, commodityId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer bean) {
                view.onDel(commodityId);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getMayLike(String city, String district, int manualPosit) {
        final ShoppingTrolleyFragmentContact.View view = getView();
        // No start() here, unlike the other trolley requests; manualPosit is passed through
        // unchanged.
        CommodityNetHelper.getMayLike(getContext(), city, district, manualPosit, new NetCallBack<List<Commodity>>() {
            @Override
            protected void onSuccess(List<Commodity> bean) {
                view.onGetMayLike(bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }
}
