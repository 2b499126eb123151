/*
 * Shows a paged list of income entries with a running total, and loads more when the user scrolls
 * to the bottom. initData and the scroll listener ask the presenter for a page, and the presenter
 * answers through onGetIncome or showError. The visibility of ll_loading acts as the in-flight
 * flag between those calls. Each reply updates the shared list, the paging counters and a
 * list-wide maximum before the adapter redraws.
 */
package com.torvelia.ba.activity.head;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Income;
import com.torvelia.ba.presenter.head.MyIncomeActivityContact;
import com.torvelia.ba.presenter.head.MyIncomeActivityPresenter;
import com.torvelia.ba.viewHolder.head.MyIncomeViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeActivity extends PresenterActivity<MyIncomeActivityContact.Presenter> implements
        MyIncomeActivityContact.View {

    @BindView(R.id.tv_total_money) TextView  tv_total_money;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.emptyView) EmptyView emptyView;
    @BindView(R.id.ll_loading) LinearLayout ll_loading;
    @BindView(R.id.ll_end) LinearLayout ll_end;
    @BindView(R.id.scroll_root) NestedScrollView scroll_root;

    /**
     * Backing data for the adapter; onGetIncome changes this same instance, and the adapter picks
     * up the changes after notifyDataSetChanged.
     */
    List<Income> list = new ArrayList<>();
    RecyclerAdapter<Income> adapter;

    /**
     * Last page number reported by the presenter; 0 means no page has arrived yet.
     */
    private int currentPage = 0;
    /**
     * Page count from the last reply; starting at 1 lets the first scroll load go ahead, since 0 <
     * 1.
     */
    private int totalPage = 1;


    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<Income>() {
            @Override
            protected ViewHolder<Income> onCreateViewHolder(View root, int viewType) {
                return new MyIncomeViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Income income) {
                return R.layout.cell_my_income_item;
            }
        });
        adapter.setDataList(list);
        emptyView.setView(recycler);


        // load the next page once the scroll view reaches its bottom
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX,
                scrollY, oldScrollX, oldScrollY) -> {

            // Fires only when scrolling down and scrollY has reached its maximum, the child's
            // height minus the viewport's; with content 2000 px tall and an 800 px viewport, that
            // is scrollY 1200.
            if (scrollY > oldScrollY && scrollY == (v.getChildAt(0)
                    .getMeasuredHeight() - v.getMeasuredHeight())) {
                // A visible loading row means a request is still pending, so repeated hits at the
                // bottom do not send duplicates.
                if (ll_loading.getVisibility() == View.VISIBLE) return;
                if (currentPage < totalPage) {
                    ll_loading.setVisibility(View.VISIBLE);
                    mPresenter.getIncome(currentPage);
                } else {
                    // No pages remain, so the end marker is shown instead of a request.
                    ll_end.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Resetting here restarts paging from scratch each time initData runs.
        currentPage = 0;
        totalPage = 1;
        mPresenter.getIncome(currentPage);
    }

    @OnClick(R.id.im_back) void back() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected MyIncomeActivityContact.Presenter initPresenter() {
        return new MyIncomeActivityPresenter(this);
    }


    @Override
    public void showError(String str) {
        super.showError(str);
        // Hiding the loading row clears the in-flight guard, so the next scroll to the bottom
        // retries.
        ll_loading.setVisibility(View.GONE);
    }

    @Override public void onGetIncome(List<Income> income, double totalMoney, int page,
                                      int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        tv_total_money.setText(NumberFormat.double2Str(totalMoney));
        // A page 1 reply replaces the list; any other page is appended.
        if (page == 1) list.clear();
        list.addAll(income);
        currentPage = page;
        this.totalPage = totalPage;

        // max starts at 0, so if every amount is 0 or below, every item gets 0.
        float max = 0;

        for (Income member : list){
            if (member.getMoney() > max){
                max = member.getMoney();
            }
        }

        // Every loaded item gets the same maximum, recomputed over all pages, so rows from earlier
        // pages change when a later page brings a larger amount; amounts 30, 80 and 50 give each
        // item 80.
        for (Income member : list){
            member.setMax(max);
        }

        adapter.notifyDataSetChanged();
        // The empty view switches state on the total item count after the update.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }


}
