/*
 * Contract for recharging: the presenter requests recharge info for a type and an amount, and the
 * view receives the raw JSON reply tagged with the same type.
 */
package com.torvelia.ba.presenter.mine;

import com.landeto.common.presenter.BaseContract;

import org.json.JSONObject;

public interface RechargeActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetInfo(String type, JSONObject data);
    }

    interface Presenter extends BaseContract.Presenter {

        void getRechargeInfo(String type, double money);
    }
}
