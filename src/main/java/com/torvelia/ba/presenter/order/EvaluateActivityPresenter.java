/*
 * Presenter for the review screen that forwards base-info loading and review submission to
 * OrderNetHelper with the presenter's context. A success reaches the View callback, and a failure
 * message goes to showError.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.EvaluateBaseInfo;
import com.torvelia.ba.net.NetCallBack;
import com.torvelia.ba.net.OrderNetHelper;
import com.landeto.common.presenter.BasePresenter;

/**
 * <h1>评价</h1>
 */
public class EvaluateActivityPresenter extends BasePresenter<EvaluateActivityContact.View>
        implements EvaluateActivityContact.Presenter {
    public EvaluateActivityPresenter(EvaluateActivityContact.View view) {
        super(view);
    }

    @Override
    public void getBaseInfo(int orderId) {
        EvaluateActivityContact.View view = getView();
        start();
        OrderNetHelper.getEvaluateBaseInfo(getContext(), orderId, new NetCallBack<EvaluateBaseInfo>() {
            @Override
            protected void onSuccess(EvaluateBaseInfo data) {
                view.onGetBaseInfo(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void submit(int orderId, int level, double score, String text) {
        EvaluateActivityContact.View view = getView();
        start();
        // level, score and text are sent as given; no range, empty or null check is made here.
        OrderNetHelper.submitEvaluate(getContext(), orderId, level, score, text, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                // The Integer from the server is discarded, so onSubmit carries no data from the
                // response.
                view.onSubmit();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
