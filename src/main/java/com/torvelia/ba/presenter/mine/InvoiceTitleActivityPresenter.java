/*
 * Fetches the invoice title list and deletes titles through InvoiceNetHelper. Each method calls
 * start() before its request and forwards the result or the error text to the view. A deletion
 * hands back the caller's own InvoiceTitle, not anything returned by the server.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.net.InvoiceNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class InvoiceTitleActivityPresenter extends BasePresenter<InvoiceTitleActivityContact.View> implements InvoiceTitleActivityContact.Presenter {

    public InvoiceTitleActivityPresenter(InvoiceTitleActivityContact.View view) {
        super(view);
    }

    @Override
    public void getInvoiceTitleList() {
        // Captured before the request so the callback can reach the view when the reply arrives.
        final InvoiceTitleActivityContact.View view = getView();
        start();
        InvoiceNetHelper.getInvoiceTitleList(getContext(), new NetCallBack<List<InvoiceTitle>>() {
            @Override
            protected void onSuccess(List<InvoiceTitle> data) {
                view.onGetInvoiceTitleList(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void delInvoiceTitle(final InvoiceTitle data) {
        final InvoiceTitleActivityContact.View view = getView();
        start();
        // Only the title's id is sent, so data must be non-null or getId() throws. The Integer
        // status is not read, so any success reply is reported as a deletion.
        InvoiceNetHelper.delInvoiceTitle(getContext(), data.getId(), new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer status) {
                view.onDelInvoiceTitle(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
