/*
 * Contract for the invoice title edit screen: the presenter loads a title by id or submits one,
 * and the view receives the loaded title or a signal with no data.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.InvoiceTitle;
import com.landeto.common.presenter.BaseContract;

public interface InvoiceTitleEditActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetDetail(InvoiceTitle data);

        void onSubmit();
    }

    interface Presenter extends BaseContract.Presenter {

        void getDetail(int id);

        void submit(InvoiceTitle data);
    }
}
