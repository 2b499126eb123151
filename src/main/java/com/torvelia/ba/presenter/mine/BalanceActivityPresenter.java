/*
 * Requests a link of the caller's type from LinkNetHelper and returns it to the view paired with
 * the caller's title, which is never sent over the network; errors reach showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

/**
 * 余额 Presenter
 */

public class BalanceActivityPresenter extends BasePresenter<BalanceActivityContact.View>
        implements BalanceActivityContact.Presenter {

    public BalanceActivityPresenter(BalanceActivityContact.View view) {
        super(view);
    }

    @Override
    public void getLink(int type, final String title) {
        final BalanceActivityContact.View view = getView();
        start();
        LinkNetHelper.getLink(getContext(), type, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // title comes from the enclosing call, captured as a final parameter, and not from
                // the response.
                view.onGetLink(data, title);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
