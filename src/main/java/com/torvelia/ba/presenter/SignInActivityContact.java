/*
 * Pairs the sign-in base info request and the sign action with callbacks that receive a
 * SignBaseInfo and a SignResult.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.SignBaseInfo;
import com.torvelia.ba.bean.SignResult;
import com.landeto.common.presenter.BaseContract;

public interface SignInActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getSignBaseInfo();

        void sign();
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetBaseInfo(SignBaseInfo signBaseInfo);

        void onSign(SignResult signResult);
    }
}
