/*
 * Lists return records page by page with pull-to-refresh, and opens the related order's detail
 * screen when a row is tapped. initData and the refresh gesture reset paging and ask the presenter
 * for the first page. Scrolling to the bottom asks for more while currentPage is below totalPage,
 * and onGetReturnGoods records the reported page numbers and appends rows. The ll_loading footer
 * marks a pending request so a second one is not sent, and ll_end marks the last page. No
 * arguments are read, so every instance requests the same list.
 */
package com.torvelia.ba.frags.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.ReturnGood;
import com.torvelia.ba.presenter.order.ReturnGoodFragmentContact;
import com.torvelia.ba.presenter.order.ReturnGoodFragmentPresenter;
import com.torvelia.ba.viewHolder.order.ReturnGoodViewHolder;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodFragment extends PresenterFragment<ReturnGoodFragmentContact.Presenter>
    implements ReturnGoodFragmentContact.View{
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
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
    /**
     * Filled only by onGetReturnGoods; it is created at declaration so it exists when initWidget
     * hands it to the adapter.
     */
    private List<ReturnGood> mGoods = new ArrayList<>();
    private RecyclerAdapter<ReturnGood> adapter;
    /**
     * Both are zero until initData sets totalPage to 1; the scroll listener requests only while
     * currentPage is below totalPage.
     */
    private int currentPage;
    private int totalPage;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) getContext().getResources().getDimension(R.dimen.len_4)));

        recycler.setAdapter(adapter = new RecyclerAdapter<ReturnGood>() {
            @Override
            protected ViewHolder<ReturnGood> onCreateViewHolder(View root, int viewType) {
                return new ReturnGoodViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ReturnGood good) {
                return R.layout.cell_retrun_good_item;
            }
        });

        adapter.setDataList(mGoods);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ReturnGood>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<ReturnGood> holder, ReturnGood returnGood) {
                super.onItemClick(holder, returnGood);
                // Opens the detail of the order the return belongs to, looked up by that order's
                // id.
                OrderDetailActivity.show(getContext(),returnGood.getOrderId());
            }
        });

        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            if(scrollY > oldScrollY) {
                // The bottom is reached only when scrollY equals content height minus viewport
                // height; for example, 1800 minus 700 gives 1100.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (ll_loading.getVisibility() == View.VISIBLE) return;

                    if (currentPage < totalPage) {
                        ll_loading.setVisibility(View.VISIBLE);
                        mPresenter.getReturnGoods(currentPage);
                    } else {
                        // With currentPage equal to totalPage, the end marker appears instead of a
                        // request.
                        ll_end.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        refresh.setOnRefreshListener(() -> {
            // Paging goes back to its start state and the end marker is hidden; the response for
            // page 1 then drops the old rows.
            currentPage = 0;
            totalPage = 1;
            ll_end.setVisibility(View.GONE);
            mPresenter.getReturnGoods(currentPage);
        });

        scroll_root.scrollTo(0,0);
        emptyView.setView(recycler);
    }

    @Override
    protected void initData() {
        super.initData();
        currentPage = 0;
        totalPage = 1;
        mPresenter.getReturnGoods(currentPage);
        ll_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Parameters arrive as current then total, the reverse of OrderFragment's onCetOrderList.
     */
    @Override
    public void onGetReturnGoods(List<ReturnGood> goods, int current,int total) {
        ll_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing())
            refresh.setRefreshing(false);
        // The clear tests the incoming page number before the fields change; page 1 replaces the
        // list, and later pages append to it.
        if (current==1)
            mGoods.clear();
        currentPage = current;
        totalPage = total;
        mGoods.addAll(goods);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() > 0)
            emptyView.ok();
        else
            emptyView.error(null);
    }

    @Override
    protected ReturnGoodFragmentContact.Presenter initPresenter() {
        return new ReturnGoodFragmentPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_return_good;
    }
}
