/*
 * Drives three requests: the withdrawal info and the submission go through DrawCashNetHelper, and
 * the code request goes through AccountNetHelper. Each one calls start(), captures the view, and
 * routes success to its own view callback and the failure text to showError. The methods share no
 * state, so any order between requesting a code and submitting is left to the caller.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.DrawCashInfo;
import com.torvelia.ba.net.AccountNetHelper;
import com.torvelia.ba.net.DrawCashNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class DrawCashActivityPresenter extends BasePresenter<DrawCashActivityContact.View>
        implements DrawCashActivityContact.Presenter {

    public DrawCashActivityPresenter(DrawCashActivityContact.View view) {
        super(view);
    }

    @Override
    public void getDrawCashInfo() {
        final DrawCashActivityContact.View view = getView();
        start();
        DrawCashNetHelper.getDrawCashInfo(getContext(), new NetCallBack<DrawCashInfo>() {
            @Override
            protected void onSuccess(DrawCashInfo data) {
                view.onGetDrawCashInfo(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void getCode(String account) {
        final DrawCashActivityContact.View view = getView();
        start();
        // The third argument is a fixed 3 rather than a caller value; only success is signalled,
        // and the Integer result is not forwarded.
        AccountNetHelper.getCode(getContext(), account, 3, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onGetCode();
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void submit(double money, String bankId, int type, String account, String realName, String code) {
        final DrawCashActivityContact.View view = getView();
        start();
        // Every field goes out unchanged, with money as a double, and the String returned on
        // success is passed to onSubmit as is.
        DrawCashNetHelper.drawCash(getContext(), money, bankId, type, account, realName, code, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                view.onSubmit(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
