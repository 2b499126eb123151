/*
 * Contract for the settings screen: the presenter fetches version information, and the view
 * receives it as a VersionInfo.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.VersionInfo;
import com.landeto.common.presenter.BaseContract;

public interface SetUpActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetVersionInfo(VersionInfo data);
    }

    interface Presenter extends BaseContract.Presenter {

        void getVersionInfo();
    }
}
