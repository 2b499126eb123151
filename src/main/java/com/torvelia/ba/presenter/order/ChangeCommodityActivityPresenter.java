/*
 * Presenter for the change-commodity screen that forwards getBaseInfo and changeCommodity to
 * OrderNetHelper with the presenter's context. It hands the returned ChangeCommodityInfo or
 * PayResult unchanged to the view, or the failure message to showError.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.ChangeCommodityInfo;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

/**
 * <h1>商品更换</h1>
 */
public class ChangeCommodityActivityPresenter extends BasePresenter<ChangeCommodityActivityContact.View>
        implements ChangeCommodityActivityContact.Presenter {


    public ChangeCommodityActivityPresenter(ChangeCommodityActivityContact.View view) {
        super(view);
    }

    @Override
    public void getBaseInfo(int recId) {
        // The view is read once here and captured by the callback, which later calls it without
        // reading getView() again.
        ChangeCommodityActivityContact.View view = getView();
        start();
        OrderNetHelper.getChangeCommodityInfo(getContext(), recId, new NetCallBack<ChangeCommodityInfo>() {
            @Override
            protected void onSuccess(ChangeCommodityInfo data) {
                view.onGetBaseInfo(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void changeCommodity(int recId, int goodsId, int itemId) {
        ChangeCommodityActivityContact.View view = getView();
        start();
        OrderNetHelper.changeCommodity(getContext(), recId, goodsId, itemId, new NetCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult data) {
                // The PayResult is passed through unchanged, with no check for null or content
                // here.
                view.onChangeCommodity(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
