/*
 * Loads extended orders one page at a time through HeadNetHelper. Each page goes to the view, or
 * the failure message goes to showError.
 */
package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.ExtendedOrder;
import com.torvelia.ba.net.HeadNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class ExtendedOrderActivityPresenter extends BasePresenter<ExtendedOrderActivityContact.View> implements ExtendedOrderActivityContact.Presenter{

    public ExtendedOrderActivityPresenter(ExtendedOrderActivityContact.View view) {
        super(view);
    }

    public void getExtendedOrder(int page){
        final ExtendedOrderActivityContact.View view=getView();
        // Only the first request (page 0) calls start(), so loading more pages does not repeat it.
        if(page==0) {
            start();
        }
        // The caller counts from 0 and the request from 1. Page 0 is sent as 1, and that 1 is
        // passed back to the view.
        final int gPage=page+1;
        HeadNetHelper.getExtendedOrder(getContext(), gPage, new NetPagingCallBack<ExtendedOrder>() {
            @Override
            protected void onSuccess(List<ExtendedOrder> extendedOrders, int size) {
                view.onCetExtendedOrder(extendedOrders,gPage,size);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
