/*
 * Defines the invoicing screen's two requests, loading invoice titles and applying for an invoice,
 * with callbacks for the title list and for a successful application.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.InvoiceTitle;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface InvoicingActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getInvoiceTitle();

        /**
         * orderId, invoiceTitleId and invoiceType go to the request unchanged, as plain ints.
         */
        void applicationInvoice(int orderId, int invoiceTitleId, int invoiceType);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetInvoiceTitle(List<InvoiceTitle> invoiceTitleList);

        void onApplicationSuccess();
    }
}
