/*
 * Contract for the review screen: the presenter loads review base info for an order and submits a
 * level, score and text, and each success is answered by a View callback.
 */
package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.EvaluateBaseInfo;
import com.landeto.common.presenter.BaseContract;

/**
 * <h1>评价</h1>
 */
public interface EvaluateActivityContact {
    interface View extends BaseContract.View<Presenter> {
        void onGetBaseInfo(EvaluateBaseInfo data);

        void onSubmit();
    }

    interface Presenter extends BaseContract.Presenter {
        void getBaseInfo(int orderId);

        void submit(int orderId, int level, double score, String text);
    }
}
