/*
 * Lists orders of one type with paging, pull-to-refresh and per-row actions. initData and the
 * refresh gesture reset paging and request the first page, and scrolling to the bottom of the
 * NestedScrollView requests more while pages remain. onCetOrderList stores the reported page
 * numbers, clears the list on page 1 and appends. Rows call back through
 * OrderListViewHolder.CallBack to cancel, pay, or open the detail, help or invoicing screens, and
 * a finished cancel asks the host MyOrderActivity to reload. The ll_loading footer marks a pending
 * request and ll_end marks the last page.
 */
package com.torvelia.ba.frags.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.HelpDetailsActivity;
import com.torvelia.ba.activity.PayActivity;
import com.torvelia.ba.activity.mine.InvoicingActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.PayResult;
import com.torvelia.ba.dialog.ConfirmDialog;
import com.torvelia.ba.presenter.order.OrderFragmentContact;
import com.torvelia.ba.presenter.order.OrderFragmentPresenter;
import com.torvelia.ba.viewHolder.order.OrderListViewHolder;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderFragment extends PresenterFragment<OrderFragmentContact.Presenter> implements OrderFragmentContact.View ,OrderListViewHolder.CallBack{
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    /**
     * Created in initBefore rather than at declaration, so it exists before initWidget passes it
     * to the adapter.
     */
    private List<Order> mOrders;
    private RecyclerAdapter<Order> adapter;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    //当前页数
    private int currentPage;
    //总页数
    private int totalPage;
    //订单类型
    private String type;

    /**
     * Key for the order type, which is a string here; initArgs reads it and every request sends
     * it.
     */
    private static String KEY_TYPE = "key_type";
    public static OrderFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        type = bundle.getString(KEY_TYPE);
        super.initArgs(bundle);
    }


    @Override
    protected void initBefore() {
        super.initBefore();
        mOrders = new ArrayList<>();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) getContext().getResources().getDimension(R.dimen.len_4)));

        recycler.setAdapter(adapter = new RecyclerAdapter<Order>() {
            @Override
            protected ViewHolder<Order> onCreateViewHolder(View root, int viewType) {
                // Passes this fragment as the row callback, so each button in a row lands in
                // cancel, pay, showDetail, showHelpDetail or invoice below.
                return new OrderListViewHolder(root,OrderFragment.this);
            }

            @Override
            protected int getItemViewType(int position, Order order) {
                return R.layout.cell_order_list_item;
            }
        });

        adapter.setDataList(mOrders);

        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            if(scrollY > oldScrollY) {
                // Triggers only at the exact bottom: content 1500 px tall in a 600 px viewport
                // needs scrollY 900.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (ll_loading.getVisibility() == View.VISIBLE) return;

                    // When no pages remain, nothing is requested here; onCetOrderList has already
                    // shown ll_end.
                    if (currentPage < totalPage) {
                        ll_loading.setVisibility(View.VISIBLE);
                        mPresenter.getOrderList(type,currentPage);
                    }
                }
            }
        });

        refresh.setOnRefreshListener(() -> {
            // Resets paging as initData does and hides the end marker; the page-1 response then
            // clears the old rows. onCetOrderList or showError stops the refresh spinner.
            currentPage = 0;
            totalPage = 1;
            ll_end.setVisibility(View.GONE);
            mPresenter.getOrderList(type,currentPage);
        });

        scroll_root.scrollTo(0,0);
        emptyView.setView(recycler);
    }

    @Override
    protected void initData() {
        super.initData();
        currentPage = 0;
        totalPage = 1;
        mPresenter.getOrderList(type,currentPage);
        ll_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void reInitData() {
        // No reload happens before the presenter exists.
        if (mPresenter == null)
            return;
        initData();
    }

    @Override
    public void showError(String str) {
        super.showError(str);
        // Clears both loading indicators so a later scroll or pull can retry. It then shows the
        // list if rows remain from earlier pages, and the error state otherwise.
        ll_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing())
            refresh.setRefreshing(false);

        if(adapter.getItemCount() > 0)
            emptyView.ok();
        else
            emptyView.error(null);
    }

    @Override
    protected OrderFragmentContact.Presenter initPresenter() {
        return new OrderFragmentPresenter(this);
    }

    @Override
    public void onCetOrderList(List<Order> orders, int total,int current) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing())
            refresh.setRefreshing(false);
        totalPage = total;
        currentPage = current;
        if (currentPage==1)
            mOrders.clear();

        mOrders.addAll(orders);

        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() > 0) {
            emptyView.ok();
            // The end marker changes only when the list is non-empty: current 2 of total 3 hides
            // it, and current 3 of total 3 shows it.
            if (currentPage >= totalPage) {
                ll_end.setVisibility(View.VISIBLE);
            } else {
                ll_end.setVisibility(View.GONE);
            }
        }
        else
            emptyView.error(null);
    }

    @Override
    public void onCancelOrder(Order order) {
        hideDialogLoading();
        MyOrderActivity parentActivity = null;
        // The host must be a MyOrderActivity for this cast; its reInitData reloads after the
        // cancel instead of this list being edited locally.
        if ((parentActivity=(MyOrderActivity) getActivity())!=null) {
            parentActivity.reInitData();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void cancel(Order order) {
        // The presenter cancels only after the user confirms in the dialog; requireNonNull fails
        // if the fragment has no context.
        new ConfirmDialog(Objects.requireNonNull(getContext()), "您确定取消该订单吗？", new Runnable() {
            @Override
            public void run() {
                mPresenter.cancelOrder(order);
            }
        }).show();
    }

    @Override
    public void pay(Order order) {
        // Copies the order's pay status, amount, getOrderSn value and id into a PayResult that
        // PayActivity.show receives.
        PayResult result = new PayResult();
        result.setPay(order.getPayStatus());
        result.setOrderAmount(order.getOrderAmount());
        result.setOrderSn(order.getOrderSn());
        result.setOrderId(order.getId());
        PayActivity.show(getContext(),result);
    }

    @Override
    public void showDetail(Order order) {
        OrderDetailActivity.show(getContext(),order.getId());
    }

    @Override
    public void showHelpDetail(Order order) {
        // Help details are keyed by the order's sn, while showDetail and invoice use the id.
        HelpDetailsActivity.show(getContext(),order.getOrderSn());
    }

    @Override
    public void invoice(Order order) {
        InvoicingActivity.show(getContext(),order.getId());
    }
}
