/*
 * Lists the user's orders that still await an evaluation next to a paged list of evaluations
 * already written, each in its own RecyclerView with an EmptyView. initData asks the presenter for
 * both lists, and the two callbacks fill the lists that the adapters were given. Whichever
 * callback arrives second hides the whole evaluation section when both lists came back empty. More
 * evaluation pages load when the outer NestedScrollView is scrolled down to its exact bottom. The
 * screen reloads from scratch on every restart.
 */
package com.torvelia.ba.activity.order;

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
import com.torvelia.ba.bean.Evaluate;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.presenter.order.EvaluateListActivityContact;
import com.torvelia.ba.presenter.order.EvaluateListActivityPresenter;
import com.torvelia.ba.viewHolder.order.EvaluateNotViewHolder;
import com.torvelia.ba.viewHolder.order.EvaluateViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListActivity extends PresenterActivity<EvaluateListActivityContact.Presenter> implements EvaluateListActivityContact.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    /**
     * Backing list for adapter; onGetNotCommentOrders replaces its contents in place and then
     * notifies the adapter.
     */
    RecyclerAdapter<Order> adapter;
    List<Order> list = new ArrayList<>();

    @BindView(R.id.recycler_evaluate)
    RecyclerView recycler_evaluate;
    @BindView(R.id.emptyView_evaluate)
    EmptyView emptyView_evaluate;
    RecyclerAdapter<Evaluate> evaluateRecyclerAdapter;
    /**
     * Grows page by page: later pages are appended, and page 1 replaces it.
     */
    List<Evaluate> evaluateList = new ArrayList<>();
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    /**
     * Last page number reported by onGetEvaluateList, and the total page count. They start at 0
     * and 1, so the paging condition currentPage<totalPage holds before any response arrives.
     */
    private int currentPage = 0;
    private int totalPage = 1;

    @BindView(R.id.layout_all_evaluate)
    LinearLayout layout_all_evaluate;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    /**
     * Record which of the two requests has answered, so the empty-state check can run in whichever
     * callback comes last, whatever the order of arrival.
     */
    private boolean notCommentOrdersLoaded = false;
    private boolean evaluateListLoaded = false;

    public static void show(Context context) {
        Intent intent= new Intent();
        intent.setClass(context, EvaluateListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Every order row uses cell_evaluate_not and EvaluateNotViewHolder; every row in the
        // second list uses cell_evaluate and EvaluateViewHolder.
        recycler.setAdapter(adapter = new RecyclerAdapter<Order>() {
            @Override
            protected ViewHolder<Order> onCreateViewHolder(View root, int viewType) {
                return new EvaluateNotViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Order order) {
                return R.layout.cell_evaluate_not;
            }
        });
        adapter.setDataList(list);
        emptyView.setView(recycler);

        recycler_evaluate.setLayoutManager(new LinearLayoutManager(this));
        recycler_evaluate.setAdapter(evaluateRecyclerAdapter = new RecyclerAdapter<Evaluate>() {
            @Override
            protected ViewHolder<Evaluate> onCreateViewHolder(View root, int viewType) {
                return new EvaluateViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Evaluate evaluate) {
                return R.layout.cell_evaluate;
            }
        });
        evaluateRecyclerAdapter.setDataList(evaluateList);
        emptyView_evaluate.setView(recycler_evaluate);
        // Only a downward scroll that lands exactly on the bottom counts: with content 2400 px
        // tall in an 1800 px viewport, that is scrollY 600. A visible ll_loading means a page
        // request is still pending, so no second request is sent; onGetEvaluateList hides it
        // again.
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    if (ll_loading.getVisibility()==View.VISIBLE){
                        return;
                    }
                    if (currentPage<totalPage){
                        ll_loading.setVisibility(View.VISIBLE);
                        // Passes the last page number the server reported; with page 2 of 3
                        // loaded, this sends 2.
                        mPresenter.getEvaluateList(currentPage);
                    }
                }
            }
        });
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @Override
    protected EvaluateListActivityContact.Presenter initPresenter() {
        return new EvaluateListActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the evaluation section again, since an earlier load with both lists empty may have
        // hidden it.
        emptyView_evaluate.setVisibility(View.VISIBLE);
        layout_all_evaluate.setVisibility(View.VISIBLE);
        // The flags and page state are reset before the requests go out, so a reload on restart
        // behaves like the first load.
        notCommentOrdersLoaded = false;
        evaluateListLoaded = false;
        mPresenter.getNotCommentOrders();
        currentPage = 0;
        totalPage = 1;
        mPresenter.getEvaluateList(currentPage);
    }

    @Override
    public void onGetNotCommentOrders(List<Order> list) {
        hideDialogLoading();
        notCommentOrdersLoaded = true;
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // When no orders await evaluation and the evaluation list has also come back empty, the
        // whole evaluation section is hidden. If the evaluation list has not answered yet,
        // onGetEvaluateList makes the same check.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error(null);
            if (evaluateListLoaded && evaluateRecyclerAdapter.getItemCount()==0){
                emptyView_evaluate.setVisibility(View.GONE);
                layout_all_evaluate.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGetEvaluateList(List<Evaluate> evaluateList, int currentPage, int totalPage) {
        evaluateListLoaded = true;
        ll_loading.setVisibility(View.GONE);
        // Page 1 means a fresh load, so old rows are dropped before appending; any other page is
        // added after the existing rows.
        if (currentPage == 1) {
            this.evaluateList.clear();
        }
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.evaluateList.addAll(evaluateList);
        evaluateRecyclerAdapter.notifyDataSetChanged();
        if (evaluateRecyclerAdapter.getItemCount() > 0) {
            emptyView_evaluate.ok();
            // ll_end is shown once the last page is in, for example page 3 of 3, and hidden while
            // more pages remain.
            if (this.currentPage>=this.totalPage){
                ll_end.setVisibility(View.VISIBLE);
            }else {
                ll_end.setVisibility(View.GONE);
            }
        } else {
            emptyView_evaluate.error(null);
            // Mirror of the check in onGetNotCommentOrders, for when this response arrives second.
            if (notCommentOrdersLoaded && adapter.getItemCount()==0){
                emptyView_evaluate.setVisibility(View.GONE);
                layout_all_evaluate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
