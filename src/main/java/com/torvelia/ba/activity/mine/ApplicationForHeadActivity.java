/*
 * Runs the apply-for-head screen. On start it asks the presenter for the user's HeadInfo, and
 * onGetInfo fills the name and address fields and sets the submit button and memo by getIsVip.
 * Tapping either ID-card frame opens PhotoPicker for one 1:1 cropped photo, and onActivityResult
 * stores the picked file for whichever frame was tapped and shows it. submit checks the fields and
 * hands name, address and both files to the presenter, whose onSubmitInfo triggers a fresh getInfo
 * so the screen redraws for the new state. The help icon asks the presenter for a link, and
 * onGetLink opens it in WebActivity.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.bean.HeadInfo;
import com.torvelia.ba.presenter.mine.ApplicationForHeadActivityContact;
import com.torvelia.ba.presenter.mine.ApplicationForHeadActivityPresenter;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;

import java.io.File;

import me.iwf.photopicker.PhotoPicker;

/**
 * 功能描述:申请团长
 */
public class ApplicationForHeadActivity extends PresenterActivity<ApplicationForHeadActivityContact.Presenter> implements ApplicationForHeadActivityContact.View {
    @BindView(R.id.layout_root_front_of_id_card)
    FrameLayout layout_root_front_of_id_card;
    @BindView(R.id.im_front_of_id_card)
    ImageView im_front_of_id_card;
    @BindView(R.id.layout_front_of_id_card)
    LinearLayout layout_front_of_id_card;
    @BindView(R.id.layout_root_reverse_side_of_id_card)
    FrameLayout layout_root_reverse_side_of_id_card;
    @BindView(R.id.im_reverse_side_of_id_card)
    ImageView im_reverse_side_of_id_card;
    @BindView(R.id.layout_reverse_side_of_id_card)
    LinearLayout layout_reverse_side_of_id_card;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_address)
    EditText edit_address;
    @BindView(R.id.tv_memo)
    TextView tv_memo;
    @BindView(R.id.tv_btn_submit)
    TextView tv_btn_submit;

    /**
     * Set only by onGetInfo. submit and takePhoto do nothing while it is still null, so they act
     * only once the info has loaded.
     */
    private HeadInfo mHeadInfo;

    /**
     * Starts the screen with no extras; everything it shows comes from the presenter's getInfo.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplicationForHeadActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_application_for_head;
    }

    @Override
    protected ApplicationForHeadActivityContact.Presenter initPresenter() {

        return new ApplicationForHeadActivityPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads HeadInfo; until onGetInfo runs, submit and takePhoto return at once.
        mPresenter.getInfo();
    }

    /**
     * 退出
     */
    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_btn_submit)
    void submit() {
        // A getIsVip of 2 is the state in which onGetInfo labels the button "正在审核中" (under
        // review), so tapping it does nothing.
        if (mHeadInfo == null || mHeadInfo.getIsVip() == 2) {
            return;
        }
        String name = edit_name.getText().toString();
        String address = edit_address.getText().toString();
        // Checks run in the order name, address, front, reverse, and only the first failure is
        // shown. For example, an empty name reports "请输入姓名" even if the address is also empty.
        if (TextUtils.isEmpty(name)) {
            showError("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showError("请输入地区");
            return;
        }
        // When getIsVip is exactly -1 the photo checks are skipped. onGetInfo has already shown
        // the stored card images through initIm, so either file may still be null when passed to
        // submitInfo.
        if (mHeadInfo.getIsVip() != -1) {
            if (frontOfIdCard == null) {
                showError("请拍摄身份证正面");
                return;
            }
            if (reverseOfIdCard == null) {
                showError("请拍摄身份证反面");
                return;
            }
        }
        mPresenter.submitInfo(name,address,frontOfIdCard,reverseOfIdCard);

    }

    /**
     * 查看帮助信息
     */
    @OnClick(R.id.im_btn_help_info)
    void showHelpInfo() {
        mPresenter.getLink();
    }

    /**
     * Set by takePhoto to the frame that was tapped; onActivityResult compares it by reference to
     * decide which side the returned photo belongs to.
     */
    FrameLayout target;
    /**
     * Both files stay null until a photo is picked for that side; submit requires them unless
     * getIsVip is -1.
     */
    File frontOfIdCard;
    File reverseOfIdCard;

    /**
     * 开启拍照
     */
    @OnClick({R.id.layout_root_front_of_id_card, R.id.layout_root_reverse_side_of_id_card})
    void takePhoto(FrameLayout target) {
        // Photos can only be taken when getIsVip is zero or negative; for 1 and 2 the frames keep
        // the stored images set by initIm.
        if (mHeadInfo == null || mHeadInfo.getIsVip() > 0) {
            return;
        }
        this.target = target;
        // Picks one photo, allows the camera and crops to a 1:1 square; the result comes back
        // through onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setPreviewEnabled(false)
                .setShowCamera(true)
                .setCrop(true)
                .setCropXY(1, 1)
                .setCropColors(R.color.colorPrimary, R.color.colorPrimaryDark)
                .start(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled; its "CAMEAR_PATH" extra is read as the
        // path of the picked image file.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Uri uri = Uri.fromFile(new File(data.getStringExtra("CAMEAR_PATH")));
                    // If target matches neither frame, the path is dropped and neither file
                    // changes.
                    if (target == layout_root_front_of_id_card) {
                        frontOfIdCard = new File(data.getStringExtra("CAMEAR_PATH"));
                        GlideUtil.displayImageCenterCrop(mContext, uri, im_front_of_id_card);
                        im_front_of_id_card.setVisibility(View.VISIBLE);
                        layout_front_of_id_card.setVisibility(View.GONE);


                    } else if (target == layout_root_reverse_side_of_id_card) {
                        reverseOfIdCard = new File(data.getStringExtra("CAMEAR_PATH"));
                        GlideUtil.displayImageCenterCrop(mContext, uri, im_reverse_side_of_id_card);
                        im_reverse_side_of_id_card.setVisibility(View.VISIBLE);
                        layout_reverse_side_of_id_card.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    @Override
    public void onGetInfo(HeadInfo mHeadInfo) {
        hideDialogLoading();
        this.mHeadInfo = mHeadInfo;
        // The memo is hidden first, so it shows only when the final branch turns it back on.
        tv_memo.setVisibility(View.GONE);
        edit_name.setText(this.mHeadInfo.getRealName());
        edit_address.setText(this.mHeadInfo.getAddress());
        // getIsVip 2 shows the stored images with a non-submitting label, and 1 shows the stored
        // images and hides the button. 0 keeps the placeholders and shows "提交" (submit). Every
        // other value, such as -1, shows the stored images, "重新提交" (resubmit) and the memo text
        // from HeadInfo.
        if (mHeadInfo.getIsVip() == 2) {
            initIm();
            tv_btn_submit.setVisibility(View.VISIBLE);
            tv_btn_submit.setText("正在审核中");
        } else if (mHeadInfo.getIsVip() == 1) {
            initIm();
            tv_btn_submit.setVisibility(View.GONE);
        } else if (mHeadInfo.getIsVip() == 0) {
            tv_btn_submit.setVisibility(View.VISIBLE);
            tv_btn_submit.setText("提交");
        } else {
            initIm();
            tv_btn_submit.setVisibility(View.VISIBLE);
            tv_btn_submit.setText("重新提交");
            tv_memo.setVisibility(View.VISIBLE);
            tv_memo.setText(mHeadInfo.getMemo());
        }
    }


    /**
     * Loads the card image sources held in mHeadInfo into both ImageViews and hides the
     * placeholder layouts; it does not set frontOfIdCard or reverseOfIdCard.
     */
    private void initIm() {
        GlideUtil.displayImageCenterCrop(mContext, mHeadInfo.getIdCardFront(), im_front_of_id_card);
        im_front_of_id_card.setVisibility(View.VISIBLE);
        layout_front_of_id_card.setVisibility(View.GONE);
        GlideUtil.displayImageCenterCrop(mContext, mHeadInfo.getIdCardEnd(), im_reverse_side_of_id_card);
        im_reverse_side_of_id_card.setVisibility(View.VISIBLE);
        layout_reverse_side_of_id_card.setVisibility(View.GONE);

    }

    @Override
    public void onSubmitInfo() {
        // Reloads HeadInfo so onGetInfo redraws the button and images for the state after
        // submission.
        mPresenter.getInfo();
    }


    @Override
    public void onGetLink(String url) {
        hideDialogLoading();
        // Opens the rules page under the fixed title "团长规则".
        WebActivity.show(mContext,url,"团长规则");
    }
}
