/*
 * Shows the balance passed in by show and offers links to recharge, withdrawal, balance detail and
 * withdrawal records. Withdrawal opens a SelectDialog listing two payment channels. The activity
 * is the dialog adapter's listener, so a chosen item arrives in onItemClick, which starts
 * DrawCashActivity with the item's value and closes this screen. The dialog is built on first use,
 * reused afterwards, and dismissed in onDestroy.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.WebActivity;
import com.torvelia.ba.bean.SelectItem;
import com.torvelia.ba.presenter.mine.BalanceActivityContact;
import com.torvelia.ba.presenter.mine.BalanceActivityPresenter;
import com.torvelia.ba.viewHolder.Text1ViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.dialog.SelectDialog;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends PresenterActivity<BalanceActivityContact.Presenter>
        implements BalanceActivityContact.View, RecyclerAdapter.AdapterListener<SelectItem> {
    @BindView(R.id.tv_balance)
    TextView tv_balance;

    private double balance;
    private SelectDialog dialog;

    /**
     * Intent extra key shared by show and initArgs.
     */
    private static final String KEY_BALANCE = "key_balance";

    public static void show(Context context, double balance) {
        Intent intent = new Intent();
        intent.setClass(context, BalanceActivity.class);
        intent.putExtra(KEY_BALANCE, balance);
        context.startActivity(intent);
    }


    @Override
    protected boolean initArgs(Bundle bundle) {
        // Bundle.getDouble returns 0.0 when the extra is absent, so the screen then shows a zero
        // balance.
        balance = bundle.getDouble(KEY_BALANCE);
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected BalanceActivityContact.Presenter initPresenter() {
        return new BalanceActivityPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The balance is formatted by NumberFormat.double2Str before it is displayed.
        tv_balance.setText(NumberFormat.double2Str(balance));
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_btn_recharge)
    void recharge() {
        // Finishes after starting RechargeActivity, so Back from that screen does not return here.
        RechargeActivity.show(mContext);
        finish();
    }

    @OnClick(R.id.tv_draw_cash)
    void drawCash(View view) {
        // Built once; later taps reuse the same dialog and item list.
        if (dialog == null) {
            RecyclerAdapter<SelectItem> adapter = new RecyclerAdapter<SelectItem>(this) {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View root, int viewType) {
                    return new Text1ViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, SelectItem selectItem) {
                    return R.layout.cell_text_1;
                }
            };
            List<SelectItem> list = new ArrayList<>();
            // The values 1 and 2 are the ints passed on to DrawCashActivity for 支付宝 (Alipay) and
            // 微信 (WeChat).
            list.add(new SelectItem("支付宝", 1));
            list.add(new SelectItem("微信", 2));
            adapter.setDataList(list);
            dialog = new SelectDialog(mContext, adapter);
        }
        dialog.show(view);
    }

    @OnClick(R.id.tv_detail)
    void showBalanceDetail() {
        DetailedIncomeAndExpenditurActivity.show(mContext);

    }

    @OnClick(R.id.tv_draw_cash_record)
    void drawCashRecord() {
        DrawCashRecordActivity.show(mContext);
    }


    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem data) {
        // The cast expects an Integer value, which holds for both items built in drawCash.
        DrawCashActivity.show(mContext, (Integer) data.getValue());
        finish();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem data) {

    }

    @Override
    public void onGetLink(String url,  String title) {
        // Hides the loading dialog before opening the page with the given url and title.
        hideDialogLoading();
        WebActivity.show(mContext, url, title);
    }

    @Override
    protected void onDestroy() {
        // Dismissing and clearing the dialog here keeps it from staying attached to the finished
        // activity.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
