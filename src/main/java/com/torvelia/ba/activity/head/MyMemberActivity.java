/*
 * Shows a paged member list that can be re-sorted from a spinner, and loads more when the user
 * scrolls to the bottom. initData, the scroll listener and the spinner each call getMember with
 * the current page and sort order. Replies come back through onGetMember or showError. The list,
 * currentPage, totalPage and sort fields are shared across those callbacks, and the visibility of
 * ll_loading marks a request in flight.
 */
package com.torvelia.ba.activity.head;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Member;
import com.torvelia.ba.presenter.head.MyMemberActivityContact;
import com.torvelia.ba.presenter.head.MyMemberActivityPresenter;
import com.torvelia.ba.viewHolder.head.MyMemberViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyMemberActivity extends PresenterActivity<MyMemberActivityContact.Presenter> implements
        MyMemberActivityContact.View {

    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.emptyView) EmptyView emptyView;
    @BindView(R.id.ll_loading) LinearLayout ll_loading;
    @BindView(R.id.ll_end) LinearLayout ll_end;
    @BindView(R.id.scroll_root) NestedScrollView scroll_root;

    /**
     * Same list instance the adapter holds; onGetMember changes it in place.
     */
    List<Member> list = new ArrayList<>();
    RecyclerAdapter<Member> adapter;
    private int currentPage = 0;
    private int totalPage = 1;
    /**
     * Sort order sent with every request; it starts as "desc" and only the spinner changes it.
     */
    private String sort = "desc";


    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyMemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // getDimension returns pixels as a float; the cast truncates it to whole pixels for the
        // decoration.
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int)getResources().getDimension(
                R.dimen.len_12)));
        recycler.setAdapter(adapter = new RecyclerAdapter<Member>() {

            @Override
            protected ViewHolder<Member> onCreateViewHolder(View root, int viewType) {
                return new MyMemberViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Member data) {
                return R.layout.cell_member_item;
            }
        });
        adapter.setDataList(list);
        emptyView.setView(recycler);

        // load the next page once the scroll view reaches its bottom
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX,
                scrollY, oldScrollX, oldScrollY) -> {

            // Triggers only on downward scrolling that has reached the bottom, where scrollY
            // equals the child height minus the viewport height, for example 1500 − 600 = 900.
            if (scrollY > oldScrollY && scrollY == (v.getChildAt(0)
                    .getMeasuredHeight() - v.getMeasuredHeight())) {
                // The loading row stays visible while a request is pending, which blocks duplicate
                // requests.
                if (ll_loading.getVisibility() == View.VISIBLE)
                    return;
                if (currentPage < totalPage) {
                    ll_loading.setVisibility(View.VISIBLE);
                    // Sends the current sort so later pages keep the same order.
                    mPresenter.getMember(currentPage,sort);
                } else {
                    ll_end.setVisibility(View.VISIBLE);
                }
            }

        });

        // The offset is in pixels, not dp.
        spinner.setDropDownVerticalOffset(40);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


                // Position 0 maps to "desc" and any later position maps to "asc"; selecting
                // position 2 also gives "asc".
                if(position>=1){
                    sort = "asc";
                }else{
                    sort = "desc";
                }

                // Paging is reset before the request, so loading restarts under the new order.
                currentPage = 0;
                totalPage = 1;
                mPresenter.getMember(currentPage,sort);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Restarts paging with whatever sort is currently set.
        currentPage = 0;
        totalPage = 1;
        mPresenter.getMember(currentPage,sort);
    }

    @OnClick(R.id.im_back) void back() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_member;
    }

    @Override
    protected MyMemberActivityContact.Presenter initPresenter() {
        return new MyMemberActivityPresenter(this);
    }

    @Override public void showError(String str) {
        super.showError(str);
        // Clearing the loading row releases the in-flight guard, so the user can retry by
        // scrolling.
        ll_loading.setVisibility(View.GONE);
    }

    @Override public void onGetMember(List<Member> members, int page, int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        // A page 1 reply replaces the contents, so a re-sort does not mix old and new rows; later
        // pages are appended.
        if (page == 1)
            list.clear();
        list.addAll(members);
        currentPage = page;
        this.totalPage = totalPage;
        adapter.notifyDataSetChanged();
        // The empty view state follows the item count after the update.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }

}
