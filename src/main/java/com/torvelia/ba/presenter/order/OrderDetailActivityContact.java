/*
 * Contract for the order-detail screen, pairing each order action with a View callback: load,
 * receiveOrNot, cancel, stop and restart delivery, fetch a delivery phone, and delete.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Order;
import com.landeto.common.presenter.BaseContract;

public interface OrderDetailActivityContact {
    interface View extends BaseContract.View<Presenter> {
        void onGetOrderDetail(Order data);

        /**
         * flag is the value passed to receiveOrNot, echoed back by the presenter.
         */
        void onReceiveOrNot(int flag);

        void onCancelOrder();

        void onStopDelivery();

        void onRestartDelivery();

        void onGetDeliveryPhone(String data);

        void onDeleteOrder();
    }

    interface Presenter extends BaseContract.Presenter {
        void getOrderDetail(int orderId);

        void receiveOrNot(int recId, int flag);

        void cancelOrder(int orderId);

        void stopDelivery(int recId, String startTime, String endTime);

        void restartDelivery(int recId);

        void getDeliveryPhone(int deliveryUserId);

        void deleteOrder(int orderId);

    }
}
