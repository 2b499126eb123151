/*
 * Contract for the review history: a paged review list and the orders not yet reviewed, each
 * answered by a View callback.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Evaluate;
import com.torvelia.ba.bean.Order;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * <h1>评价记录</h1>
 */
public interface EvaluateListActivityContact {
    interface View extends BaseContract.View<Presenter> {
        /**
         * pageIndex is the requested page, one more than the index passed to getEvaluateList.
         */
        void onGetEvaluateList(List<Evaluate> data, int pageIndex, int total);

        void onGetNotCommentOrders(List<Order> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getEvaluateList(int pageIndex);

        void getNotCommentOrders();
    }
}
