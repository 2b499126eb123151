/*
 * Loads the sign-in base info and performs a sign through SignNetHelper, calling start() before
 * each request and routing the parsed result to the view or the failure message to showError.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.SignBaseInfo;
import com.torvelia.ba.bean.SignResult;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.SignNetHelper;
import com.landeto.common.presenter.BasePresenter;

public class SignInActivityPresenter extends BasePresenter<SignInActivityContact.View> implements SignInActivityContact.Presenter{
    public SignInActivityPresenter(SignInActivityContact.View view) {
        super(view);
    }

    @Override
    public void getSignBaseInfo() {
        final SignInActivityContact.View view = getView();
        start();
        SignNetHelper.getSignBaseInfo(getContext(), new NetCallBack<SignBaseInfo>() {
            @Override
            protected void onSuccess(SignBaseInfo signBaseInfo) {
                view.onGetBaseInfo(signBaseInfo);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void sign() {
        final SignInActivityContact.View view = getView();
        start();
        // sign() sends no arguments beyond the context; the SignResult from the server is passed
        // to onSign as received, and a repeated call sends a second request.
        SignNetHelper.sign(getContext(), new NetCallBack<SignResult>() {
            @Override
            protected void onSuccess(SignResult signResult) {
                view.onSign(signResult);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
