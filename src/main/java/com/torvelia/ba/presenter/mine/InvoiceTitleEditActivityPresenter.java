/*
 * Loads one invoice title by id and saves a title through addOrEditInvoiceTitleDetail. Both
 * methods call start() first and pass the result or the error text to the view.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.net.InvoiceNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class InvoiceTitleEditActivityPresenter extends BasePresenter<InvoiceTitleEditActivityContact.View> implements InvoiceTitleEditActivityContact.Presenter {

    public InvoiceTitleEditActivityPresenter(InvoiceTitleEditActivityContact.View view) {
        super(view);
    }

    @Override
    public void getDetail(int id) {
        final InvoiceTitleEditActivityContact.View view = getView();
        start();
        InvoiceNetHelper.getInvoiceTitleDetail(getContext(), id, new NetCallBack<InvoiceTitle>() {
            @Override
            protected void onSuccess(InvoiceTitle data) {
                view.onGetDetail(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void submit(InvoiceTitle data) {
        final InvoiceTitleEditActivityContact.View view = getView();
        start();
        // The whole InvoiceTitle goes to the one helper that serves both adding and editing.
        InvoiceNetHelper.addOrEditInvoiceTitleDetail(getContext(), data, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onSubmit();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
