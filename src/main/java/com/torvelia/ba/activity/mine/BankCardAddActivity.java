/*
 * Screen for adding a bank card. The user can photograph a card and have the OCR SDK fill in the
 * card number and bank name, then type the holder's name, ID number and phone, and submit.
 * showCamera starts the camera screen with a fixed output path, and onActivityResult reads the
 * image back from that same path for recognition. Adding the card and fetching the agreement link
 * go through the presenter. It answers on onAddBankCard or onGetLink, and each of those hides the
 * loading dialog before acting.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.bean.BankCard;
import com.torvelia.ba.dialog.BankCardPhoneHintDialog;
import com.torvelia.ba.listener.BankCardTextWatcher;
import com.torvelia.ba.presenter.mine.BankCardAddActivityContact;
import com.torvelia.ba.presenter.mine.BankCardAddActivityPresenter;
import com.torvelia.ba.utils.FileUtil;
import com.torvelia.ba.utils.PermissionUtil;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.LogUtil;

import java.io.File;

public class BankCardAddActivity extends PresenterActivity<BankCardAddActivityContact.Presenter> implements BankCardAddActivityContact.View {

    /**
     * Ties the camera launch in showCamera to its result in onActivityResult; results with any
     * other request code fall through the switch and are ignored.
     */
    private static final int REQUEST_CODE_CAMERA = 100;


    @BindView(R.id.edit_bank_card_id)
    EditText edit_bank_card_id;
    @BindView(R.id.edit_card_type)
    EditText edit_card_type;
    @BindView(R.id.edit_userName)
    EditText edit_userName;
    @BindView(R.id.edit_cert_id)
    EditText edit_cert_id;
    @BindView(R.id.edit_phone)
    EditText edit_phone;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BankCardAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The watcher is attached once the views are bound, and it is given the same field it
        // listens to.
        edit_bank_card_id.addTextChangedListener(new BankCardTextWatcher(edit_bank_card_id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns here, so no OCR runs and the fields keep their values.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The image path is rebuilt from FileUtil.getSaveFile rather than read from the
                // result, so it only matches when it resolves to the same file that showCamera
                // passed as the output path.
                String filePath = FileUtil.getSaveFile(mContext).getAbsolutePath();
                BankCardParams param = new BankCardParams();
                param.setImageFile(new File(filePath));

                // Results come back through the listener. On success, the recognised number and
                // bank name overwrite whatever the user typed. On error, only a retry prompt is
                // shown and the fields are left as they were.
                OCR.getInstance(mContext).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult result) {
                        edit_bank_card_id.setText(result.getBankCardNumber());
                        edit_card_type.setText(result.getBankName());
                        LogUtil.d("OCR", "OCR 银行卡识别成功");
                        LogUtil.d("OCR", "OCR 银行卡识别成功，类型为：" + result.getBankCardType());
                    }

                    @Override
                    public void onError(OCRError error) {
                        LogUtil.d("OCR", "OCR 银行卡识别识别，错误码为：" + error.getErrorCode());
                        showError("请重新识别！");
                    }
                });
                break;
        }
    }

    @OnClick({R.id.im_back})
    void back() {
        this.finish();
    }

    @OnClick(R.id.im_btn_show_phone_help_info)
    void showPhoneHelpInfo() {
        new BankCardPhoneHintDialog(mContext).show();
    }

    @OnClick(R.id.im_btn_for_card)
    void showCamera() {
        // The camera launch is passed to PermissionUtil.checkCameraPermission as the action to run
        // for camera permission. The extras tell the camera screen where to save the photo and
        // that it is capturing a bank card.
        PermissionUtil.checkCameraPermission(mContext, () -> {
            Intent intent = new Intent();
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(this.getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
            intent.setClass(mContext, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        });
    }

    @OnClick(R.id.layout_user_agreement)
    void showUserAgreement() {
        // Requests link 7 with its title; the answer arrives in onGetLink, which opens it.
        mPresenter.getLink(7, "用户协议");
    }

    @OnClick(R.id.tv_btn_submit)
    void submit() {
        // Fields are checked in order: card number, holder name, ID number, phone. The first empty
        // one shows its prompt and stops the submit. Only emptiness is tested, so text made of
        // spaces passes. The bank name is not checked and may be sent empty.
        String cardId = edit_bank_card_id.getText().toString();
        if (TextUtils.isEmpty(cardId)) {
            showError("请输入银行卡号");
            return;
        }
        String userName = edit_userName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showError("请输入持卡人姓名");
            return;
        }
        String userCertId = edit_cert_id.getText().toString();
        if (TextUtils.isEmpty(userCertId)) {
            showError("请输入持卡人身份证");
            return;
        }
        String userPhone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            showError("请输入持卡人手机号");
            return;
        }
        BankCard bankCard = new BankCard();
        bankCard.setBankName(edit_card_type.getText().toString());
        bankCard.setCardNum(cardId);
        bankCard.setRealName(userName);
        bankCard.setCertId(userCertId);
        bankCard.setMobile(userPhone);
        // The presenter performs the add and reports success through onAddBankCard.
        mPresenter.addBankCard(bankCard);
    }

    @Override
    public void onAddBankCard() {
        // The success message goes through showError, the same call used for the validation
        // prompts, and then the screen closes.
        hideDialogLoading();
        showError("添加成功！");
        this.finish();
    }

    @Override
    public void onGetLink(String link, String title) {
        hideDialogLoading();
        WebActivity.show(mContext, link, title);
    }

    @Override
    protected BankCardAddActivityContact.Presenter initPresenter() {
        // The presenter is built with this activity as its view, so its results reach
        // onAddBankCard and onGetLink.
        return new BankCardAddActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bank_card_add;
    }
}
