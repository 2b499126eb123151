/*
 * Loads addresses, deletes one and sets the default through AddressNetHelper. Each method calls
 * start() before its request and passes the result or the error text to the view. The view object
 * itself is cast to Context for every request, so the View implementation must be a Context such
 * as an Activity; otherwise the cast throws ClassCastException.
 */
package com.torvelia.ba.presenter.mine;

import android.content.Context;

import com.torvelia.ba.bean.Address;
import com.torvelia.ba.net.AddressNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class MyAddressActivityPresenter extends BasePresenter<MyAddressActivityContact.View> implements MyAddressActivityContact.Presenter {

    public MyAddressActivityPresenter(MyAddressActivityContact.View view) {
        super(view);
    }

    @Override
    public void getAddressList() {
        final MyAddressActivityContact.View view = getView();
        start();
        // The cast runs here, before the request starts, and the returned list reaches the view
        // unchanged.
        AddressNetHelper.getAddress((Context) view, -1, -1, new NetCallBack<List<Address>>() {
            @Override
            protected void onSuccess(List<Address> data) {
                view.onGetAddress(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void delAddress(int id) {
        final MyAddressActivityContact.View view = getView();
        start();
        // Success only signals that the call finished. The removed id is not passed back to the
        // view.
        AddressNetHelper.delAddress((Context) view, id, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onDelAddress();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void setDefaultAddress(int id) {
        final MyAddressActivityContact.View view = getView();
        start();
        // Here too the Integer reply is not read, and onSetDefaultAddress carries no data.
        AddressNetHelper.setDefaultAddress((Context) view, id, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onSetDefaultAddress();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
