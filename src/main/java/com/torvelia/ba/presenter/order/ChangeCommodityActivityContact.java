package com.torvelia.ba.presenter.order;

import com.torvelia.ba.bean.ChangeCommodityInfo;
import com.torvelia.ba.bean.PayResult;
import com.landeto.common.presenter.BaseContract;

/**
 * <h1>商品更换</h1>
 */
public interface ChangeCommodityActivityContact {
    interface View extends BaseContract.View<Presenter> {
        void onGetBaseInfo(ChangeCommodityInfo info);

        void onChangeCommodity(PayResult payResult);

    }

    interface Presenter extends BaseContract.Presenter {
        void getBaseInfo(int recId);

        /**
         * goodsId and itemId are forwarded as given. The server's PayResult comes
         * back through onChangeCommodity.
         */
        void changeCommodity(int recId, int goodsId, int itemId);

    }
}
