/*
 * Shows a two-column grid of group-buying commodities under an ad banner, loaded page by page
 * through the presenter. The stored location is captured once in initBefore, and city, district
 * and isRealLocation are then passed unchanged to every page request. initData resets paging and
 * asks for the first page and the banners, and the presenter answers through
 * onGetGroupBuyingCommodity and onGetBanners. A scroll listener asks for the next page when the
 * user reaches the bottom. It uses the visibility of ll_loading as an in-flight flag, which the
 * page callback and showError both clear.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.AdTypeValue;
import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.presenter.GroupBuyingActivityContact;
import com.torvelia.ba.presenter.GroupBuyingActivityPresenter;
import com.torvelia.ba.utils.AdTypeValueUtils;
import com.torvelia.ba.viewHolder.commodity.GroupBuyingCommodityViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingActivity extends PresenterActivity<GroupBuyingActivityContact.Presenter> implements GroupBuyingActivityContact.View {

    @BindView(R.id.xBanner)
    XBanner xBanner;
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
     * One list instance for the activity's life: it is handed to the adapter once, and page
     * callbacks clear or append to it instead of assigning a new list.
     */
    List<Commodity> list = new ArrayList<>();

    /**
     * Last banner list received; it may be null when the presenter returns none.
     */
    List<Advertisement> banners;

    RecyclerAdapter<Commodity> adapter;

    /**
     * Starts at 0 with totalPage 1, so the first bottom-of-scroll check (0 < 1) passes; both
     * fields are then overwritten with the page numbers from each response.
     */
    private int currentPage = 0;
    private int totalPage = 1;


    private String city;
    private String district;
    private int isRealLocation;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupBuyingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();

        // Expects a location to be stored already; the three values are read only here, so a
        // location change while this screen is open does not alter later requests.
        MyLocation myLocation = GlobalVariable.getLocation();
        city = myLocation.getCity();
        district = myLocation.getDistrict();
        isRealLocation = myLocation.getIsRealLocation();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Two commodity cells per row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setAdapter(adapter = new RecyclerAdapter<Commodity>() {
            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View root, int viewType) {
                return new GroupBuyingCommodityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Commodity o) {
                // Every item uses the same layout id as its view type, so onCreateViewHolder can
                // ignore viewType.
                return R.layout.cell_group_buying_commodity_item;
            }
        });
        adapter.setDataList(list);

        emptyView.setView(recycler);

        // 监听ScrollView
        scroll_root.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolls can trigger loading; scrolling back up never does.
                if (scrollY > oldScrollY) {
                    // The bottom is reached when scrollY equals content height minus viewport
                    // height, e.g. 3000 − 1800 = 1200; the test is an exact match, so stopping one
                    // pixel short does not load.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) { //判断是否到底部
                        // ll_loading stays visible until a response or error hides it, so repeated
                        // scroll events at the bottom do not send duplicate requests.
                        if (ll_loading.getVisibility() == View.VISIBLE) { //正在加载更多
                            return;
                        }
                        // Example: after a response of page 2 of 3 the next page is requested;
                        // after page 3 of 3 the end marker is shown instead.
                        if (currentPage < totalPage) { //还有数据-开始加载下一页
                            ll_loading.setVisibility(View.VISIBLE);
                            mPresenter.getGroupBuyingCommodity(currentPage, city, district, isRealLocation);
                        } else {
                            ll_end.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Resets paging so the first request is for page 0 and later bottom checks start from the
        // initial state.
        currentPage = 0;
        totalPage = 1;
        // This first request does not show ll_loading; the response still hides it and closes the
        // loading dialog.
        mPresenter.getGroupBuyingCommodity(currentPage, city, district, isRealLocation); //首次
        mPresenter.getBanners();
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @Override
    protected GroupBuyingActivityContact.Presenter initPresenter() {
        return new GroupBuyingActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_buying;
    }

    @Override
    public void showError(String str) {
        // Hiding ll_loading lets a later scroll retry. currentPage is left unchanged, so the same
        // page is requested again.
        super.showError(str);
        ll_loading.setVisibility(View.GONE);
    }

    @Override
    public void onGetBanners(List<Advertisement> advertisements) {
        this.banners = advertisements;
        // A null or empty list leaves the banner without data, click handler or image loader.
        if (this.banners != null && this.banners.size() > 0) {
            xBanner.setBannerData(this.banners);
            xBanner.loadImage((banner, model, view, position) -> {
                Advertisement ad = (Advertisement) model;
                ImageView imageView = (ImageView) view;
                GlideUtil.loadPicsFitHeight(view.getContext(), ad.getImage(), imageView);
            });
            xBanner.setOnItemClickListener((banner, model, view, position) -> {
                // The ad link is parsed into a type and an id value. Type 1 opens a commodity, 2 a
                // shop and 3 an order detail, and clicks on any other type do nothing.
                AdTypeValue typeValue = AdTypeValueUtils.getTypeValue(((Advertisement) model).getLink());
                int value = typeValue.getValue();
                switch (typeValue.getType()) {
                    case 1:
                        CommodityInfoActivity.show(mContext, value);
                        break;
                    case 2:
                        ShopInfoActivity.show(mContext, value);
                        break;
                    case 3:
                        OrderDetailActivity.show(mContext, value);
                        break;
                }
            });
        }
    }

    @Override
    public void onGetGroupBuyingCommodity(List<Commodity> list, int currentPage, int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        // A response for page 1 replaces the grid, and any other page is appended. For example,
        // page 1 with 10 items followed by page 2 with 10 items gives 20 cells.
        if (currentPage == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        adapter.notifyDataSetChanged();
        // Counts all items after the merge, so only an empty first result switches the empty view
        // to its error state.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }
}
