package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.Member;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

/**
 * Pairs the member list screen with its presenter. A page and phone go in, and onGetMember
 * receives the members, page number and size.
 */
public interface MyMemberActivityContact {
    interface View extends BaseContract.View<Presenter> {
        public void onGetMember(List<Member> list,int page,int size);
    }

    interface Presenter extends BaseContract.Presenter {
        public void getMember(int page,String phone);
    }
}
