/*
 * Lists the user's invoice titles, lets one be deleted through each row's callback, and opens the
 * editor to add a new one. initWidget binds the adapter to the shared list field, and initData
 * asks the presenter for the titles. onGetInvoiceTitleList replaces the list contents, and
 * onDelInvoiceTitle removes the deleted entry. onRestart requests the list again, so returning
 * from the editor shows added or changed titles.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.presenter.mine.InvoiceTitleActivityContact;
import com.torvelia.ba.presenter.mine.InvoiceTitleActivityPresenter;
import com.torvelia.ba.viewHolder.mine.InvoiceTitleViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTitleActivity extends PresenterActivity<InvoiceTitleActivityContact.Presenter> implements InvoiceTitleActivityContact.View , InvoiceTitleViewHolder.CallBack {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    
    
    
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InvoiceTitleActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_title;
    }
    
    RecyclerAdapter<InvoiceTitle> adapter;
    /**
     * Shared by reference with the adapter; rows update by changing this list and calling
     * notifyDataSetChanged.
     */
    List<InvoiceTitle> list = new ArrayList<>();
    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter = new RecyclerAdapter<InvoiceTitle>() {
            @Override
            protected ViewHolder<InvoiceTitle> onCreateViewHolder(View root, int viewType) {
                // Passes this activity as the row callback, so a row's delete action reaches
                // del().
                return new InvoiceTitleViewHolder(root, InvoiceTitleActivity.this);
            }
            
            @Override
            protected int getItemViewType(int position, InvoiceTitle invoiceTitle) {
                return R.layout.cell_invoice_title;
            }
        });
        adapter.setDataList(list);
        emptyView.setView(recycler);
    }
    
    @Override
    protected void initData() {
        super.initData();
        mPresenter.getInvoiceTitleList();
    }
    
    @OnClick(R.id.im_back)
    void back()
    {
        finish();
    }

    @OnClick(R.id.im_add)
    void add()
    {
        // Id 0 opens the editor in create mode, because the editor loads an existing record only
        // for ids above 0.
        InvoiceTitleEditActivity.show(mContext, 0);
    }
    
    @Override
    public void del(InvoiceTitle invoiceTitle) {
        // Nothing is removed here; the row disappears only when the presenter answers through
        // onDelInvoiceTitle.
        mPresenter.delInvoiceTitle(invoiceTitle);
    }
    
    @Override
    protected InvoiceTitleActivityContact.Presenter initPresenter() {
        return new InvoiceTitleActivityPresenter(this);
    }
    
    @Override
    public void onGetInvoiceTitleList(List<InvoiceTitle> list) {
        hideDialogLoading();
        // Clears and refills the list rather than replacing the reference, because the adapter
        // holds this same list.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() > 0){
            emptyView.ok();
        }else{
            emptyView.error();
        }
    }
    
    @Override
    public void onDelInvoiceTitle(InvoiceTitle invoiceTitle) {
        hideDialogLoading();
        // Removal uses equals(), and only the first matching entry is taken out.
        list.remove(invoiceTitle);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() > 0){
            emptyView.ok();
        }else{
            emptyView.error();
        }
    }
    
    
    /**
     * onRestart runs when the screen comes back from a stopped state, for example after the editor
     * finishes, so the list is fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getInvoiceTitleList();
    }
}
