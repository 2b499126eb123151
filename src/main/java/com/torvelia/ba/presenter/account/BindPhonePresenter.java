/*
 * Drives the bind-phone screen. Each request takes the view, calls start(), and then hands the
 * work to AccountNetHelper. Its callback sends success to that same view's onGetCode or
 * onRegister, and any failure message to showError.
 */
package com.torvelia.ba.presenter.account;

import android.content.Context;

import com.torvelia.ba.bean.Account;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class BindPhonePresenter extends BasePresenter<BindPhoneContact.View> implements BindPhoneContact.Presenter{

    public BindPhonePresenter(BindPhoneContact.View view) {
        super(view);
    }

    /**
     * The view itself is cast to Context here, so the View object must be a Context or a
     * ClassCastException is thrown. getCode uses getContext() instead.
     */
    public void register(String phone,final String code,String from,String openid,String nickname,String headPic,String unionid) {
        final BindPhoneContact.View view=getView();
        start();
        AccountNetHelper.register((Context) view, phone, code, from, openid,nickname,headPic,unionid,new NetCallBack<Account>() {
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
        final BindPhoneContact.View view=getView();
        start();
        // Sends 1 as the third argument, the same value RegisterPresenter sends.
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

}
