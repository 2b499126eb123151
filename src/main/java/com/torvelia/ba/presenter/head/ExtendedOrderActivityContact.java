package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.ExtendedOrder;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * Pairs the extended-order list screen with its presenter. getExtendedOrder asks for a page, and
 * onCetExtendedOrder receives that page's orders, page number and size.
 */
public interface ExtendedOrderActivityContact {
    interface View extends BaseContract.View<Presenter> {
        public void onCetExtendedOrder(List<ExtendedOrder> extendedOrders, int page, int size);
    }

    interface Presenter extends BaseContract.Presenter {
        public void getExtendedOrder(int page);
    }
}
