/*
 * Loads news one page at a time through NewsNetHelper. It requests page + 1 and returns that
 * number, along with the server's max, to the view.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.News;
import com.torvelia.ba.net.NetPagingCallBack;
import com.torvelia.ba.net.NewsNetHelper;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class NewsActivityPresenter extends BasePresenter<NewsActivityContact.View> implements NewsActivityContact.Presenter {

    public NewsActivityPresenter(NewsActivityContact.View view) {
        super(view);
    }

    @Override
    public void getNews(int page) {
        final NewsActivityContact.View view = getView();
        // start() runs only for page 0, the first load; later pages such as page 2 skip it.
        if (page == 0) {
            start();
        }
        // Page 0 becomes request page 1 and the view receives 1. If the view passes that number
        // back, the next call requests page 2.
        final int gPage = page + 1;
        NewsNetHelper.getNews(getContext(), -1, gPage, new NetPagingCallBack<News>() {
            @Override
            protected void onSuccess(List<News> data, int max) {
                view.onGetNews(data, gPage, max);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
