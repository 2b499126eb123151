/*
 * Loads members page by page through HeadNetHelper, sending the given phone with each request.
 * Each page goes to onGetMember, or the failure message goes to showError.
 */
package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.Member;
import com.torvelia.ba.net.HeadNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class MyMemberActivityPresenter extends BasePresenter<MyMemberActivityContact.View> implements MyMemberActivityContact.Presenter{

    public MyMemberActivityPresenter(MyMemberActivityContact.View view) {
        super(view);
    }

    public void getMember(int page,String phone){
        final MyMemberActivityContact.View view=getView();
        if(page==0) {
            start();
        }
        // Page 0 from the caller becomes request page 1, and that one-based number goes back to
        // the view.
        final int gPage=page+1;
        HeadNetHelper.getMember(getContext(), gPage,phone, new NetPagingCallBack<Member>() {
            @Override
            protected void onSuccess(List<Member> contents, int total) {
                // The callback's total is passed on as the view's size argument.
                view.onGetMember(contents,gPage,total);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
