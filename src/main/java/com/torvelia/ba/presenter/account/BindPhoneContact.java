package com.torvelia.ba.presenter.account;

import com.torvelia.ba.bean.Account;
import com.landeto.common.presenter.BaseContract;

/**
 * Contract between the bind-phone screen and its presenter; each request answers through one View
 * callback.
 */
public interface BindPhoneContact {
    interface View extends BaseContract.View<Presenter> {

        public void onGetCode();
        public void onRegister(Account account);
    }

    interface Presenter extends BaseContract.Presenter {

        public void getCode(String phone);
        /**
         * Besides phone and code, this sends the third-party login fields (from, openid, nickname,
         * headPic, unionid) with the registration.
         */
        public void register(String phone,String code,String from,String openid,String nickname,String headPic,String unionid);
    }
}
