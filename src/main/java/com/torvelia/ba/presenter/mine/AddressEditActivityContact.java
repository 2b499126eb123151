/*
 * Declares a presenter request that submits an Address and a view callback that only signals
 * success, carrying no result data.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Address;
import com.landeto.common.presenter.BaseContract;

/**
 * 编辑收货地址 Presenter 契约类
 */

public interface AddressEditActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onSubmitAddress();
    }

    interface Presenter extends BaseContract.Presenter {
        void submitAddress(Address address);
    }
}
