/*
 * Presenter that forwards each View request to OrderNetHelper and routes the outcome back: a
 * success goes to the matching View callback, and a failure message goes to showError. Each method
 * reads the view from getView() and calls start() before the request is sent.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.AfterSaleCommodity;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.io.File;
import java.util.List;

public class ApplicationForAfterSaleActivityPresenter extends BasePresenter<ApplicationForAfterSaleActivityContact.View>
        implements ApplicationForAfterSaleActivityContact.Presenter {
    public ApplicationForAfterSaleActivityPresenter(ApplicationForAfterSaleActivityContact.View view) {
        super(view);
    }

    @Override
    public void getApplicationInfo(int recId) {
        ApplicationForAfterSaleActivityContact.View view = getView();
        start();
        // The callback uses the view captured above, so the result reaches the view held when the
        // request was made.
        OrderNetHelper.getApplicationInfo(getContext(), recId, new NetCallBack<AfterSaleCommodity>() {
            @Override
            protected void onSuccess(AfterSaleCommodity data) {
                view.onGetApplicationInfo(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void returnMoney(int recId, String note, List<File> files) {
        ApplicationForAfterSaleActivityContact.View view = getView();
        start();
        // The Integer returned on success is ignored; the view is only told that the request
        // succeeded.
        OrderNetHelper.returnMoney(getContext(), recId, note, files, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onReturnMoney();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
