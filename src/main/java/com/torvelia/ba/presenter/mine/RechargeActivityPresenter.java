/*
 * Requests recharge info for a type and an amount through BalanceNetHelper after calling start().
 * The JSON reply goes to the view together with the requested type, and errors go to showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.net.BalanceNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import org.json.JSONObject;

public class RechargeActivityPresenter extends BasePresenter<RechargeActivityContact.View> implements RechargeActivityContact.Presenter {

    public RechargeActivityPresenter(RechargeActivityContact.View view) {
        super(view);
    }

    @Override
    public void getRechargeInfo(final String type, double money) {
        final RechargeActivityContact.View view = getView();
        start();
        BalanceNetHelper.getRechargeInfo(getContext(), type, money, new NetCallBack<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                view.onGetInfo(type, data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
