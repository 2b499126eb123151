/*
 * Implements the three presenter requests the same way: each captures the view, calls start(), and
 * issues one network call whose callback forwards the result to the matching view method or the
 * failure text to showError. Applicant info comes from MineNetHelper.getHeadInfo, the submission
 * goes out through MineNetHelper.uploadHeadInfo, and the link comes from LinkNetHelper.getLink.
 * The methods share no state, so they can be called in any order.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.HeadInfo;
import com.torvelia.ba.net.LinkNetHelper;
import com.torvelia.ba.net.MineNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.io.File;

/**
 * 申请商家认证(商家入驻) Presenter
 */

public class ApplicationForHeadActivityPresenter extends BasePresenter<ApplicationForHeadActivityContact.View>
        implements ApplicationForHeadActivityContact.Presenter {

    public ApplicationForHeadActivityPresenter(ApplicationForHeadActivityContact.View view) {
        super(view);
    }

    @Override
    public void getInfo() {
        final ApplicationForHeadActivityContact.View view = getView();
        start();
        MineNetHelper.getHeadInfo(getContext(), new NetCallBack<HeadInfo>() {
            @Override
            protected void onSuccess(HeadInfo data) {
                view.onGetInfo(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }

    @Override
    public void submitInfo(String realName, String address, File idCardFront, File idCardBack) {
        final ApplicationForHeadActivityContact.View view = getView();
        start();
        // The four inputs are forwarded unchanged; the Integer returned on success is not passed
        // on, so the view only learns that the upload succeeded.
        MineNetHelper.uploadHeadInfo(getContext(), realName, address, idCardFront, idCardBack,
                new NetCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer data) {
                        view.onSubmitInfo();
                    }

                    @Override
                    public void onFailure(String info) {
                        view.showError(info);
                    }
                });
    }

    @Override
    public void getLink() {
        final ApplicationForHeadActivityContact.View view = getView();
        start();
        // The link type is fixed at 4 here rather than supplied by the caller, which is why the
        // view's onGetLink takes no title.
        LinkNetHelper.getLink(getContext(), 4, new NetCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                view.onGetLink(data);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
