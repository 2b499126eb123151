/*
 * One pay-info request by type and pay code, answered by a callback that gets the type back with
 * the JSON reply.
 */
package com.torvelia.ba.presenter;

import com.landeto.common.presenter.BaseContract;

import org.json.JSONObject;

public interface PayActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getPayInfo(String type, String payCode);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetPayInfo(String type, JSONObject jsonObject);
    }
}
