/*
 * Lets the user request an invoice for one order by picking an invoice type and a saved invoice
 * title, then sends both to the presenter. The order id arrives as an intent extra from show, and
 * initArgs accepts only a positive id. Saved titles are fetched on first load and again on every
 * restart, and they arrive in onGetInvoiceTitle. The title dialog reports back through onSelect,
 * which also fills the read-only company details. Submitting needs both choices, and a successful
 * application opens the invoice list and closes this screen.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.bean.SelectItem;
import com.torvelia.ba.dialog.SelectInvoiceTitleDialog;
import com.torvelia.ba.presenter.InvoicingActivityContact;
import com.torvelia.ba.presenter.InvoicingActivityPresenter;
import com.torvelia.ba.viewHolder.Text1ViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.dialog.SelectDialog;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票申请 界面
 * 选择
 * 1：发票抬头
 * 2：发票类型
 */
public class InvoicingActivity extends PresenterActivity<InvoicingActivityContact.Presenter> implements InvoicingActivityContact.View, SelectInvoiceTitleDialog.CallBack {
    private static final String KEY_ORDER_ID = "key_order_id";

    public static void show(Context context, int orderId) {
        Intent intent = new Intent();
        intent.setClass(context, InvoicingActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    private int mOrderId;//订单id
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cb_type_0)
    CheckBox cb_type_0;
    @BindView(R.id.cb_type_1)
    CheckBox cb_type_1;
    @BindView(R.id.layout_type_1_root)
    LinearLayout layout_type_1_root;

    @BindView(R.id.tv_taxpayer)
    TextView tv_taxpayer;//自动填充纳税人识别号
    @BindView(R.id.tv_openBank)
    TextView tv_openBank;//自动填充开户行
    @BindView(R.id.tv_bankCard)
    TextView tv_bankCard;//自动填充银行卡
    @BindView(R.id.tv_compAddress)
    TextView tv_compAddress;//自动填充公司地址
    @BindView(R.id.tv_compTelephone)
    TextView tv_compTelephone;//自动填充公司电话

    private SelectDialog selectTypeDialog;
    /**
     * The last list delivered by onGetInvoiceTitle; it stays null until the first fetch returns.
     */
    private List<InvoiceTitle> invoiceTitles;
    /**
     * Set from the chosen item's value, so after a pick it holds 0, 1 or 2. While it is -1, submit
     * refuses to send.
     */
    private int invoiceType = -1;//选择的发票类型，从0开始
    private InvoiceTitle selectTitle;//选择的发票抬头

    @Override
    protected boolean initArgs(Bundle bundle) {
        mOrderId = bundle.getInt(KEY_ORDER_ID);
        // getInt returns 0 when the extra is absent, so a launch without an order id returns false
        // here.
        return (mOrderId > 0);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getInvoiceTitle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching on restart picks up any change to the saved titles made while this screen was
        // stopped.
        mPresenter.getInvoiceTitle();
    }

    @OnClick(R.id.layout_invoice_type)
    void selectType(View v) {
        // The dialog and its adapter are built on the first tap and reused; later taps only show
        // the dialog again.
        if (null == selectTypeDialog) {
            RecyclerAdapter<SelectItem> adapter = new RecyclerAdapter<SelectItem>() {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View root, int viewType) {
                    return new Text1ViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, SelectItem selectItem) {
                    return R.layout.cell_text_1;
                }
            };
            // Each item carries the type code sent on submit. For example, picking the third entry
            // sets invoiceType to 2.
            List<SelectItem> data = new ArrayList<>();
            data.add(new SelectItem("普通发票",0));
            data.add(new SelectItem("电子发票",1));
            data.add(new SelectItem("增值税发票",2));
            adapter.setDataList(data);
            adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SelectItem>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem selectItem) {
                    super.onItemClick(holder, selectItem);
                    // getValue gives back the code as an object, so it is cast to the Integer
                    // stored above.
                    invoiceType = (Integer) selectItem.getValue();
                    tv_invoice_type.setText(selectItem.getTitle());
                    selectTypeDialog.dismiss();
                }
            });
            selectTypeDialog = new SelectDialog(mContext, adapter);
        }
        selectTypeDialog.show(v);
    }

    @OnClick(R.id.layout_title)
    void selectTitle(View v) {
        // If no titles are loaded, a tap only starts a fetch, and the user must tap again once
        // onGetInvoiceTitle has stored the list.
        if (null == invoiceTitles || invoiceTitles.size() == 0) {
            mPresenter.getInvoiceTitle();
        } else {
            // A new dialog is built on each tap, so it lists the latest fetched titles; a choice
            // calls back into onSelect.
            new SelectInvoiceTitleDialog(mContext, invoiceTitles, this).show(v);
        }
    }

    @OnClick(R.id.tv_btn_submit)
    void submit() {
        // The checks run in order, so with nothing chosen only the type message appears.
        if (invoiceType < 0) {
            showError("请选择发票类型");
            return;
        }
        if (null == selectTitle) {
            showError("请选择抬头");
            return;
        }
        // Only the title's id is sent, together with the order id and the type code.
        mPresenter.applicationInvoice(mOrderId, selectTitle.getId(), invoiceType);
    }

    @Override
    public void onGetInvoiceTitle(List<InvoiceTitle> invoiceTitles) {
        hideDialogLoading();
        this.invoiceTitles = invoiceTitles;
    }


    @Override
    public void onApplicationSuccess() {
        hideDialogLoading();
        showError("申请成功！");
        // The invoice list is started before finish, so it replaces this screen.
        MyInvoiceActivity.show(mContext);
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoicing;
    }

    @Override
    protected InvoicingActivityContact.Presenter initPresenter() {
        return new InvoicingActivityPresenter(this);
    }

    @Override
    public void onSelect(InvoiceTitle title) {
        selectTitle = title;
        tv_title.setText(title.getTitle());
        // Any type above 0 ticks box 1 and shows and fills the company details. A type of 0 or
        // below hides that section and ticks box 0, and the detail texts keep whatever they last
        // showed.
        if (title.getType() > 0) {
            cb_type_0.setChecked(false);
            cb_type_1.setChecked(true);
            layout_type_1_root.setVisibility(View.VISIBLE);
            tv_taxpayer.setText(title.getTaxpayer());
            tv_openBank.setText(title.getOpenBank());
            tv_bankCard.setText(title.getBankCard());
            tv_compAddress.setText(title.getCompAddress());
            tv_compTelephone.setText(title.getCompTelephone());
        } else {
            layout_type_1_root.setVisibility(View.GONE);
            cb_type_0.setChecked(true);
            cb_type_1.setChecked(false);
        }
    }
}
