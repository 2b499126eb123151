/*
 * Declares the contract for the account screen. The presenter fetches the user's account or a link
 * by id, and the view receives the account, or the link together with a title.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.Account;
import com.landeto.common.presenter.BaseContract;

public interface MineFragmentContact {
    interface View extends BaseContract.View<Presenter> {

        void onGetUserInfo(Account bean);

        void onGetLink(String link, String title);
    }

    interface Presenter extends BaseContract.Presenter {

        void getUserInfo(boolean isShowSchedule);

        void getLink(int id, String title);

    }
}
