package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.Income;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface MyIncomeActivityContact {
    interface View extends BaseContract.View<Presenter> {
        /**
         * page is one-based as sent to the server; sum arrives again with every page.
         */
        public void onGetIncome(List<Income> list,double sum,int page,int size);
    }

    interface Presenter extends BaseContract.Presenter {
        public void getIncome(int page);
    }
}
