/*
 * Shows a classification screen with a vertical list of top-level categories and a list of shops
 * for whichever category is active. initData, and pull-to-refresh through it, ask the presenter
 * for categories. onGetCategoryList replaces the categories, marks the first one active and
 * requests its shops, using the location read once in initBefore. Tapping an inactive category
 * moves the active flag to it and requests its shops. onGetShopList then refills the shop list and
 * switches the empty view between its ok and error states.
 */
package com.torvelia.ba.frags.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Category;
import com.torvelia.ba.bean.MyLocation;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.data.GlobalVariable;
import com.torvelia.ba.presenter.main.ClassificationHomeFragmentContact;
import com.torvelia.ba.presenter.main.ClassificationHomeFragmentPresenter;
import com.torvelia.ba.viewHolder.TopCategoryViewHolder;
import com.torvelia.ba.viewHolder.classification.ShopViewHolder;
import com.landeto.common.app.PresenterFragment;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the category adapter's click listener, which is why `this`
 * is passed to that adapter's constructor.
 */
public class ClassificationHomeFragment extends PresenterFragment<ClassificationHomeFragmentContact.Presenter> implements RecyclerAdapter.AdapterListener<Category>, ClassificationHomeFragmentContact.View {

    @BindView(R.id.top_category_recycler)
    RecyclerView top_category_recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.shop_recycler)
    RecyclerView shop_recycler;

    /**
     * These lists are handed to the adapters by setDataList. The callbacks clear and refill them
     * in place instead of replacing them, so each adapter keeps reading the same list object and
     * only needs notifyDataSetChanged.
     */
    List<Category> topCategories;
    List<Shop> shops;
    RecyclerAdapter<Category> topCategoryAdapter;
    RecyclerAdapter<Shop> shopAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Read once in initBefore and used for every shop request, including those made after later
     * refreshes.
     */
    MyLocation location;

    @Override
    public void initBefore() {
        super.initBefore();

        topCategories = new ArrayList<>();
        shops = new ArrayList<>();

        location = GlobalVariable.getLocation();

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        top_category_recycler.setLayoutManager(new LinearLayoutManager(root.getContext()));
        top_category_recycler.setAdapter(topCategoryAdapter = new RecyclerAdapter<Category>(this) {
            @Override
            protected ViewHolder<Category> onCreateViewHolder(View root, int viewType) {
                return new TopCategoryViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Category category) {
                return R.layout.cell_top_category_item;
            }
        });
        topCategoryAdapter.setDataList(topCategories);

        shop_recycler.setLayoutManager(new LinearLayoutManager(root.getContext()));
        shop_recycler.setAdapter(shopAdapter = new RecyclerAdapter<Shop>() {
            @Override
            protected ViewHolder<Shop> onCreateViewHolder(View root, int viewType) {
                return new ShopViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Shop shop) {
                return R.layout.cell_classification_shop;
            }
        });
        shopAdapter.setDataList(shops);
        emptyView.setView(shop_recycler);
        // Pull-to-refresh reruns initData, which reloads the categories. The spinner is stopped in
        // onGetCategoryList.
        refresh.setOnRefreshListener(this::initData);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getCategoryList();

    }

    @Override
    public void reInitData() {
        super.reInitData();
        // Skips the reload while no presenter exists yet.
        if (mPresenter == null) return;
        mPresenter.getCategoryList();

    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder<Category> holder, Category category) {
        // Tapping the already active category does nothing, so no repeated shop request is sent.
        // Otherwise the flag is cleared on every category, so only the tapped one ends up active.
        if (category.isActive()) return;
        for (Category topCategory : topCategories) {
            topCategory.setActive(false);
        }
        category.setActive(true);
        mPresenter.getShopList(category.getId(), location.getCity(), location.getDistrict(), location.getIsRealLocation());
        topCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder<Category> holder, Category category) {

    }

    @Override
    public void onGetCategoryList(List<Category> categories) {
        refresh.setRefreshing(false);
        topCategories.clear();
        topCategories.addAll(categories);
        // With at least one category, the first is made active and its shops are requested, and
        // onGetShopList later hides the loading dialog. With none, no shop request follows, so the
        // dialog is hidden here instead.
        if (topCategories.size() > 0) {
            topCategories.get(0).setActive(true);
            mPresenter.getShopList(topCategories.get(0).getId(), location.getCity(), location.getDistrict(), location.getIsRealLocation());
        } else {
            hideDialogLoading();
        }
        topCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetShopList(List<Shop> shops) {
        hideDialogLoading();
        this.shops.clear();
        this.shops.addAll(shops);
        shopAdapter.notifyDataSetChanged();
        // The count reflects the list just refilled, so an empty result switches the empty view to
        // its error state.
        if (shopAdapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }

    @Override
    protected ClassificationHomeFragmentContact.Presenter initPresenter() {
        return new ClassificationHomeFragmentPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_classification;
    }


}
