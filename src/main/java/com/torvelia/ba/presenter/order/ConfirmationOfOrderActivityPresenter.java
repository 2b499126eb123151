/*
 * Presenter for order confirmation that sends three requests: base info and order submission go
 * through OrderNetHelper, and addresses go through AddressNetHelper. Unlike the other order
 * presenters, it passes the view itself cast to Context instead of getContext(), so the View
 * implementation must be a Context. Each success is handed to the matching View callback, and each
 * failure message goes to showError.
 */
package com.torvelia.ba.presenter.order;

import android.content.Context;

import com.torvelia.ba.bean.Address;
import com.torvelia.ba.bean.ConfirmationOfOrderInfo;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.net.AddressNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

/**
 * <h1>确认订单</h1>
 */
public class ConfirmationOfOrderActivityPresenter extends BasePresenter<ConfirmationOfOrderActivityContact.View>
        implements ConfirmationOfOrderActivityContact.Presenter {

    public ConfirmationOfOrderActivityPresenter(ConfirmationOfOrderActivityContact.View view) {
        super(view);
    }

    @Override
    public void getBaseInfo(int shopId, double orderAmount, int promType) {
        ConfirmationOfOrderActivityContact.View view = getView();
        start();
        // The cast throws ClassCastException if the view is not a Context, after start() has run
        // but before any request is sent.
        OrderNetHelper.getBaseInfo((Context) view, shopId, orderAmount, promType, new NetCallBack<ConfirmationOfOrderInfo>() {
            @Override
            protected void onSuccess(ConfirmationOfOrderInfo data) {
                view.onGetBaseInfo(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getAddressList(int shopId, int promType) {
        ConfirmationOfOrderActivityContact.View view = getView();
        start();
        // shopId and promType go out as given. Unlike the paged order and review lists, no +1
        // is added here.
        AddressNetHelper.getAddress((Context) view, shopId, promType, new NetCallBack<List<Address>>() {
            @Override
            protected void onSuccess(List<Address> data) {
                view.onGetAddressList(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void submitOrder(Order order, boolean isHelpAlipay) {
        ConfirmationOfOrderActivityContact.View view = getView();
        start();
        // The Order is passed straight through; no fields are checked or filled in here.
        OrderNetHelper.subOrder((Context) view, order, new NetCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult data) {
                // isHelpAlipay is captured from the call and echoed back with the result, so the
                // view gets the same flag it passed in, for example true in, true out.
                view.onSubmitOrder(data, isHelpAlipay);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
