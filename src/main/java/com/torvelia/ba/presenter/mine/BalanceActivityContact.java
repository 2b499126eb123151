/*
 * Same shape as the about-us contract: the presenter requests a link by int type and title, and
 * the view gets both back.
 */
package com.torvelia.ba.presenter.mine;

import com.landeto.common.presenter.BaseContract;

/**
 * 余额 Contract
 */

public interface BalanceActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetLink(String link, String title);
    }

    interface Presenter extends BaseContract.Presenter {
        void getLink(int type, final String title);
    }
}
