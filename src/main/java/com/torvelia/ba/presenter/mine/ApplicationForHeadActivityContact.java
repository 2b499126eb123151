/*
 * Declares three independent request and response pairs: loading existing applicant info,
 * submitting a real name, an address and two ID-card image files, and fetching a link that the
 * view receives without a title.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.HeadInfo;
import com.landeto.common.presenter.BaseContract;

import java.io.File;

/**
 * 申请商家认证(商家入驻) 契约类
 */

public interface ApplicationForHeadActivityContact {

    interface View extends BaseContract.View<Presenter>{

        void onGetInfo(HeadInfo headInfo);

        void onSubmitInfo();

        void onGetLink(String link);
    }

    interface Presenter extends BaseContract.Presenter{

        void getInfo();

        void submitInfo(String realName, String address, File idCardFront, File idCardBack);

        void getLink();
    }
}
