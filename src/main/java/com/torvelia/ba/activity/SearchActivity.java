/*
 * Searches either shops or commodities by keyword and pages the results into one RecyclerView. The
 * user picks the kind in a SelectDialog, which sets type. search() then resets paging and asks the
 * presenter for the first page, and the presenter answers through onGetShops or onGetCommodities,
 * which replace or append to the backing list and store currentPage and totalPage. Scrolling the
 * NestedScrollView to its bottom asks for more using whichever adapter is attached. ll_loading
 * doubles as the flag that a request is in flight until a result or showError hides it.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.RechargeActivity;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.SelectItem;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.presenter.SearchActivityContact;
import com.torvelia.ba.presenter.SearchActivityPresenter;
import com.torvelia.ba.viewHolder.SearchCommodityViewHolder;
import com.torvelia.ba.viewHolder.SearchShopViewHolder;
import com.torvelia.ba.viewHolder.Text1ViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.dialog.SelectDialog;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends PresenterActivity<SearchActivityContact.Presenter> implements SearchActivityContact.View {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.edit_content)
    EditText edit_content;

    @BindView(R.id.scroll_root)
    NestedScrollView scroll_root;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Both adapters are built once in initWidget; whichever one is attached to recycler decides
     * what kind of result a scroll-triggered load asks for.
     */
    private RecyclerAdapter<Shop> shopAdapter;
    private RecyclerAdapter<Commodity> commodityAdapter;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;

    /**
     * Built on the first type click and reused after that.
     */
    private SelectDialog selectDialog;
    private List<Shop> shops = new ArrayList<>();
    private List<Commodity> commodities = new ArrayList<>();
    /**
     * Kind to search next: 1 for shops (the default) and 0 for commodities, as set by the dialog
     * items. A change takes effect only on the next search().
     */
    private int type = 1;
    /**
     * Last keyword actually searched; scroll loads reuse it even if the text box has been edited
     * since.
     */
    private String keyword;
    /**
     * search() resets these to 0 and 1 so the bottom-of-scroll check sees 0 < 1 and treats a new
     * search as having more pages until a response says otherwise.
     */
    private int currentPage = 0;
    private int totalPage = 1;

    /**
     * Plain launch with no extras, so the screen opens with no search run.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The shop adapter is attached first, so the shops list is what shows before any search.
        recycler.setAdapter(shopAdapter = new RecyclerAdapter<Shop>() {
            @Override
            protected ViewHolder<Shop> onCreateViewHolder(View view, int viewType) {
                return new SearchShopViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, Shop shop) {
                return R.layout.cell_search_shop_item;
            }
        });
        shopAdapter.setDataList(shops);
        shopAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<Shop>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Shop> holder, Shop shop) {
                super.onItemClick(holder, shop);
                ShopInfoActivity.show(mContext, shop.getId());
            }
        });

        commodityAdapter = new RecyclerAdapter<Commodity>() {
            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View view, int viewType) {
                return new SearchCommodityViewHolder(view);
            }

            @Override
            protected int getItemViewType(int position, Commodity commodity) {
                return R.layout.cell_search_commodity_item;
            }
        };
        commodityAdapter.setDataList(commodities);
        commodityAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<Commodity>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Commodity> holder, Commodity commodity) {
                super.onItemClick(holder, commodity);
                CommodityInfoActivity.show(mContext, commodity.getId());
            }
        });

        // Load the next page once scrolled down to the bottom
        scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Reacts only to downward scrolls that land exactly on the bottom: with a content
            // height of 2400 and a viewport of 1800, only scrollY 600 passes.
            if (scrollY > oldScrollY) {
                if (scrollY != (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    return;
                }
                // A visible footer spinner means a request is still pending, so further bottom
                // hits are ignored until a response or showError hides it.
                if (ll_loading.getVisibility() == View.VISIBLE) {
                    return;
                }
                // With pages left, the spinner is shown and a load follows. Once currentPage
                // reaches totalPage, e.g. 3 of 3, the end marker is shown instead and nothing is
                // requested.
                if (currentPage < totalPage) {
                    ll_loading.setVisibility(View.VISIBLE);
                } else {
                    ll_loading.setVisibility(View.GONE);
                    ll_end.setVisibility(View.VISIBLE);
                    return;
                }
                // The attached adapter, not the type field, chooses the request, so changing the
                // type without searching keeps paging the list already shown.
                if (recycler.getAdapter() == commodityAdapter) {
                    mPresenter.getCommodities(keyword, currentPage);
                } else {
                    mPresenter.getShops(keyword, currentPage);
                }
            }
        });

        // Ties the empty-state view to the list; the result callbacks later switch it with ok() or
        // error().
        emptyView.setView(recycler);
    }

    /**
     * Both the label and its icon open the type chooser, anchored at whichever view was clicked.
     */
    @OnClick({R.id.tv_type, R.id.im_type})
    void selectType(View view) {
        if (selectDialog == null) {
            RecyclerAdapter<SelectItem> adapter = new RecyclerAdapter<SelectItem>(new RecyclerAdapter.AdapterListenerImpl<SelectItem>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem item) {
                    super.onItemClick(holder, item);
                    // The item value is cast to Integer, so every SelectItem here must carry one;
                    // the values 1 and 0 added below match the type check in search().
                    type = (Integer) item.getValue();
                    tv_type.setText(item.getTitle());
                    selectDialog.dismiss();
                }
            }) {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View view, int viewType) {
                    return new Text1ViewHolder(view);
                }

                @Override
                protected int getItemViewType(int position, SelectItem item) {
                    return R.layout.cell_text_1;
                }
            };
            List<SelectItem> list = new ArrayList<>();
            list.add(new SelectItem("店铺", 1));
            list.add(new SelectItem("商品", 0));
            adapter.setDataList(list);
            selectDialog = new SelectDialog(mContext, adapter);
        }
        selectDialog.show(view);
    }

    /**
     * An empty box shows an error and leaves the previous keyword and results untouched. Otherwise
     * paging is reset, the matching list is cleared and its adapter attached, and then the first
     * page is requested with page 0.
     */
    @OnClick({R.id.im_search})
    void search() {
        String text = edit_content.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showError("请输入关键字");
            return;
        }
        keyword = text;
        currentPage = 0;
        totalPage = 1;

        if (type == 0) {
            // commodities is the list handed to commodityAdapter in initWidget.
            commodities.clear();
            recycler.setAdapter(commodityAdapter);
            mPresenter.getCommodities(keyword, currentPage);
        } else {
            shops.clear();
            recycler.setAdapter(shopAdapter);
            mPresenter.getShops(keyword, currentPage);
        }

    }


    /**
     * Only the keyboard search action is consumed (returns true) after calling
     * RechargeActivity.HideKeyboard and search(); other actions return false and keep their
     * default handling.
     */
    @OnEditorAction(R.id.edit_content)
    boolean search(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            RechargeActivity.HideKeyboard(v);
            search();
            return true;
        }
        return false;
    }


    @Override
    public void onGetCommodities(List<Commodity> list, int currentPage, int totalPage) {
        // Hides both the dialog loader and the footer spinner, which also clears the scroll guard.
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        // Page 1 replaces the list, and any other page appends.
        if (currentPage == 1) {
            commodities.clear();
        }
        // The stored page numbers drive the next scroll check; e.g. currentPage 2 with totalPage 5
        // lets another load go out.
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        commodities.addAll(list);
        commodityAdapter.notifyDataSetChanged();
        // The empty state depends on the whole accumulated list, so an empty later page still
        // shows ok while earlier items remain.
        if (commodityAdapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }

    /**
     * Same flow as onGetCommodities, applied to the shop list and shop adapter.
     */
    @Override
    public void onGetShops(List<Shop> list, int currentPage, int totalPage) {
        hideDialogLoading();
        ll_loading.setVisibility(View.GONE);
        if (currentPage == 1) {
            shops.clear();
        }
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        shops.addAll(list);
        shopAdapter.notifyDataSetChanged();
        if (shopAdapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }

    /**
     * Hiding the footer spinner here lets a bottom scroll retry after a failed load; search() also
     * routes its empty-keyword message through this method.
     */
    @Override
    public void showError(String str) {
        super.showError(str);
        ll_loading.setVisibility(View.GONE);

    }

    @Override
    protected SearchActivityContact.Presenter initPresenter() {
        return new SearchActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }
}
