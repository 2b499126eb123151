/*
 * Loads the invoice title list and submits invoice applications through InvoiceNetHelper, calling
 * start() before each request and routing the outcome to the view's callbacks or to showError.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.net.InvoiceNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class InvoicingActivityPresenter extends BasePresenter<InvoicingActivityContact.View> implements InvoicingActivityContact.Presenter{

    public InvoicingActivityPresenter(InvoicingActivityContact.View view) {
        super(view);
    }

    @Override
    public void getInvoiceTitle() {
        final InvoicingActivityContact.View view = getView();
        start();
        // The callback's type is List<InvoiceTitle>, so the parsed list goes to the view without
        // any further conversion.
        InvoiceNetHelper.getInvoiceTitleList(getContext(), new NetCallBack<List<InvoiceTitle>>() {
            @Override
            protected void onSuccess(List<InvoiceTitle> invoiceTitleList) {
                view.onGetInvoiceTitle(invoiceTitleList);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void applicationInvoice(int orderId, int invoiceTitleId, int invoiceType) {
        final InvoicingActivityContact.View view = getView();
        start();
        // The three ids are forwarded in this order; onSuccess ignores the Integer payload and
        // only signals success, so the view gets no id back.
        InvoiceNetHelper.applicationInvoice(getContext(), orderId, invoiceTitleId, invoiceType, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer info) {
                view.onApplicationSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
