/*
 * Presenter for the review history that loads the unreviewed orders with NetCallBack and pages of
 * reviews with NetPagingCallBack, which also supplies the total count. Only getNotCommentOrders
 * calls start() before its request.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Evaluate;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.NetPagingCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

/**
 * <h1>评价记录</h1>
 */
public class EvaluateListActivityPresenter extends BasePresenter<EvaluateListActivityContact.View>
        implements EvaluateListActivityContact.Presenter {
    public EvaluateListActivityPresenter(EvaluateListActivityContact.View view) {
        super(view);
    }

    @Override
    public void getNotCommentOrders() {
        EvaluateListActivityContact.View view = getView();
        start();
        OrderNetHelper.getNotCommentOrders(getContext(), new NetCallBack<List<Order>>() {
            @Override
            protected void onSuccess(List<Order> data) {
                view.onGetNotCommentOrders(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getEvaluateList(int pageIndex) {
        EvaluateListActivityContact.View view = getView();
        // The index is zero-based on the way in and one-based on the wire: pageIndex 0 requests
        // page 1, and the view receives 1 back, so passing that value in again fetches page 2.
        int getPage = pageIndex + 1;
        OrderNetHelper.getEvaluateList(getContext(), getPage, new NetPagingCallBack<Evaluate>() {
            @Override
            protected void onSuccess(List<Evaluate> data, int total) {
                // total comes from the paging callback; the argument order here is data, page,
                // total.
                view.onGetEvaluateList(data, getPage, total);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
