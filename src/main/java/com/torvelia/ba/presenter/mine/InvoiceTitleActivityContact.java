/*
 * Contract for the invoice title list screen: the presenter fetches or deletes titles, and the
 * view receives the list or the deleted item.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.InvoiceTitle;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface InvoiceTitleActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetInvoiceTitleList(List<InvoiceTitle> data);

        /**
         * Receives the same object that was passed to delInvoiceTitle.
         */
        void onDelInvoiceTitle(InvoiceTitle data);
    }

    interface Presenter extends BaseContract.Presenter {

        void getInvoiceTitleList();

        void delInvoiceTitle(InvoiceTitle data);
    }
}
