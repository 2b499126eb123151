/*
 * Uploads a head picture and updates profile fields through MineNetHelper, calling start() before
 * each request and sending errors to showError. The three update methods all send the same
 * updateUserInfo request with nickname, sex and birthday. They differ only in which view callback
 * runs on success, so every call sends all three values and not just the one being changed.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.net.MineNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.io.File;

public class MineInfoActivityPresenter extends BasePresenter<MineInfoActivityContact.View> implements MineInfoActivityContact.Presenter {

    public MineInfoActivityPresenter(MineInfoActivityContact.View view) {
        super(view);
    }

    @Override
    public void uploadHeadPic(final File file) {
        final MineInfoActivityContact.View view = getView();
        start();
        MineNetHelper.uploadHeadPic(getContext(), file, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onUploadHeadPic(file);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void upDataUserNickname(final String nickName, final int sex, final String birthday) {
        final MineInfoActivityContact.View view = getView();
        start();
        MineNetHelper.updateUserInfo(getContext(), nickName, sex, birthday, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onUpNickname(nickName);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void upDataUserSex(final String nickName, final int sex, final String birthday) {
        final MineInfoActivityContact.View view = getView();
        start();
        MineNetHelper.updateUserInfo(getContext(), nickName, sex, birthday, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onUpSex(sex);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void upDataUserBirthday(final String nickName, final int sex, final String birthday) {
        final MineInfoActivityContact.View view = getView();
        start();
        MineNetHelper.updateUserInfo(getContext(), nickName, sex, birthday, new NetCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data) {
                view.onUpBirthday(birthday);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
