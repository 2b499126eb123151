/*
 * Fetches a link of the caller's type through LinkNetHelper and hands it to the view along with
 * the caller's title; a failure passes its message text to the view's showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

/**
 * 关于我们 presenter
 */

public class AboutUsActivityPresenter extends BasePresenter<AboutUsActivityContact.View>
        implements AboutUsActivityContact.Presenter {

    public AboutUsActivityPresenter(AboutUsActivityContact.View view) {
        super(view);
    }

    @Override
    public void getLink(int type, final String title) {
        // The view is captured once in a final local so the anonymous callback can still reach it
        // when the request completes.
        final AboutUsActivityContact.View view = getView();
        start();
        LinkNetHelper.getLink(getContext(), type, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                view.onGetLink(data, title);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
