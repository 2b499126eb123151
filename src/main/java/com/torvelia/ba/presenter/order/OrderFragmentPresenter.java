/*
 * Presenter for the order list that loads pages with NetPagingCallBack and cancels orders with
 * NetCallBack, both through OrderNetHelper. Paging does not call start(); cancelling does.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Order;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.NetPagingCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

/**
 * <h1>订单列表</h1>
 */
public class OrderFragmentPresenter extends BasePresenter<OrderFragmentContact.View> implements OrderFragmentContact.Presenter {


    public OrderFragmentPresenter(OrderFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getOrderList(String status, int pageIndex) {
        OrderFragmentContact.View view = getView();
        // Zero-based in, one-based out: pageIndex 2 requests page 3, and the view receives 3,
        // after total.
        int getPage = pageIndex + 1;
        OrderNetHelper.getOrderList(getContext(), status, getPage, new NetPagingCallBack<Order>() {
            @Override
            protected void onSuccess(List<Order> data, int total) {
                view.onCetOrderList(data, total, getPage);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void cancelOrder(Order order) {
        OrderFragmentContact.View view = getView();
        start();
        // order.getId() is read after start() has run, so a null order throws NullPointerException
        // at this point.
        OrderNetHelper.cancelOrder(getContext(), order.getId(), new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                // The same Order object given to cancelOrder is handed back, rather than anything
                // from the response, whose Integer is ignored.
                view.onCancelOrder(order);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

}
