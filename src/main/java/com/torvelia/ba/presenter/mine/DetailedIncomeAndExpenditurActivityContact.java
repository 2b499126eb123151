/*
 * Declares a paged income and expenditure request, whose page the presenter treats as a zero-based
 * index and whose strTime carries the month already shown, and a callback that receives the UI
 * rows, the page and the total.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.DetailedIncomeAndExpenditurUi;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * 我的-明细收支 Contract （契约类）
 */

public interface DetailedIncomeAndExpenditurActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetDetails(List<DetailedIncomeAndExpenditurUi> details, int page, int total);
    }

    interface Presenter extends BaseContract.Presenter {
        void getDetails(int page, String strTime);
    }
}
