/*
 * Sends an Address through AddressNetHelper.addOrUpdateAddress and reports back to the view with
 * either a bare success signal or the failure text through showError.
 */
package com.torvelia.ba.presenter.mine;

import android.content.Context;

import com.torvelia.ba.bean.Address;
import com.torvelia.ba.net.AddressNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

/**
 * 编辑收货地址 Presenter
 */

public class AddressEditActivityPresenter extends BasePresenter<AddressEditActivityContact.View>
        implements AddressEditActivityContact.Presenter {

    public AddressEditActivityPresenter(AddressEditActivityContact.View view) {
        super(view);
    }

    @Override
    public void submitAddress(Address address) {
        final AddressEditActivityContact.View view = getView();
        start();
        // The view itself is passed as the Context, so any View implementation used with this
        // presenter must be an android Context such as an Activity, or this cast throws
        // ClassCastException.
        AddressNetHelper.addOrUpdateAddress((Context) view, address, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onSubmitAddress();
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
