/*
 * Shows the member's point records as a paged list. initData asks the presenter for the first
 * page, and a bottom-of-scroll listener on scroll_root asks for each later page. onGetDetails
 * merges every reply into list, stores the page counters and switches the empty view. ll_loading
 * also acts as the in-flight flag: it is shown when a page is requested and hidden when a reply
 * arrives. ll_end is shown once no further page may be requested.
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
import com.torvelia.ba.bean.PointDetailUi;
import com.torvelia.ba.presenter.mine.PointDetailActivityContact;
import com.torvelia.ba.presenter.mine.PointDetailActivityPresenter;
import com.torvelia.ba.viewHolder.mine.PointDetailTimeViewHolder;
import com.torvelia.ba.viewHolder.mine.PointDetailViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员积分
 */
public class PointDetailActivity extends PresenterActivity<PointDetailActivityContact.Presenter> implements PointDetailActivityContact.View {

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

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PointDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handed to the adapter in initWidget; onGetDetails clears it or appends to it, then notifies
     * the adapter.
     */
    List<PointDetailUi> list = new ArrayList<>();

    RecyclerAdapter<PointDetailUi> adapter;

    /**
     * Before the first reply, currentPage 0 is below totalPage 1, but load-more still shows ll_end
     * because list is empty. After a reply, both hold the page and total that the presenter
     * reported.
     */
    private int currentPage = 0;
    private int totalPage = 1;

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<PointDetailUi>() {
            @Override
            protected int getItemViewType(int position, PointDetailUi ui) {
                // Type 0 maps to the entry layout and any other type to the time layout; the
                // layout id itself is the view type that onCreateViewHolder compares.
                if(ui.getType() == 0)
                    return R.layout.cell_point_detail_item;
                else
                    return R.layout.cell_point_detail_time_item;
            }

            @Override
            protected ViewHolder<PointDetailUi> onCreateViewHolder(View root, int viewType) {
                if(viewType == R.layout.cell_point_detail_item)
                    return new PointDetailViewHolder(root);

                return new PointDetailTimeViewHolder(root);
            }
        });
        adapter.setDataList(list);
        emptyView.setView(recycler);
        // Bottom check example: content 2400 px tall in a 1600 px viewport reaches the end at
        // scrollY 800. The scrollY > oldScrollY test limits this to downward scrolls.
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()：v.getChildAt(0)获取NestedScrollView的第一个子控件，即线性布局
            //v.getMeasuredHeight()：获取该控件在屏幕上的高度
            //这一步的意义是判断滚动到最底部
            if (scrollY > oldScrollY && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // A visible spinner means a request is pending, so hitting the bottom again sends
                // nothing more.
                if(ll_loading.getVisibility() == View.VISIBLE){
                    return;
                }

                // No request is made past the reported total or before anything has loaded; the
                // end marker is shown instead.
                if(currentPage >= totalPage || list.size() <= 0){
                    ll_end.setVisibility(View.VISIBLE);
                }else {
                    // 滑到底部加载更多
                    ll_loading.setVisibility(View.VISIBLE);
                    // The next request carries the last page number received and the first seven
                    // characters of the last loaded item's time string, so list must be non-empty
                    // here.
                    mPresenter.getDetails(currentPage, list.get(list.size() - 1).getTime().substring(0, 7));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        currentPage = 0;
        totalPage = 1;
        // The first request resets the counters and sends "-" in place of the time prefix that
        // later pages use.
        mPresenter.getDetails(currentPage, "-");
    }

    @Override
    protected PointDetailActivityContact.Presenter initPresenter() {
        return new PointDetailActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_point_detail;
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }


    @Override
    public void onGetDetails(List<PointDetailUi> dataList, int page, int total) {
        hideDialogLoading();
        // Hiding the spinner reopens the load-more guard in the scroll listener.
        ll_loading.setVisibility(View.GONE);
        // A reply for page 1 replaces the list; any other page is appended to it.
        if(page == 1)
            list.clear();
        currentPage = page;
        totalPage = total;
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
        // The empty view is set from the adapter's count after merging, so an empty first page
        // shows the error state.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error(null);
        }
    }
}
