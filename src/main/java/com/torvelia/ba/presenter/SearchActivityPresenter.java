package com.torvelia.ba.presenter;

import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.torvelia.ba.net.NetPagingCallBack;
import com.torvelia.ba.net.SearchNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class SearchActivityPresenter extends BasePresenter<SearchActivityContact.View> implements SearchActivityContact.Presenter {
    public SearchActivityPresenter(SearchActivityContact.View view) {
        super(view);
    }

    @Override
    public void getCommodities(String key, int page) {
        final SearchActivityContact.View view = getView();
        // gPage is the one-based page sent to the server and reported back to the view. For
        // example, page 0 gives gPage 1.
        final int gPage=page+1;
        // start() runs only for the first page, so loading more results runs without it.
        if(gPage==1){
            start();
        }
        SearchNetHelper.getSearchCommodities(getContext(), key, gPage, new NetPagingCallBack<Commodity>() {
            @Override
            protected void onSuccess(List<Commodity> commodityList, int totalPage) {
                view.onGetCommodities(commodityList,gPage,totalPage);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getShops(String key, int page) {
        final SearchActivityContact.View view = getView();
        // Same paging rule as getCommodities: page 2 is sent and reported to the view as 3, and
        // start() runs only when page is 0.
        final int gPage=page+1;
        if(gPage==1){
            start();
        }
        SearchNetHelper.getSearchShops(getContext(), key, gPage, new NetPagingCallBack<Shop>() {
            @Override
            protected void onSuccess(List<Shop> shopList, int totalPage) {
                view.onGetShops(shopList,gPage,totalPage);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
