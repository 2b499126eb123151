/*
 * Contract for the paged news list: getNews asks for a page, and onGetNews returns the items with
 * the page number and the paging total.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.News;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface NewsActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetNews(List<News> news, int page, int totalPage);
    }

    interface Presenter extends BaseContract.Presenter {

        void getNews(int page);
    }
}
