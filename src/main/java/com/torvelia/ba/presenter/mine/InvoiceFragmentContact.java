/*
 * Declares a request for invoices filtered by an int state and a page, answered by a callback with
 * the invoice list, its page and the total.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Invoice;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * 发票 契约类
 */

public interface InvoiceFragmentContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetInvoiceList(List<Invoice> invoices, int page, int total);
    }

    interface Presenter extends BaseContract.Presenter {
        void getInvoiceList(int state, int page);
    }
}
