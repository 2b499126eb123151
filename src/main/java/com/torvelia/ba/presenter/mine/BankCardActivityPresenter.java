/*
 * Loads the bank card list and deletes single cards through BankCardNetHelper, calling start()
 * before each request and routing results to the view or the failure text to showError. A deletion
 * is keyed by the card's id, while the view is notified with the full card object.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.BankCard;
import com.torvelia.ba.net.BankCardNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

/**
 * 银行卡管理 Presenter
 */

public class BankCardActivityPresenter extends BasePresenter<BankCardActivityContact.View>
        implements BankCardActivityContact.Presenter {

    public BankCardActivityPresenter(BankCardActivityContact.View view) {
        super(view);
    }

    @Override
    public void getBankCardList() {
        final BankCardActivityContact.View view = getView();
        start();
        BankCardNetHelper.getBankCardList(getContext(), new NetCallBack<List<BankCard>>() {
            @Override
            protected void onSuccess(List<BankCard> data) {
                view.onGetBankCardList(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void delBankCard(final BankCard bankCard) {
        final BankCardActivityContact.View view = getView();
        start();
        // bankCard must be non-null because its id is read here to build the request; the
        // parameter is final so the callback can return this same instance on success.
        BankCardNetHelper.delBankCard(getContext(), bankCard.getId(), new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onDelBankCard(bankCard);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
