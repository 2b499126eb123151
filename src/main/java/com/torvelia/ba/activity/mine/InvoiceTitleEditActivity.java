/*
 * Creates or edits one invoice title in one of two forms: type 0 with only a title, or type 1 with
 * a taxpayer number plus bank and company details. The id passed to show decides the mode:
 * initArgs reads it, and initWidget starts in the type 0 layout. initData asks the presenter for
 * the existing record only when the id is above 0, and onGetDetail copies that record into the
 * form. submit validates the fields, builds an InvoiceTitle and hands it to the presenter, and
 * onSubmit closes the screen.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.presenter.mine.InvoiceTitleEditActivityContact;
import com.torvelia.ba.presenter.mine.InvoiceTitleEditActivityPresenter;
import com.landeto.common.app.PresenterActivity;

public class InvoiceTitleEditActivity extends PresenterActivity<InvoiceTitleEditActivityContact.Presenter> implements InvoiceTitleEditActivityContact.View {
    
    
    private static String KEY_INVOICE_TITLE = "key_invoice_title";
    
    @BindView(R.id.cb_type_0)
    CheckBox cb_type_0;
    @BindView(R.id.cb_type_1)
    CheckBox cb_type_1;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.layout_taxpayer)
    LinearLayout layout_taxpayer;
    @BindView(R.id.edit_taxpayer)
    EditText edit_taxpayer;
    @BindView(R.id.edit_openBank)
    EditText edit_openBank;
    @BindView(R.id.edit_bankCard)
    EditText edit_bankCard;
    @BindView(R.id.edit_compAddress)
    EditText edit_compAddress;
    @BindView(R.id.edit_compTelephone)
    EditText edit_compTelephone;
    @BindView(R.id.cb_is_default)
    CheckBox cb_is_default;
    @BindView(R.id.layout_type_1_root)
    LinearLayout layout_type_1_root;
    @BindView(R.id.tv_type_0)
    TextView tv_type_0;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    
    /**
     * 0 means a new title, and a positive value is an existing record's id. Bundle.getInt yields 0
     * when the extra is absent, so a missing id opens create mode.
     */
    private int mId;
    
    
    public static void show(Context context, int id) {
        Intent intent = new Intent();
        intent.setClass(context, InvoiceTitleEditActivity.class);
        intent.putExtra(KEY_INVOICE_TITLE, id);
        context.startActivity(intent);
    }
    
    @Override
    protected InvoiceTitleEditActivityContact.Presenter initPresenter() {
        return new InvoiceTitleEditActivityPresenter(this);
    }
    
    @Override
    protected boolean initArgs(Bundle bundle) {
        mId = bundle.getInt(KEY_INVOICE_TITLE);
        return super.initArgs(bundle);
    }
    
    @Override
    protected void initWidget() {
        super.initWidget();
        // Type 0 is the starting layout; onGetDetail switches to type 1 later if the loaded record
        // has that type.
        select0();
    }
    
    @Override
    protected void initData() {
        super.initData();
        // Ids of 0 or below skip loading, so the form stays blank for a new title.
        if(mId > 0){
            mPresenter.getDetail(mId);
        }
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_title_edit;
    }
    
    @OnClick(R.id.im_back)
    void back(){
        finish();
    }
    
    /**
     * Both boxes are set by hand so they act as a pair. Clicking the already-checked box leaves it
     * checked, so exactly one type stays selected.
     */
    @OnClick({R.id.cb_type_0, R.id.tv_type_0})
    void select0(){
        cb_type_0.setChecked(true);
        cb_type_1.setChecked(false);
        
        layout_taxpayer.setVisibility(View.GONE);
        layout_type_1_root.setVisibility(View.GONE);
    }
    
    @OnClick({R.id.cb_type_1, R.id.tv_type_1})
    void select1(){
        cb_type_0.setChecked(false);
        cb_type_1.setChecked(true);
        
        layout_taxpayer.setVisibility(View.VISIBLE);
        layout_type_1_root.setVisibility(View.VISIBLE);
    }
    
    @OnClick(R.id.tv_btn_submit)
    void submit(){
        InvoiceTitle title = new InvoiceTitle();
        // The id from show is sent unchanged, which is 0 for a new title.
        title.setId(mId);
        
        // The title is trimmed, so input made only of spaces counts as empty and is rejected.
        String invoiceTitle = edit_title.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceTitle)){
            showError("请输入发票抬头");
            return;
        }
        title.setTitle(invoiceTitle);
        
        // The type 1 fields are read only when type 1 is checked. For type 0, hidden fields are
        // not sent, even if onGetDetail filled them.
        if(cb_type_1.isChecked()){
            // Only the taxpayer number is required; the bank and company fields may go out as
            // empty strings.
            String taxpayer = edit_taxpayer.getText().toString().trim();
            if (TextUtils.isEmpty(taxpayer)){
                showError("请输入纳税人税号");
                return;
            }
            title.setTaxpayer(taxpayer);
            title.setOpenBank(edit_openBank.getText().toString().trim());
            title.setBankCard(edit_bankCard.getText().toString().trim());
            title.setCompAddress(edit_compAddress.getText().toString().trim());
            title.setCompTelephone(edit_compTelephone.getText().toString().trim());
            // Type is set only for type 1. For type 0 it keeps InvoiceTitle's own initial value.
            title.setType(1);
        }
        // The default flag is sent as 1 or 0.
        title.setIsDefault(cb_is_default.isChecked() ? 1 : 0);
        mPresenter.submit(title);
    }
    
    @Override
    public void onSubmit() {
        hideDialogLoading();
        // The success message goes through showError, then the screen closes, and the list screen
        // refetches in its onRestart.
        showError("操作成功");
        finish();
    }
    
    @Override
    public void onGetDetail(InvoiceTitle invoiceTitle) {
        hideDialogLoading();
        int type = invoiceTitle.getType();
        // Any type other than 0 shows the type 1 layout.
        if(type == 0){
            cb_type_0.setChecked(true);
            cb_type_1.setChecked(false);
    
            layout_taxpayer.setVisibility(View.GONE);
            layout_type_1_root.setVisibility(View.GONE);
        }else{
            cb_type_1.setChecked(true);
            cb_type_0.setChecked(false);
    
            layout_taxpayer.setVisibility(View.VISIBLE);
            layout_type_1_root.setVisibility(View.VISIBLE);
        }
        edit_title.setText(invoiceTitle.getTitle());
        // All fields are filled whatever the type, so switching to type 1 afterwards shows the
        // loaded values.
        edit_taxpayer.setText(invoiceTitle.getTaxpayer());
        edit_openBank.setText(invoiceTitle.getOpenBank());
        edit_bankCard.setText(invoiceTitle.getBankCard());
        edit_compAddress.setText(invoiceTitle.getCompAddress());
        edit_compTelephone.setText(invoiceTitle.getCompTelephone());
        // Any positive isDefault value checks the box.
        cb_is_default.setChecked(invoiceTitle.getIsDefault() > 0);
    }
}
