package com.torvelia.ba.presenter.account;

import com.torvelia.ba.bean.Account;
import com.landeto.common.presenter.BaseContract;

/**
 * Pairs the login screen with its presenter. Each Presenter request (link, code, login) has a
 * matching View callback that receives its result.
 */
public interface LoginContact {
    interface View extends BaseContract.View<Presenter> {


        public void onGetLink(String link,String title);
        public void onGetCode();
        public void onLogin(Account account);
    }

    interface Presenter extends BaseContract.Presenter {
        public void getLink(int linkId,String title);
        public void getCode(String phone);
        public void login(String phone,String code);
    }
}
