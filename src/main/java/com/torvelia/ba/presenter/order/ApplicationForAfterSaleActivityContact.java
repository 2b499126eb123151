/*
 * Declares the paired View and Presenter for an after-sale application screen: the presenter
 * fetches application info by recId and submits a return-money request with a note and files.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.AfterSaleCommodity;
import com.landeto.common.presenter.BaseContract;

import java.io.File;
import java.util.List;

public interface ApplicationForAfterSaleActivityContact {
    interface View extends BaseContract.View<Presenter> {
        void onGetApplicationInfo(AfterSaleCommodity data);

        void onReturnMoney();
    }

    interface Presenter extends BaseContract.Presenter {
        void getApplicationInfo(int recId);

        void returnMoney(int recId, String note, List<File> files);
    }
}
