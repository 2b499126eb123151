/*
 * Fetches version information through VersionNetHelper after calling start(). On success the
 * VersionInfo goes to the view, and on failure the error text goes to showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.VersionInfo;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.VersionNetHelper;
import com.landeto.common.presenter.BasePresenter;

public class SetUpActivityPresenter extends BasePresenter<SetUpActivityContact.View> implements SetUpActivityContact.Presenter {

    public SetUpActivityPresenter(SetUpActivityContact.View view) {
        super(view);
    }

    @Override
    public void getVersionInfo() {
        final SetUpActivityContact.View view = getView();
        start();
        // The reply is passed on unchanged, and no version comparison happens here.
        VersionNetHelper.getVersionInfo(getContext(), new NetCallBack<VersionInfo>() {
            @Override
            protected void onSuccess(VersionInfo data) {
                view.onGetVersionInfo(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
