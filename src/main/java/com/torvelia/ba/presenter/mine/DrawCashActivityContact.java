/*
 * Declares the withdrawal flow: loading withdrawal info, requesting a code for an account, and
 * submitting the withdrawal, whose callback receives the string the request returns.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.DrawCashInfo;
import com.landeto.common.presenter.BaseContract;

public interface DrawCashActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetDrawCashInfo(DrawCashInfo drawCashInfo);

        void onGetCode();

        void onSubmit(String info);
    }

    interface Presenter extends BaseContract.Presenter {

        void getDrawCashInfo();

        void getCode(String account);

        void submit(double money, String bankId, int type, String account, String realName, String code);
    }
}
