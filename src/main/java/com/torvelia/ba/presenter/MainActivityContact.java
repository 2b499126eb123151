/*
 * Pairs the main screen's two requests, the cart count and the version info, with the callbacks
 * that receive a CornerMark and a VersionInfo.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.CornerMark;
import com.torvelia.ba.bean.VersionInfo;
import com.landeto.common.presenter.BaseContract;

public interface MainActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getCartNum();

        void getVersionInfo();
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetCartNum(CornerMark cornerMark);

        void onGetVersionInfo(VersionInfo versionInfo);
    }
}
