/*
 * Declares adding a bank card, answered by a bare success callback, and fetching a link by type,
 * whose result comes back alongside the caller's title.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.BankCard;
import com.landeto.common.presenter.BaseContract;

/**
 * 添加银行卡 契约类
 */

public interface BankCardAddActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onAddBankCard();

        void onGetLink(String link, String title);
    }

    interface Presenter extends BaseContract.Presenter {
        void addBankCard(BankCard bankCard);

        void getLink(int type, final String title);
    }
}
