/*
 * Contract for the return-goods list: the presenter requests one page, and the view receives the
 * items with the requested page number and the total.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.ReturnGood;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface ReturnGoodFragmentContact {
    interface View extends BaseContract.View<ReturnGoodFragmentContact.Presenter> {
        void onGetReturnGoods(List<ReturnGood> data, int pageIndex, int total);
    }

    interface Presenter extends BaseContract.Presenter {
        void getReturnGoods(int pageIndex);
    }
}
