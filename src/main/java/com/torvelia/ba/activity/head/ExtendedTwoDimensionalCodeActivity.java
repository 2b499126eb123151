/*
 * Screen that shows a QR code with its invite text and shares the code's URL through WXShareUtil.
 * initData asks the presenter for the QR info; onCetQrCodeInfo stores it, renders its URL as a
 * square bitmap and shows the invite text. Both share buttons go through share, which sends the
 * stored URL, share title and share content to WXShareUtil.weChatShare.
 */
package com.torvelia.ba.activity.head;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.QrCodeInfo;
import com.torvelia.ba.presenter.head.ExtendedTwoDimensionalCodeActivityContact;
import com.torvelia.ba.presenter.head.ExtendedTwoDimensionalCodeActivityPresenter;
import com.torvelia.ba.wxapi.WXShareUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.landeto.common.app.PresenterActivity;

public class ExtendedTwoDimensionalCodeActivity extends PresenterActivity<ExtendedTwoDimensionalCodeActivityContact.Presenter> implements ExtendedTwoDimensionalCodeActivityContact.View {

    @BindView(R.id.im_code)
    ImageView im_code;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    /**
     * Null until the first onCetQrCodeInfo call; share reads it.
     */
    private QrCodeInfo qrCodeInfo;

    public static void show(Context context){
        Intent intent=new Intent();
        intent.setClass(context,ExtendedTwoDimensionalCodeActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // The QR info is requested once, when the screen's data is first set up.
        mPresenter.getQrCodeInfo();
    }

    @Override
    protected ExtendedTwoDimensionalCodeActivityContact.Presenter initPresenter() {
        return new ExtendedTwoDimensionalCodeActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_extended_two_dimensional_code;
    }

    @Override
    public void onCetQrCodeInfo(QrCodeInfo qrCodeInfo) {
        hideDialogLoading();
        // Keeping the info lets later share taps reuse the URL, title and content without asking
        // again.
        this.qrCodeInfo = qrCodeInfo;
        // Width and height both come from len_200, converted to pixels and truncated to int, so
        // the image is square.
        Bitmap qrCode = CodeCreator.createQRCode(this.qrCodeInfo.getUrl(),
            (int) getResources().getDimension(R.dimen.len_200),
            (int) getResources().getDimension(R.dimen.len_200), null);
        im_code.setImageBitmap(qrCode);
        tv_invite.setText(qrCodeInfo.getInvite());
    }
    @OnClick(R.id.layout_to_friend)
    void share0(){
        share(0);
    }
    @OnClick(R.id.layout_to_circle_of_friends)
    void share1(){
        share(1);
    }

    /**
     * type 0 shares to a friend and 1 to the circle of friends. It does nothing while qrCodeInfo
     * is still null, before onCetQrCodeInfo has run.
     */
    private void share(int type){
        if (qrCodeInfo == null) return;
        WXShareUtil.weChatShare(mContext, type, qrCodeInfo.getUrl(), qrCodeInfo.getShareTitle(), qrCodeInfo.getShareContent());
    }

}
