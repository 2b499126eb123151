/*
 * Form for one delivery address that arrives as a Parcelable extra; without it initArgs returns
 * false and the base activity finishes the screen. The fields are filled from the address. The
 * place part comes back from the map screen through onActivityResult and is written straight into
 * the same Address object. submit checks the text fields, copies them in and hands the whole
 * object to the presenter. onSubmitAddress closes the loading dialog, reports success through
 * showError and finishes.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.presenter.mine.AddressEditActivityContact;
import com.torvelia.ba.presenter.mine.AddressEditActivityPresenter;
import com.landeto.common.app.PresenterActivity;

/**
 * 编辑收货地址。An address with id 0 is a new one; any other is edited in place. The place itself
 * (city, district, address, coordinates) is picked on AddressMapSelectActivity.
 */
public class AddressEditActivity extends PresenterActivity<AddressEditActivityContact.Presenter> implements AddressEditActivityContact.View {

    /**
     * The same text names the address extra returned by the map screen and read in
     * onActivityResult, but the two live in different intents.
     */
    private static final String KEY_ADDRESS = "key_address";
    /**
     * Matched in onActivityResult to pick out the map screen's result.
     */
    private static final int CODE_FOR_ADDRESS = 1;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_consignee)
    EditText edit_consignee;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.edit_house_number)
    EditText edit_house_number;
    @BindView(R.id.cb_default)
    CheckBox cb_default;

    /**
     * Set once in initArgs. Map results and submitted fields are written into this object, and
     * submit sends this same instance.
     */
    private Address mAddress;

    public static void show(Context context, Address address) {
        Intent intent = new Intent();
        intent.setClass(context, AddressEditActivity.class);
        intent.putExtra(KEY_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mAddress = bundle.getParcelable(KEY_ADDRESS);
        return mAddress != null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected AddressEditActivityContact.Presenter initPresenter() {
        return new AddressEditActivityPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Only ids above zero count as an existing address; 0, or anything lower, gets the
        // new-address title.
        if (mAddress.getId() > 0) {
            tv_title.setText("编辑收货地址");
        } else {
            tv_title.setText("新增收货地址");
        }
        edit_consignee.setText(mAddress.getConsignee());
        edit_phone.setText(mAddress.getTel());
        tv_address.setText(mAddress.getAddress());
        edit_house_number.setText(mAddress.getHouseNumber());
        // The default flag is an int; any value above 0 checks the box, and submit writes back 1
        // or 0.
        cb_default.setChecked(mAddress.getIsDefault() > 0);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_address)
    void selectAddress() {
        AddressMapSelectActivity.show(mContext, CODE_FOR_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map screen or a missing intent leaves the address untouched.
        if (requestCode == CODE_FOR_ADDRESS && resultCode == RESULT_OK && data != null) {
            mAddress.setCityName(data.getStringExtra("key_city"));
            mAddress.setDistrictName(data.getStringExtra("key_district"));
            mAddress.setAddress(data.getStringExtra("key_address"));
            // Coordinates that are missing from the result come back as 0.
            mAddress.setLongitude(data.getDoubleExtra("key_longitude", 0));
            mAddress.setLatitude(data.getDoubleExtra("key_latitude", 0));
            tv_address.setText(mAddress.getAddress());
        }
    }

    @OnClick(R.id.tv_btn_submit)
    void submit() {
        // Text is trimmed before it is checked and saved, so input that is only spaces counts as
        // empty.
        String consignee = edit_consignee.getText().toString().trim();
        // The checks run in form order and stop at the first failure, so only one message shows at
        // a time.
        if (TextUtils.isEmpty(consignee)) {
            showError("请输入收货人");
            return;
        }
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号");
            return;
        }
        // The address line has no text field; it comes only from the passed address or the map
        // result, so the object itself is checked.
        if (TextUtils.isEmpty(mAddress.getAddress())) {
            showError("请选择收货地址");
            return;
        }
        String houseNumber = edit_house_number.getText().toString().trim();
        if (TextUtils.isEmpty(houseNumber)) {
            showError("请输入门牌号");
            return;
        }
        // Copied only after every check has passed, so a failed submit leaves consignee, phone,
        // house number and default flag as they were.
        mAddress.setConsignee(consignee);
        mAddress.setTel(phone);
        mAddress.setHouseNumber(houseNumber);
        mAddress.setIsDefault(cb_default.isChecked() ? 1 : 0);
        mPresenter.submitAddress(mAddress);
    }

    @Override
    public void onSubmitAddress() {
        // The loading dialog is closed before the message shows and the screen finishes.
        hideDialogLoading();
        // The list screens reload on return, so the saved address shows there.
        showError("保存成功");
        finish();
    }
}
