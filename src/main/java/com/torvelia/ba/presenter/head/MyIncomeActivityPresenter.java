/*
 * Loads income records page by page through HeadNetHelper. The view gets each page's list together
 * with a sum and size, or the failure message through showError.
 */
package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.Income;
import com.torvelia.ba.net.HeadNetHelper;
import com.torvelia.ba.net.NetIncomePagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class MyIncomeActivityPresenter extends BasePresenter<MyIncomeActivityContact.View> implements MyIncomeActivityContact.Presenter{

    public MyIncomeActivityPresenter(MyIncomeActivityContact.View view) {
        super(view);
    }

    public void getIncome(int page){
        final MyIncomeActivityContact.View view=getView();
        // Only page 0 calls start(); later pages load without it.
        if(page==0) {
            start();
        }
        // Turns the zero-based page into the one-based number that is sent. For example, page 2
        // requests 3, and 3 is what the view receives.
        final int gPage=page+1;
        HeadNetHelper.getIncomeList(getContext(), gPage, new NetIncomePagingCallBack() {
            @Override
            protected void onSuccess(List<Income> list, int size, double sum) {
                // The callback gives size before sum, but the view takes sum before page and size,
                // so the order is swapped here.
                view.onGetIncome(list, sum, gPage, size);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
