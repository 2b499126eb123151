/*
 * Shows the app version and three rows, each of which asks the presenter for a link by a type
 * number and a title. When the presenter answers through onGetLink, the loading dialog is closed
 * and the link opens in WebActivity under that title. Back simply finishes the screen.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.presenter.mine.AboutUsActivityContact;
import com.torvelia.ba.presenter.mine.AboutUsActivityPresenter;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.AppInfoUtil;

/**
 * 关于我们：版本号，平台介绍、用户协议和隐私政策的链接
 */
public class AboutUsActivity extends PresenterActivity<AboutUsActivityContact.Presenter> implements AboutUsActivityContact.View {

    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Starts the screen without extras; this screen reads none.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected AboutUsActivityContact.Presenter initPresenter() {
        return new AboutUsActivityPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The version name is looked up for this context and put into the label.
        tv_version.setText(String.format("版本 %s", AppInfoUtil.getVersionName(mContext)));
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    //平台介绍
    @OnClick(R.id.layout_introduce)
    void introduce() {
        // Link type 6 is the one no other screen asks for: the about-us page.
        mPresenter.getLink(6, "关于我们");
    }

    //用户协议
    @OnClick(R.id.layout_user_agreement)
    void userAgreement() {
        // The same link types as on the login screen: 3 user agreement, 2 privacy policy.
        mPresenter.getLink(3, "用户协议");
    }

    //隐私政策
    @OnClick(R.id.layout_privacy_policy)
    void privacyPolicy() {
        mPresenter.getLink(2, "隐私政策");
    }

    @Override
    public void onGetLink(String link, String title) {
        // Closes the loading dialog that the presenter shows when a request starts, before the web
        // page opens.
        hideDialogLoading();
        WebActivity.show(mContext, link, title);
    }
}
