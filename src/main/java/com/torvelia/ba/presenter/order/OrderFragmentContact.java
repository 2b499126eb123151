/*
 * Contract for the order list: the presenter loads a page filtered by a status string and cancels
 * an order, and each is answered by a View callback.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Order;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * <h1>订单列表</h1>
 */
public interface OrderFragmentContact {
    interface View extends BaseContract.View<Presenter> {
        void onCetOrderList(List<Order> data, int total, int page);

        void onCancelOrder(Order data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getOrderList(String status, int pageIndex);

        void cancelOrder(Order order);
    }
}
