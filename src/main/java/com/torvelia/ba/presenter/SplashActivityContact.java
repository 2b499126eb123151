/*
 * Pairs one splash request with a callback that receives a single Advertisement.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Advertisement;
import com.landeto.common.presenter.BaseContract;

public interface SplashActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getSplashInfo();
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetSplashInfo(Advertisement advertisement);
    }
}
