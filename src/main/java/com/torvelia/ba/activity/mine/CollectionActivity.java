/*
 * Shows the user's collected commodities in a two-column grid with pull-to-refresh, plus a second
 * grid of suggested commodities. initData asks the presenter for the collection.
 * onGetCollectionList refills the list and switches the empty view. While the suggestion list is
 * still empty, it also asks for suggestions using the city and district from GlobalVariable's
 * location. onGetMayLike then shows the suggestion header and fills the second grid.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.presenter.mine.CollectionActivityContact;
import com.torvelia.ba.presenter.mine.CollectionActivityPresenter;
import com.torvelia.ba.viewHolder.commodity.CollectionCommodityViewHolder;
import com.torvelia.ba.viewHolder.commodity.CommodityViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends PresenterActivity<CollectionActivityContact.Presenter> implements CollectionActivityContact.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.tv_may_like)
    TextView tv_may_like;
    @BindView(R.id.commodity_recycler)
    RecyclerView commodity_recycler;

    RecyclerAdapter<Commodity> adapter;
    RecyclerAdapter<Commodity> commodityAdapter;

    /**
     * These lists are handed to the adapters through setDataList. The callbacks clear and refill
     * them in place, then notify the adapters.
     */
    List<Commodity> list = new ArrayList<>();
    List<Commodity> mayList = new ArrayList<>();

    public static void show(Context context){
        Intent intent = new Intent();
        intent.setClass(context,CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh reloads only the collection; the spinner is stopped again in
        // onGetCollectionList.
        refresh.setOnRefreshListener(() -> {
            mPresenter.getCollectionList();
        });
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The gap between cells comes from the len_4 dimension, cast to whole pixels.
        recycler.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.len_4)));
        recycler.setAdapter(adapter = new RecyclerAdapter<Commodity>() {
            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View view, int viewType) {
                return new CollectionCommodityViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, Commodity commodity) {
                // Every item returns the same layout id, so this grid has a single cell kind.
                return R.layout.cell_collection_commodity_item;
            }
        });
        adapter.setDataList(list);


        commodity_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        commodity_recycler.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.len_4)));
        commodity_recycler.setAdapter(commodityAdapter = new RecyclerAdapter<Commodity>() {
            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View view, int viewType) {
                return new CommodityViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, Commodity commodity) {
                return R.layout.cell_commodity_item;
            }
        });
        commodityAdapter.setDataList(mayList);

        // Only the collection grid is tied to the empty view; the suggestion grid is not affected
        // by ok or error.
        emptyView.setView(recycler);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getCollectionList();
        showLoading();
    }

    @OnClick({R.id.im_back})
    void back() {
        this.finish();
    }

    @Override
    public void onGetCollectionList(List<Commodity> list) {
        hideDialogLoading();
        refresh.setRefreshing(false);
        // The whole collection is replaced rather than appended to, so a refresh shows only the
        // latest result.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // For example, an empty result leaves item count 0 and calls error(); one or more items
        // call ok().
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
        //获取猜你喜欢列表
        if (mayList.size() == 0) {
            // Suggestions are requested only while mayList is empty. Once they have arrived, later
            // refreshes skip this; an empty suggestion result means the next refresh asks again.
            MyLocation myLocation = GlobalVariable.getLocation();
            String city = myLocation.getCity();
            String area = myLocation.getDistrict();
            int isRealLocation = myLocation.getIsRealLocation();
            mPresenter.getMayLike(city, area, isRealLocation);
        }
    }

    @Override
    public void onGetMayLike(List<Commodity> list) {
        // The header is shown on every suggestion result, even an empty one.
        tv_may_like.setVisibility(View.VISIBLE);
        mayList.clear();
        mayList.addAll(list);
        commodityAdapter.notifyDataSetChanged();
    }

    @Override
    protected CollectionActivityContact.Presenter initPresenter() {
        return new CollectionActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection;
    }
}
