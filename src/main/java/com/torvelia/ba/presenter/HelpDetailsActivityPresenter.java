/*
 * Loads a help entry and a link for the help screen, each by calling start() and one network
 * helper, then passes the result to the view or the failure message to showError.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.HelpDetail;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

public class HelpDetailsActivityPresenter extends BasePresenter<HelpDetailsActivityContact.View> implements HelpDetailsActivityContact.Presenter {
    public HelpDetailsActivityPresenter(HelpDetailsActivityContact.View view) {
        super(view);
    }

    @Override
    public void getHelpDetail(String problemId) {
        final HelpDetailsActivityContact.View view = getView();
        start();
        // Help details are fetched through OrderNetHelper, with the problem id sent as a string.
        OrderNetHelper.getHelpDetail(getContext(), problemId, new NetCallBack<HelpDetail>() {
            @Override
            protected void onSuccess(HelpDetail helpDetail) {
                view.onGetHelpDetail(helpDetail);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getLink() {
        final HelpDetailsActivityContact.View view = getView();
        start();
        // The 5 is passed to LinkNetHelper as it stands, and the returned string is handed to
        // onGetLink unchanged.
        LinkNetHelper.getLink(getContext(), 5, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String link) {
                view.onGetLink(link);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
