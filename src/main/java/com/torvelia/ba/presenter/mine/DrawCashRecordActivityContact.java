/*
 * Declares a paged withdrawal record request and its callback; the callback takes total before
 * page, the reverse of the other paged callbacks here.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.DrawCashRecord;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface DrawCashRecordActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onCetRecord(List<DrawCashRecord> drawCashRecords, int total, int page);
    }

    interface Presenter extends BaseContract.Presenter {

        void getRecord(int page);
    }
}
