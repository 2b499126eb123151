/*
 * Shows a paged list of income and expense entries mixed with time header rows inside a scroll
 * view. initData makes the first request. Each reply in onGetDetails appends entries, or replaces
 * them when page 1 arrives, and stores the current and total page counts. Scrolling to the bottom
 * of the outer scroll view asks the presenter for more while a loading row is shown, and shows an
 * end row once no pages remain. The loading row's visibility also guards against overlapping
 * requests, which is why showError hides it.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.DetailedIncomeAndExpenditurUi;
import com.torvelia.ba.presenter.mine.DetailedIncomeAndExpenditurActivityContact;
import com.torvelia.ba.presenter.mine.DetailedIncomeAndExpenditurActivityPresenter;
import com.torvelia.ba.viewHolder.mine.DetailedIncomeAndExpenditurTimeViewHolder;
import com.torvelia.ba.viewHolder.mine.DetailedIncomeAndExpenditurViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailedIncomeAndExpenditurActivity extends PresenterActivity<DetailedIncomeAndExpenditurActivityContact.Presenter>
        implements DetailedIncomeAndExpenditurActivityContact.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    RecyclerAdapter<DetailedIncomeAndExpenditurUi> adapter;
    List<DetailedIncomeAndExpenditurUi> list = new ArrayList<>();
    /**
     * Last page number and page total reported by the presenter; more is requested only while
     * currentPage is below totalPage.
     */
    private int currentPage = 0;
    private int totalPage = 1;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DetailedIncomeAndExpenditurActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_detailed_income_and_expenditur;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<DetailedIncomeAndExpenditurUi>() {
            @Override
            protected int getItemViewType(int position, DetailedIncomeAndExpenditurUi ui) {
                // Entries of type 0 use the detail row layout and all others use the time header
                // layout; onCreateViewHolder maps the layout id back to the matching holder.
                if (ui.getType() == 0) {
                    return R.layout.cell_detailed_income_and_expenditur;
                } else {
                    return R.layout.cell_detailed_income_and_expenditur_time;
                }
            }

            @Override
            protected ViewHolder<DetailedIncomeAndExpenditurUi> onCreateViewHolder(View root, int viewType) {
                if (viewType == R.layout.cell_detailed_income_and_expenditur)
                    return new DetailedIncomeAndExpenditurViewHolder(root);
                else
                    return new DetailedIncomeAndExpenditurTimeViewHolder(root);
            }
        });
        adapter.setDataList(list);
        // EmptyView switches between the recycler and an empty state, driven by onGetDetails.
        emptyView.setView(recycler);
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断滚动是否到底
            if (scrollY > oldScrollY) {
                int bottomScrollY = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == bottomScrollY) {//已经滚动到底
                    if (ll_loading.getVisibility() == View.VISIBLE) {//已经在加载了
                        return;
                    }
                    // More is fetched only if pages remain and at least one entry exists, because
                    // the request carries the first seven characters of the last entry's time
                    // string; otherwise the end row is shown.
                    if (currentPage < totalPage && list.size() > 0) {
                        ll_end.setVisibility(View.GONE);
                        ll_loading.setVisibility(View.VISIBLE);
                        mPresenter.getDetails(currentPage, list.get(list.size() - 1).getTime().substring(0, 7));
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
        // Resets paging and asks for the first data with "-" as the second argument, since no
        // entry exists yet.
        currentPage = 0;
        totalPage = 1;
        mPresenter.getDetails(currentPage, "-");
        ll_end.setVisibility(View.GONE);
    }


    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @Override
    public void showError(String str) {
        // Hiding the loading row after a failure lets the next bottom scroll retry; left visible,
        // it would block every later request.
        super.showError(str);
        ll_loading.setVisibility(View.GONE);
    }

    @Override
    protected DetailedIncomeAndExpenditurActivityContact.Presenter initPresenter() {
        return new DetailedIncomeAndExpenditurActivityPresenter(this);
    }

    @Override
    public void onGetDetails(List<DetailedIncomeAndExpenditurUi> list, int currentPage, int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        // Page 1 replaces the list and later pages append; e.g. replies for pages 1, 2 and 3
        // accumulate all three, while a new page 1 starts over.
        if (currentPage == 1) {
            this.list.clear();
        }
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // Shows the empty state when no rows remain after the update.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else
            emptyView.error(null);
    }
}
