/*
 * Loads one page of invoices of a given type for the view. The caller's page number is raised by
 * one before the request to InvoiceNetHelper, and that raised number is handed back to the view
 * together with the list and the server's max. Failures go to showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.Invoice;
import com.torvelia.ba.net.InvoiceNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class InvoiceFragmentPresenter extends BasePresenter<InvoiceFragmentContact.View> implements InvoiceFragmentContact.Presenter {

    public InvoiceFragmentPresenter(InvoiceFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getInvoiceList(int type, int page) {
        final InvoiceFragmentContact.View view = getView();
        // Example: page 0 requests page 1, and the view then receives 1 as the page it got.
        final int gPage = page + 1;
        // The view is read once, before the request, and captured by the callback, which runs only
        // when the request finishes.
        InvoiceNetHelper.getInvoiceList(getContext(), type, gPage, new NetPagingCallBack<Invoice>() {
            @Override
            protected void onSuccess(List<Invoice> data, int max) {
                view.onGetInvoiceList(data, gPage, max);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
