/*
 * Contract for the address list screen: the presenter loads all addresses, or deletes one or marks
 * one as default by id, and the view gets the list or a signal with no data.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Address;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface MyAddressActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetAddress(List<Address> data);

        void onDelAddress();

        void onSetDefaultAddress();
    }

    interface Presenter extends BaseContract.Presenter {

        void getAddressList();

        void delAddress(int id);

        void setDefaultAddress(int id);
    }
}
