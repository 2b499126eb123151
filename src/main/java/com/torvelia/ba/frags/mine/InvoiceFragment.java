/*
 * Shows invoices of one status page by page inside a NestedScrollView. initData asks for the first
 * page, and scrolling to the exact bottom asks for the next one while currentPage is below
 * totalPage. onGetInvoiceList stores the page numbers the presenter reports and appends the rows.
 * The ll_loading footer doubles as an in-flight flag that stops a second request, and ll_end marks
 * that no pages are left.
 */
package com.torvelia.ba.frags.mine;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Invoice;
import com.torvelia.ba.presenter.mine.InvoiceFragmentContact;
import com.torvelia.ba.presenter.mine.InvoiceFragmentPresenter;
import com.torvelia.ba.viewHolder.mine.InvoiceViewHolder;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InvoiceFragment extends PresenterFragment<InvoiceFragmentContact.Presenter>
        implements InvoiceFragmentContact.View {
    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;

    RecyclerAdapter<Invoice> adapter;
    private static String KEY_STATUS = "key_status";
    private int status;

    public static InvoiceFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATUS,status);
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Paging state: currentPage is 0 before any response and then holds the last page number
     * reported back; totalPage starts at 1 so the first bottom-of-scroll check may send a request.
     */
    List<Invoice> list = new ArrayList<>();
    private int currentPage = 0;
    private int totalPage = 1;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        status = bundle.getInt(KEY_STATUS);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed gap between rows taken from the len_8 dimension; requireNonNull fails fast if the
        // fragment has no context.
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) Objects.requireNonNull(getContext()).getResources().getDimension(R.dimen.len_8)));
        recycler.setAdapter(adapter = new RecyclerAdapter<Invoice>() {
            @Override
            protected ViewHolder<Invoice> onCreateViewHolder(View root, int viewType) {
                return new InvoiceViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Invoice invoice) {
                return R.layout.cell_invoice_item;
            }
        });
        adapter.setDataList(list);
        emptyView.setView(recycler);

        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            // Only downward scrolls are considered.
            if(scrollY > oldScrollY) {
                // Fires only at the exact bottom: with content 2000 px tall in an 800 px viewport,
                // scrollY must be 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A request is already pending while the footer is visible, so repeated bottom
                    // events send nothing.
                    if (ll_loading.getVisibility() == View.VISIBLE) return;

                    // The last reported page number is passed on as is; with currentPage 3 and
                    // totalPage 3 no request goes out and ll_end appears instead.
                    if (currentPage < totalPage) {
                        ll_loading.setVisibility(View.VISIBLE);
                        mPresenter.getInvoiceList(status, currentPage);
                    } else {
                        ll_end.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getInvoiceList(status,currentPage);
        showLoading();
    }

    @Override
    public void showError(String str) {
        super.showError(str);
        // Hides the footer so that the next scroll to the bottom can retry.
        ll_loading.setVisibility(View.GONE);
    }

    @Override
    public void onGetInvoiceList(List<Invoice> invoices,int currentPage,int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        // Page 1 means a fresh load, so earlier rows are dropped; later pages are appended.
        if (currentPage==1)
            list.clear();
        list.addAll(invoices);
        adapter.notifyDataSetChanged();

        if(adapter.getItemCount() > 0)
            emptyView.ok();
        else
            emptyView.error();
    }

    @Override
    protected InvoiceFragmentContact.Presenter initPresenter() {
        return new InvoiceFragmentPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_invoice;
    }
}
