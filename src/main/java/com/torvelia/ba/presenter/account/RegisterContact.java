package com.torvelia.ba.presenter.account;

import com.torvelia.ba.bean.Account;
import com.landeto.common.presenter.BaseContract;

public interface RegisterContact {
    interface View extends BaseContract.View<Presenter> {

        public void onGetCode();
        public void onRegister(Account account);
        public void onGetLink(String link,String title);
    }

    interface Presenter extends BaseContract.Presenter {

        public void getCode(String phone);
        /**
         * Registration here takes only phone, code and inviteCode, fewer fields than the bind-phone
         * contract.
         */
        public void register(String phone,String code,String inviteCode);
        public void getLink(int linkId,String title);
    }
}
