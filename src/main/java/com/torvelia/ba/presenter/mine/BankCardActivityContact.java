/*
 * Declares listing and deleting bank cards; the delete callback receives the same BankCard object
 * that the caller passed to delBankCard.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.BankCard;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * 银行卡管理 契约类
 */

public interface BankCardActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetBankCardList(List<BankCard> bankCards);

        void onDelBankCard(BankCard bankCard);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBankCardList();

        void delBankCard(BankCard bankCard);
    }

}
