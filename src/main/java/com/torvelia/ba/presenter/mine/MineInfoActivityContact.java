/*
 * Contract for the personal info screen: the presenter uploads an avatar file or updates nickname,
 * sex or birthday, and the view is told which single field changed.
 */
package com.torvelia.ba.presenter.mine;

import com.landeto.common.presenter.BaseContract;

import java.io.File;

public interface MineInfoActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onUploadHeadPic(File file);
        void onUpNickname(String nickName);
        void onUpSex(int sex);
        void onUpBirthday(String birthday);
    }

    interface Presenter extends BaseContract.Presenter {
        void uploadHeadPic(File file);
        /**
         * Each update method takes all three fields, because one request carries nickname, sex and
         * birthday together.
         */
        void upDataUserNickname(String nickName, int sex,String birthday);
        void upDataUserSex(String nickName, int sex,String birthday);
        void upDataUserBirthday(String nickName, int sex,String birthday);
    }
}
