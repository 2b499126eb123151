/*
 * Fetches the cart count and the version info for the main screen and passes each result to the
 * view, or its failure message to showError.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.CornerMark;
import com.torvelia.ba.bean.VersionInfo;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.ShoppingTrolleyNetHelper;
import com.torvelia.ba.net.VersionNetHelper;
import com.landeto.common.presenter.BasePresenter;

public class MainActivityPresenter extends BasePresenter<MainActivityContact.View> implements MainActivityContact.Presenter {
    public MainActivityPresenter(MainActivityContact.View view) {
        super(view);
    }

    @Override
    public void getCartNum() {
        // Neither method here calls start(), unlike most presenters in this package, so these
        // requests run without whatever start() does first.
        final MainActivityContact.View view = getView();
        ShoppingTrolleyNetHelper.getCartNum(getContext(), new NetCallBack<CornerMark>() {
            @Override
            protected void onSuccess(CornerMark cornerMark) {
                view.onGetCartNum(cornerMark);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getVersionInfo() {
        final MainActivityContact.View view = getView();
        // As with getCartNum, the view obtained here receives both the result and any failure
        // message.
        VersionNetHelper.getVersionInfo(getContext(), new NetCallBack<VersionInfo>() {
            @Override
            protected void onSuccess(VersionInfo versionInfo) {
                view.onGetVersionInfo(versionInfo);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
