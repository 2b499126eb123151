/*
 * Loads the available complaint types and submits a complaint with attached files through
 * ComplaintNetHelper, calling start() before each request. Each callback uses the view captured
 * before the call and either forwards the result or passes the failure text to showError; the two
 * methods share no state.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.ComplaintType;
import com.torvelia.ba.net.ComplaintNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.io.File;
import java.util.List;

/**
 * 投诉建议 presenter
 */

public class ComplaintSuggestionActivityPresenter extends BasePresenter<ComplaintSuggestionActivityContact.View>
        implements ComplaintSuggestionActivityContact.Presenter {

    public ComplaintSuggestionActivityPresenter(ComplaintSuggestionActivityContact.View view) {
        super(view);
    }

    @Override
    public void getComplaintType() {
        final ComplaintSuggestionActivityContact.View view = getView();
        start();
        ComplaintNetHelper.getComplaintType(getContext(), new NetCallBack<List<ComplaintType>>() {
            @Override
            protected void onSuccess(List<ComplaintType> data) {
                view.onGetComplaintType(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void submitComplaint(int type, String content, String contact, List<File> files) {
        final ComplaintSuggestionActivityContact.View view = getView();
        start();
        // All four inputs, including the file list, reach the helper as received, since this
        // method checks none of them; the Integer returned on success is dropped and the view gets
        // only a success signal.
        ComplaintNetHelper.submitComplaint(getContext(), type, content, contact, files,
                new NetCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer data) {
                        view.onSubmitComplaint();
                    }

                    @Override
                    public void onFailure(String info) {
                        view.showError(info);
                    }
                });
    }
}
