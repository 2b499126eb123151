/*
 * Pairs a help-detail request by problem id and a link request with the callbacks that receive the
 * HelpDetail and the link string.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.HelpDetail;
import com.landeto.common.presenter.BaseContract;

public interface HelpDetailsActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getHelpDetail(String problemId);

        void getLink();
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetHelpDetail(HelpDetail helpDetail);

        void onGetLink(String link);
    }
}
