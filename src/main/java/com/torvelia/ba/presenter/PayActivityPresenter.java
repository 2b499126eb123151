/*
 * Requests payment info for a pay type and code and hands the raw JSONObject reply to the view.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.PayNetHelper;
import com.landeto.common.presenter.BasePresenter;

import org.json.JSONObject;

public class PayActivityPresenter extends BasePresenter<PayActivityContact.View> implements PayActivityContact.Presenter {
    public PayActivityPresenter(PayActivityContact.View view) {
        super(view);
    }

    @Override
    public void getPayInfo(final String payType, String payCode) {
        final PayActivityContact.View view = getView();
        start();
        PayNetHelper.getInfo(getContext(), payType, payCode, new NetCallBack<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                view.onGetPayInfo(payType, jsonObject);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
