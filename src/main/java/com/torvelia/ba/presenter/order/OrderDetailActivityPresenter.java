/*
 * Presenter for the order-detail screen with seven actions, each sent through OrderNetHelper with
 * the presenter's context. Every method reads the view, calls start(), then sends its request; a
 * success calls the matching View callback, and a failure passes the message to showError. Integer
 * results are dropped: receiveOrNot reports only the flag it was given, and cancel, stop, restart
 * and delete report no data. The order detail and the delivery phone string are passed through
 * unchanged.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Order;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

public class OrderDetailActivityPresenter extends BasePresenter<OrderDetailActivityContact.View> implements OrderDetailActivityContact.Presenter {

    public OrderDetailActivityPresenter(OrderDetailActivityContact.View view) {
        super(view);
    }

    @Override
    public void getOrderDetail(int orderId) {
        OrderDetailActivityContact.View view = getView();
        start();
        // orderId is sent as given; the Order returned goes to the view with no null check here.
        OrderNetHelper.getOrderDetail(getContext(), orderId, new NetCallBack<Order>() {
            @Override
            protected void onSuccess(Order data) {
                view.onGetOrderDetail(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void receiveOrNot(int recId, int flag) {
        OrderDetailActivityContact.View view = getView();
        start();
        // flag is forwarded to the server and also captured for the callback.
        OrderNetHelper.receiveOrNot(getContext(), recId, flag, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                // The view gets the flag from the call, not from the response: receiveOrNot(7, 1)
                // reports onReceiveOrNot(1) on success, whatever Integer came back.
                view.onReceiveOrNot(flag);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void cancelOrder(int orderId) {
        OrderDetailActivityContact.View view = getView();
        start();
        // The order is identified only by orderId; on success the view is told without the id, so
        // it must know which order it asked about.
        OrderNetHelper.cancelOrder(getContext(), orderId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onCancelOrder();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void stopDelivery(int recId, String startTime, String endTime) {
        OrderDetailActivityContact.View view = getView();
        start();
        // startTime and endTime are forwarded as given, with no empty or null check here.
        OrderNetHelper.stopDelivery(getContext(), recId, startTime, endTime, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onStopDelivery();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void restartDelivery(int recId) {
        OrderDetailActivityContact.View view = getView();
        start();
        // Only recId is sent; no time range goes with it, unlike stopDelivery.
        OrderNetHelper.restartDelivery(getContext(), recId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onRestartDelivery();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getDeliveryPhone(int deliveryUserId) {
        OrderDetailActivityContact.View view = getView();
        start();
        // The lookup is keyed by deliveryUserId, not by order; the String result goes to the view
        // unchanged.
        OrderNetHelper.getDeliveryPhone(getContext(), deliveryUserId, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                view.onGetDeliveryPhone(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void deleteOrder(int orderId) {
        OrderDetailActivityContact.View view = getView();
        start();
        // This has the same request shape as cancelOrder and differs only in the OrderNetHelper
        // call and the View callback it triggers.
        OrderNetHelper.deleteOrder(getContext(), orderId, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onDeleteOrder();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
