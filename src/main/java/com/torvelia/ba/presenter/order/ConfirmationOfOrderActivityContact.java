/*
 * Contract for the order-confirmation screen: the presenter loads base info and the address list
 * and submits an order, and each success is reported through the matching View callback.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.Address;
import com.torvelia.ba.bean.ConfirmationOfOrderInfo;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.PayResult;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * <h1>确认订单</h1>
 */
public interface ConfirmationOfOrderActivityContact {
    interface View extends BaseContract.View<Presenter> {
        void onGetBaseInfo(ConfirmationOfOrderInfo data);

        void onGetAddressList(List<Address> data);

        /**
         * isHelpAlipay is the flag the presenter received with submitOrder, returned alongside the
         * PayResult, not a value from the server.
         */
        void onSubmitOrder(PayResult order, boolean isHelpAlipay);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBaseInfo(int shopId, double orderAmount, int promType);

        /**
         * shopId and promType are sent exactly as given, with no offset added.
         */
        void getAddressList(int shopId, int promType);

        void submitOrder(Order order, boolean isHelpAlipay);
    }
}
