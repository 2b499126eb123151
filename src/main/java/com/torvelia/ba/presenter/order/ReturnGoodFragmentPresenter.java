/*
 * Presenter that loads pages of return-goods orders through OrderNetHelper and passes them to the
 * view, or the failure message to showError; it does not call start().
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.ReturnGood;
import com.torvelia.ba.net.NetPagingCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class ReturnGoodFragmentPresenter extends BasePresenter<ReturnGoodFragmentContact.View>
        implements ReturnGoodFragmentContact.Presenter {
    public ReturnGoodFragmentPresenter(ReturnGoodFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getReturnGoods(int pageIndex) {
        ReturnGoodFragmentContact.View view = getView();
        // pageIndex 0 requests page 1, and 1 is what the view gets back alongside the total.
        int getPage = pageIndex + 1;
        OrderNetHelper.getReturnGoodOrderList(getContext(), getPage, new NetPagingCallBack<ReturnGood>() {
            @Override
            protected void onSuccess(List<ReturnGood> data, int total) {
                view.onGetReturnGoods(data, getPage, total);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
