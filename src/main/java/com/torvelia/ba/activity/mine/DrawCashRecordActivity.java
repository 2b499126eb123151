/*
 * Shows a paged list of cash-draw records and opens a detail screen when a record is tapped.
 * initBefore creates the shared list, initWidget attaches the adapter to that same list and
 * installs a scroll listener, and initData requests the first page. The presenter replies through
 * onCetRecord, which appends rows and updates the paging counters. The scroll listener and
 * onCetRecord share currentPage, totalPage and the loading footer's visibility, and that
 * visibility is what stops overlapping requests.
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
import com.torvelia.ba.bean.DrawCashRecord;
import com.torvelia.ba.presenter.mine.DrawCashRecordActivityContact;
import com.torvelia.ba.presenter.mine.DrawCashRecordActivitypresenter;
import com.torvelia.ba.viewHolder.DrawCashRecordViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrawCashRecordActivity
        extends PresenterActivity<DrawCashRecordActivityContact.Presenter>
        implements DrawCashRecordActivityContact.View
{

    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private RecyclerAdapter<DrawCashRecord> adapter;
    /**
     * Backing list shared by reference with the adapter, so rows change by mutating this list and
     * calling notifyDataSetChanged; initBefore creates it before initWidget hands it over.
     */
    private List<DrawCashRecord> mData;
    /**
     * Paging counters taken from the presenter's reply; initData seeds them with 0 and 1, so a
     * bottom scroll before the first reply still sees 0 < 1.
     */
    private int currentPage, totalPage;


    public static void show(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, DrawCashRecordActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected DrawCashRecordActivityContact.Presenter initPresenter()
    {
        return new DrawCashRecordActivitypresenter(this);
    }



    @Override
    protected void initBefore()
    {
        super.initBefore();
        mData = new ArrayList<>();
    }



    @Override
    protected void initWidget()
    {
        super.initWidget();

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<DrawCashRecord>()
        {
            @Override
            protected ViewHolder<DrawCashRecord> onCreateViewHolder(View root, int viewType)
            {
                return new DrawCashRecordViewHolder(root);
            }



            @Override
            protected int getItemViewType(int position, DrawCashRecord drawCashRecord)
            {
                return R.layout.cell_draw_cash_record;
            }
        });
        // The adapter receives the mData reference itself, so the later clear and addAll calls on
        // mData are what it displays.
        adapter.setDataList(mData);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<DrawCashRecord>()
        {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<DrawCashRecord> holder, DrawCashRecord drawCashRecord)
            {
                super.onItemClick(holder, drawCashRecord);
                DrawCashDetailActivity.show(mContext, drawCashRecord);
            }
        });

        // Load the next page when scrolled to the bottom
        scroll_root.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Only downward scrolls can trigger paging; upward movement is ignored.
                    if (scrollY > oldScrollY)
                    {
                        // The bottom is reached when scrollY equals content height minus viewport
                        // height. For example, 2400 minus 1800 gives 600, and only that exact
                        // value matches.
                        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                        {
                            // A visible loading footer means a request is still pending, so no
                            // second one is sent until onCetRecord hides it.
                            if (ll_loading.getVisibility() == View.VISIBLE)
                            {
                                return;
                            }
                            // With currentPage 2 and totalPage 5 this sends getRecord(2); with 5
                            // and 5 the end footer is shown instead. Which page the argument
                            // selects is decided by the presenter.
                            if (currentPage < totalPage)
                            {
                                ll_loading.setVisibility(View.VISIBLE);
                                mPresenter.getRecord(currentPage);
                            }
                            else
                            {
                                ll_end.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        scroll_root.scrollTo(0, 0);
        // Registers the recycler with the empty view, which onCetRecord later drives through ok()
        // and error().
        emptyView.setView(recycler);
    }



    @Override
    protected void initData()
    {
        super.initData();
        // The first request passes 0; the current value in the reply then replaces it.
        currentPage = 0;
        totalPage = 1;
        mPresenter.getRecord(currentPage);
    }



    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_draw_cash_record;
    }



    @OnClick(R.id.im_back)
    void back()
    {
        finish();
    }







    @Override
    public void onCetRecord(List<DrawCashRecord> lists, int total, int current)
    {
        hideDialogLoading();
        // A reply with current 1 replaces the list instead of appending, so reloading the first
        // page does not duplicate rows already shown.
        if (current == 1)
        {
            mData.clear();
        }
        mData.addAll(lists);
        adapter.notifyDataSetChanged();
        // The count includes rows from earlier pages, so an empty later page still leaves the list
        // visible.
        if (adapter.getItemCount() > 0)
        {
            emptyView.ok();
        }
        else
        {
            emptyView.error();
        }

        // Hiding the footer clears the scroll listener's pending-request guard.
        ll_loading.setVisibility(View.GONE);
        // Because the counters come from the reply, the next bottom scroll sends
        // getRecord(current), and paging stops once current reaches total.
        currentPage = current;
        totalPage = total;
    }



}
