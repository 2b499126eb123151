/*
 * Implements two unrelated requests that share only the captured view and the start() call made
 * before each: adding a BankCard through BankCardNetHelper and fetching a link through
 * LinkNetHelper. On success the view either gets a signal with no data or gets the link with the
 * caller's title; every failure goes to showError.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.BankCard;
import com.torvelia.ba.net.BankCardNetHelper;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

/**
 * 添加银行卡 Presenter
 */

public class BankCardAddActivityPresenter extends BasePresenter<BankCardAddActivityContact.View>
        implements BankCardAddActivityContact.Presenter {

    public BankCardAddActivityPresenter(BankCardAddActivityContact.View view) {
        super(view);
    }

    @Override
    public void addBankCard(BankCard bankCard) {
        final BankCardAddActivityContact.View view = getView();
        start();
        // The whole BankCard goes to the helper; the Integer result is dropped and only success is
        // signalled.
        BankCardNetHelper.addBankCard(getContext(), bankCard, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onAddBankCard();
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void getLink(int type, final String title) {
        final BankCardAddActivityContact.View view = getView();
        start();
        LinkNetHelper.getLink(getContext(), type, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                view.onGetLink(data, title);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
