/*
 * Fetches the splash Advertisement through AdvertisementNetHelper and passes it to the view, or
 * the failure message to showError.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.net.AdvertisementNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContact.View> implements SplashActivityContact.Presenter {
    public SplashActivityPresenter(SplashActivityContact.View view) {
        super(view);
    }

    @Override
    public void getSplashInfo() {
        final SplashActivityContact.View view = getView();
        // No start() is called before this request, so it runs without whatever start() does in
        // the base presenter.
        AdvertisementNetHelper.getSplashInfo(getContext(), new NetCallBack<Advertisement>() {
            @Override
            protected void onSuccess(Advertisement advertisement) {
                view.onGetSplashInfo(advertisement);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
