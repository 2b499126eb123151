/*
 * Fetches the current account and id-keyed links for the account screen. Results go to the view
 * callbacks and failure reasons go to showError.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Account;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.MineNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class MineFragmentPresenter extends BasePresenter<MineFragmentContact.View> implements MineFragmentContact.Presenter {

    public MineFragmentPresenter(MineFragmentContact.View view) {
        super(view);
    }

    @Override
    public void getUserInfo(boolean isShowSchedule) {
        final MineFragmentContact.View view = getView();
        // start() is called only when isShowSchedule is true, so a caller can refresh the account
        // without it.
        if (isShowSchedule) {
            start();
        }
        MineNetHelper.getUserInfo(getContext(), new NetCallBack<Account>() {
            @Override
            protected void onSuccess(Account account) {
                // The userId and token on the fetched account are overwritten with the locally
                // stored AccountInfo values before the view sees it. A null account here would
                // throw.
                account.setUserId(AccountInfo.getUserId());
                account.setToken(AccountInfo.getToken());
                view.onGetUserInfo(account);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }

    @Override
    public void getLink(int id, String title) {
        final MineFragmentContact.View view = getView();
        start();
        LinkNetHelper.getLink(getContext(), id, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String link) {
                // title is never sent with the request. It is carried through the callback so the
                // view gets it back together with the link.
                view.onGetLink(link, title);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }
}
