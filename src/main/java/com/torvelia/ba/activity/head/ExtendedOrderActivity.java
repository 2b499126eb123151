/*
 * Shows a paged list of ExtendedOrder items in a RecyclerView inside a NestedScrollView. initData
 * asks the presenter for page 0; each onCetExtendedOrder result replaces the list when it reports
 * page 1, otherwise appends to it, and stores the page counters it reports. Scrolling down to the
 * exact bottom requests more while currentPage is below totalPage, or reveals the end marker once
 * they meet. The visible ll_loading view guards against a second request in flight, and showError
 * hides it again.
 */
package com.torvelia.ba.activity.head;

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
import com.torvelia.ba.bean.ExtendedOrder;
import com.torvelia.ba.presenter.head.ExtendedOrderActivityContact;
import com.torvelia.ba.presenter.head.ExtendedOrderActivityPresenter;
import com.torvelia.ba.viewHolder.head.ExtendedOrderViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExtendedOrderActivity extends PresenterActivity<ExtendedOrderActivityContact.Presenter> implements ExtendedOrderActivityContact.View {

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
    RecyclerAdapter<ExtendedOrder> adapter;
    List<ExtendedOrder> list=new ArrayList<>();

    /**
     * Last page number reported by the presenter; 0 before any result arrives.
     */
    private int currentPage = 0;
    /**
     * Page count reported by the presenter; it starts at 1 so the first bottom scroll can still
     * request.
     */
    private int totalPage = 1;

    public static void show(Context context){
        Intent intent=new Intent();
        intent.setClass(context,ExtendedOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Spacing between items comes from the len_12 dimension, truncated to whole pixels.
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) getResources().getDimension(R.dimen.len_12)));
        adapter=new RecyclerAdapter<ExtendedOrder>() {

            @Override
            protected ViewHolder<ExtendedOrder> onCreateViewHolder(View root, int viewType) {
                return new ExtendedOrderViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ExtendedOrder extendedOrder) {
                return R.layout.cell_extended_order_item;
            }
        };
        recycler.setAdapter(adapter);
        // The adapter receives this activity's list field, which onCetExtendedOrder fills before
        // calling notifyDataSetChanged.
        adapter.setDataList(list);
        // Load the next page once scrolled down to the bottom
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only downward scrolls are checked; scrolling up never triggers a load.
            if (scrollY > oldScrollY) {
                // The largest scrollY possible is content height minus viewport height, e.g. 2400
                // - 1600 = 800, so the next check fires only when scrollY is exactly 800.
                int bottomScrollY = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == bottomScrollY) {
                    // A visible loading row means a request is pending, so another bottom hit is
                    // ignored.
                    if (ll_loading.getVisibility() == View.VISIBLE) return;
                    // Example: after a result reporting page 1 of 3, a bottom hit calls
                    // getExtendedOrder(1); after page 3 of 3, it shows ll_end instead.
                    if (currentPage < totalPage) {
                        ll_loading.setVisibility(View.VISIBLE);
                        mPresenter.getExtendedOrder(currentPage);
                    } else {
                        ll_end.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        emptyView.setView(recycler);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the counters before the first request so paging starts fresh.
        currentPage = 0;
        totalPage = 1;
        mPresenter.getExtendedOrder(currentPage);
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @Override
    public void showError(String str) {
        super.showError(str);
        // Hiding the loading row clears the in-flight guard, so the next bottom scroll can retry.
        ll_loading.setVisibility(View.GONE);
    }

    @Override
    protected ExtendedOrderActivityContact.Presenter initPresenter() {
        return new ExtendedOrderActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_extended_order;
    }

    @Override
    public void onCetExtendedOrder(List<ExtendedOrder> list, int currentPage, int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        // Page 1 replaces the earlier items; any other page is appended after them.
        if (currentPage == 1) this.list.clear();
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // When the whole list is empty, emptyView switches to its error state with no message.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error(null);
        }
    }
}
