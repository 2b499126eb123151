/*
 * Runs the three red-envelope requests through RedEnvelopeNetHelper, each in the same pattern:
 * take the current view, call start(), send the request with the context, then pass the parsed
 * result to the matching view callback or the failure message to showError. The presenter keeps no
 * state of its own between these calls.
 */
package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.RedEnvelopeResult;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.RedEnvelopeNetHelper;
import com.landeto.common.presenter.BasePresenter;

public class EveryDayRedEnvelopeActivityPresenter extends BasePresenter<EveryDayRedEnvelopeActivityContact.View> implements EveryDayRedEnvelopeActivityContact.Presenter{
    public EveryDayRedEnvelopeActivityPresenter(EveryDayRedEnvelopeActivityContact.View view){
        super(view);
    }

    @Override
    public void getBaseInfo() {
        final EveryDayRedEnvelopeActivityContact.View view = getView();
        start();
        RedEnvelopeNetHelper.getBaseInfo(getContext(), new NetCallBack<RedEnvelopeResult>() {
            @Override
            protected void onSuccess(RedEnvelopeResult redEnvelopeResult) {
                view.onGetBaseInfo(redEnvelopeResult);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getRedEnvelope() {
        final EveryDayRedEnvelopeActivityContact.View view = getView();
        start();
        RedEnvelopeNetHelper.getRedEnvelope(getContext(), new NetCallBack<Double>() {
            @Override
            protected void onSuccess(Double amount) {
                // The Double from the callback is unboxed into the double parameter of
                // onGetRedEnvelope, so a null amount would throw NullPointerException here.
                view.onGetRedEnvelope(amount);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void addTime() {
        final EveryDayRedEnvelopeActivityContact.View view = getView();
        start();
        RedEnvelopeNetHelper.addTime(getContext(), new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                // The Integer payload is ignored; only the fact of success reaches the view.
                view.onAddTime();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
