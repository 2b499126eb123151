/*
 * Pairs three red-envelope requests with their callbacks: base info returns a RedEnvelopeResult,
 * getting an envelope returns its amount as a double, and addTime returns no data.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.RedEnvelopeResult;
import com.landeto.common.presenter.BaseContract;

public interface EveryDayRedEnvelopeActivityContact {
    interface Presenter extends BaseContract.Presenter{
        void getBaseInfo();

        void getRedEnvelope();

        void addTime();
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetBaseInfo(RedEnvelopeResult result);

        void onGetRedEnvelope(double amount);

        void onAddTime();
    }
}
