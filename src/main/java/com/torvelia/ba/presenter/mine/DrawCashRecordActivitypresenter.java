/*
 * Fetches one page of withdrawal records through DrawCashNetHelper and passes the records, the
 * total and the requested page number to the view.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.DrawCashRecord;
import com.torvelia.ba.net.DrawCashNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class DrawCashRecordActivitypresenter extends BasePresenter<DrawCashRecordActivityContact.View>
        implements DrawCashRecordActivityContact.Presenter {

    public DrawCashRecordActivitypresenter(DrawCashRecordActivityContact.View view) {
        super(view);
    }

    @Override
    public void getRecord(int page) {
        final DrawCashRecordActivityContact.View view = getView();
        // The caller's page is zero-based: getRecord(0) requests page 1 and calls start(), while
        // getRecord(2) requests page 3 without it.
        final int finalPage = page + 1;
        if (finalPage == 1) {
            start();
        }
        DrawCashNetHelper.drawCashRecord(getContext(), finalPage, new NetPagingCallBack<DrawCashRecord>() {
            @Override
            protected void onSuccess(List<DrawCashRecord> data, int total) {
                // finalPage is reported back, not the caller's zero-based page.
                view.onCetRecord(data, total, finalPage);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
