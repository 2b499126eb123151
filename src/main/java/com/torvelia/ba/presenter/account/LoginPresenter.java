/*
 * Runs the login screen's three requests: phone login, sending a code, and fetching a link. Each
 * takes the view, calls start(), and issues an AccountNetHelper or LinkNetHelper call. Success
 * goes to the matching View callback and failure text goes to showError.
 */
package com.torvelia.ba.presenter.account;

import android.content.Context;

import com.torvelia.ba.bean.Account;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContact.View> implements LoginContact.Presenter{

    public LoginPresenter(LoginContact.View view) {
        super(view);
    }

    public void login(String phone,final String code){
        final LoginContact.View view=getView();
        start();
        // As in the other account presenters, the view is cast to Context, so the view must itself
        // be a Context.
        AccountNetHelper.login((Context) view, phone, code, new NetCallBack<Account>() {
            @Override
            protected void onSuccess(Account account) {
                view.onLogin(account);
            }
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


    public void getCode(String phone){
        final LoginContact.View view=getView();
        start();
        // Sends 0 as the third argument, where the register and bind-phone presenters send 1.
        AccountNetHelper.getCode(getContext(), phone, 0, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                view.onGetCode();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getLink(int linkId,final String title) {
        final LoginContact.View view=getView();
        start();
        LinkNetHelper.getLink(getContext(), linkId, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String link) {
                // title is never sent to the server; the callback holds it and hands it back
                // unchanged with the fetched link.
                view.onGetLink(link,title);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
