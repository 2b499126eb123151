/*
 * Backs the registration screen: requesting a code, registering with phone, code and invite code,
 * and fetching a link shown with a caller-supplied title. Each request takes the view, calls
 * start(), and delegates to AccountNetHelper or LinkNetHelper. That callback passes the result to
 * the matching View method, or the failure text to showError.
 */
package com.torvelia.ba.presenter.account;

import android.content.Context;

import com.torvelia.ba.bean.Account;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterContact.View> implements RegisterContact.Presenter{

    public RegisterPresenter(RegisterContact.View view) {
        super(view);
    }

    public void register(String phone,final String code,String inviteCode) {
        final RegisterContact.View view=getView();
        start();
        // The view is cast to Context here, so a View that is not a Context throws
        // ClassCastException before any request is made.
        AccountNetHelper.register((Context) view, phone, code, inviteCode, new NetCallBack<Account>() {
            @Override
            protected void onSuccess(Account account) {
                view.onRegister(account);
            }
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


    public void getCode(String phone){
        final RegisterContact.View view=getView();
        start();
        // Passes 1 as the third argument, the same as BindPhonePresenter.
        AccountNetHelper.getCode(getContext(), phone, 1, new NetCallBack<Integer>() {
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
        final RegisterContact.View view=getView();
        start();
        LinkNetHelper.getLink(getContext(), linkId, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String link) {
                // title comes from the caller, not from the response, and is echoed back with the
                // link.
                view.onGetLink(link,title);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
