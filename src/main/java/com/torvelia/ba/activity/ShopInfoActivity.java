/*
 * Shows one shop's page: a header, a banner carousel, a category list and a two-column grid of
 * products loaded in pages. show() passes the shop id as an intent extra. initData asks the
 * presenter for the shop, and onGetShopInfo fills the header and categories, then selects the
 * first category through onItemClick. Selecting a category resets paging and requests the first
 * page; onGetGoodList adds each page, and the scroll listener asks for more at the bottom. The
 * visibility of ll_loading also marks a request in flight, which blocks duplicate page requests,
 * and showError clears it.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.AdTypeValue;
import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.bean.Category;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.presenter.ShopInfoActivityContact;
import com.torvelia.ba.presenter.ShopInfoActivityPresenter;
import com.torvelia.ba.utils.AdTypeValueUtils;
import com.torvelia.ba.viewHolder.TopCategoryViewHolder;
import com.torvelia.ba.viewHolder.commodity.ShopCommodityViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends
		PresenterActivity<ShopInfoActivityContact.Presenter> implements
		RecyclerAdapter.AdapterListener<Category>, ShopInfoActivityContact.View {

	/**
	 * Intent extra key; show() writes it and initArgs reads it back.
	 */
	private final static String KEY_SHOP_ID = "key_shop_id";

	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.im_shop)
	ImageView im_shop;

	@BindView(R.id.tv_shop_name)
	TextView tv_shop_name;

	@BindView(R.id.tv_order_num)
	TextView tv_order_num;

	@BindView(R.id.tv_notice)
	TextView tv_notice;

	@BindView(R.id.xBanner)
	XBanner xBanner;

	private List<Advertisement> banners;

	@BindView(R.id.layout_banner)
	FrameLayout layout_banner;

	@BindView(R.id.top_category_recycler)
	RecyclerView top_category_recycler;

	@BindView(R.id.commodity_recycler)
	RecyclerView commodity_recycler;

	@BindView(R.id.scroll_root)
	NestedScrollView scroll_root;

	@BindView(R.id.ll_loading)
	LinearLayout ll_loading;

	@BindView(R.id.ll_end)
	LinearLayout ll_end;

	private int shopId;

	private Shop mShop;

	List<Category> categories;

	List<Commodity> commodities;

	RecyclerAdapter<Category> topCategoryAdapter;

	RecyclerAdapter<Commodity> commodityAdapter;

	/**
	 * Id of the selected category; it is 0 until onItemClick runs, and the scroll listener loads
	 * nothing while it is 0 or below.
	 */
	private int mCatId;

	/**
	 * mCurrentPage and mTotalPage hold the page number and page count last reported by
	 * onGetGoodList; onItemClick resets them to 0 and 1.
	 */
	private int mCurrentPage;

	private int mTotalPage;

	public static void show(Context context, int shopId) {
		Intent intent = new Intent();
		intent.putExtra(KEY_SHOP_ID, shopId);
		intent.setClass(context, ShopInfoActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_shop_info;
	}

	@Override
	protected boolean initArgs(Bundle bundle) {
		// Bundle.getInt gives 0 when the extra is absent, so a missing id fails the shopId > 0
		// check.
		shopId = bundle.getInt(KEY_SHOP_ID);
		return shopId > 0;
	}

	@OnClick(R.id.im_back)
	void back() {
		finish();
	}

	@Override
	public void initBefore() {
		super.initBefore();
		// The lists are created here so they exist when initWidget hands them to the adapters;
		// later code changes them in place and then calls notifyDataSetChanged.
		categories = new ArrayList<>();
		commodities = new ArrayList<>();
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		top_category_recycler.setLayoutManager(new LinearLayoutManager(
				mContext));
		// Passing this as the adapter listener sends category taps to onItemClick.
		top_category_recycler.setAdapter(topCategoryAdapter = new RecyclerAdapter<Category>(
				this) {
			@Override
			protected ViewHolder<Category> onCreateViewHolder(View root,
					int viewType) {
				return new TopCategoryViewHolder(root);
			}

			@Override
			protected int getItemViewType(int position, Category category) {
				return R.layout.cell_top_category_item;
			}
		});
		topCategoryAdapter.setDataList(categories);

		commodity_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
		commodity_recycler.addItemDecoration(new SpaceItemDecoration(
				(int) getResources().getDimension(R.dimen.len_4)));
		commodity_recycler.setAdapter(commodityAdapter = new RecyclerAdapter<Commodity>() {
			@Override
			protected ViewHolder<Commodity> onCreateViewHolder(View root,
					int viewType) {
				return new ShopCommodityViewHolder(root);
			}

			@Override
			protected int getItemViewType(int position, Commodity commodity) {
				return R.layout.cell_shop_commodity_item;
			}
		});
		commodityAdapter.setDataList(commodities);

		scroll_root
				.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
					// Fires only on a downward scroll that lands exactly at the bottom, since
					// content height minus viewport height is the largest possible scrollY.
					if (scrollY > oldScrollY
							&& scrollY == v.getChildAt(0).getMeasuredHeight()
									- v.getMeasuredHeight()) {
						// A visible loading row means a page request is still pending, so a second
						// one is not sent.
						if (ll_loading.getVisibility() == View.VISIBLE) {
							return;
						}
						if (mCatId <= 0) {
							return;
						}
						if (mCurrentPage < mTotalPage) {
							ll_loading.setVisibility(View.VISIBLE);
							// Sends mCurrentPage, the page number last reported back by
							// onGetGoodList, or 0 right after a category change.
							mPresenter.getGoodList(shopId, mCatId,
									mCurrentPage);
						} else {
							ll_end.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	@Override
	protected void initData() {
		super.initData();
		mPresenter.getShopInfo(shopId);
	}

	@Override
	protected ShopInfoActivityContact.Presenter initPresenter() {
		return new ShopInfoActivityPresenter(this);
	}

	@Override
	public void onGetShopInfo(Shop shop) {
		hideDialogLoading();
		this.mShop = shop;
		tv_title.setText(mShop.getName());
		tv_shop_name.setText(mShop.getName());
		GlideUtil.displayImageCenterCrop(mContext, mShop.getShopImg(), im_shop);
		tv_notice.setText(String.format("公告:%s", mShop.getShopNotice()));
		tv_order_num.setText(String.format("%s人下单", mShop.getOrders()));

		// The banner area is shown only for a non-null, non-empty list; otherwise it is hidden.
		this.banners = mShop.getBanners();
		if (banners != null && banners.size() > 0) {
			layout_banner.setVisibility(View.VISIBLE);
			xBanner.setBannerData(banners);
			xBanner.loadImage((banner, model, view, position) -> GlideUtil
					.displayImageCenterCrop(view.getContext(),
							((Advertisement) model).getImage(),
							(ImageView) view));

			xBanner.setOnItemClickListener((banner, model, view, position) -> {
				// The banner link is parsed into a type and a value: type 1 opens a commodity, 2
				// another shop and 3 an order detail, each using value as the id; any other type
				// does nothing.
				AdTypeValue adTypeValue = AdTypeValueUtils
						.getTypeValue(((Advertisement) model).getLink());
				int value = adTypeValue.getValue();
				switch (adTypeValue.getType()) {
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

		} else {
			layout_banner.setVisibility(View.GONE);
		}

		categories.clear();
		categories.addAll(mShop.getCategories());
		topCategoryAdapter.notifyDataSetChanged();

		// Selects the first category with a null holder, which onItemClick never reads, so the
		// grid starts loading without a tap.
		if (categories.size() > 0) {
			onItemClick(null, categories.get(0));
		}

		// Scrolls back to the top so a newly loaded shop starts at its header.
		scroll_root.scrollTo(0, 0);
	}

	@Override
	public void onGetGoodList(List<Commodity> commodities, int categoryId,
			int currentPage, int totalPage) {
		// Drops results for a category the user has already left, since an earlier request can
		// return after a switch.
		if (categoryId != mCatId) {
			return;
		}
		// Page 1 replaces the grid contents; later pages are added after it.
		if (currentPage == 1) {
			this.commodities.clear();
		}
		this.mCurrentPage = currentPage;
		this.mTotalPage = totalPage;
		ll_loading.setVisibility(View.GONE);
		// Example: with totalPage 3, the end row appears once page 3 arrives, and from then on a
		// bottom scroll only shows it again instead of requesting.
		if (currentPage == totalPage) {
			ll_end.setVisibility(View.VISIBLE);
		} else {
			ll_end.setVisibility(View.GONE);
		}
		this.commodities.addAll(commodities);
		commodityAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(RecyclerAdapter.ViewHolder<Category> holder, Category category) {
		// Only one category stays active: all are cleared before the chosen one is set.
		for (Category c : categories) {
			c.setActive(false);
		}
		category.setActive(true);
		mCatId = category.getId();
		// Starting again at page 0 of 1 drops the paging state of the previous category.
		mCurrentPage = 0;
		mTotalPage = 1;
		topCategoryAdapter.notifyDataSetChanged();
		commodities.clear();
		commodityAdapter.notifyDataSetChanged();

		// The loading row is shown before the request, so the scroll listener cannot fire a
		// duplicate while this one is pending.
		ll_loading.setVisibility(View.VISIBLE);
		mPresenter.getGoodList(shopId, mCatId, mCurrentPage);
	}

	@Override
	public void onItemLongClick(RecyclerAdapter.ViewHolder<Category> holder, Category data) {
	}

	@Override
	public void showError(String str) {
		super.showError(str);
		// Hiding the loading row after a failure lets the next bottom scroll try again.
		ll_loading.setVisibility(View.GONE);
	}

}
