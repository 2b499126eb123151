/*
 * Pairs a view that receives a link together with its title and a presenter that requests the link
 * by an int type.
 */
package com.torvelia.ba.presenter.mine;

import com.landeto.common.presenter.BaseContract;

/**
 * 关于我们 契约类
 */

public interface AboutUsActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetLink(String link, String title);
    }

    interface Presenter extends BaseContract.Presenter {
        void getLink(int type, final String title);
    }
}
