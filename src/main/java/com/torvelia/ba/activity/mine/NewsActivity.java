/*
 * Shows a paged list of news items and loads more as the user scrolls to the bottom of a
 * NestedScrollView. initData resets the paging counters and asks the presenter for the first page.
 * onGetNews records the page and total it receives, then either replaces or extends the list.
 * ll_loading serves as the in-flight flag that blocks duplicate requests while a page loads, and
 * showError clears it so scrolling can retry. ll_end and the empty view are updated after every
 * result.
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
import com.torvelia.ba.bean.News;
import com.torvelia.ba.presenter.mine.NewsActivityContact;
import com.torvelia.ba.presenter.mine.NewsActivityPresenter;
import com.torvelia.ba.viewHolder.mine.NewsViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends PresenterActivity<NewsActivityContact.Presenter>
    implements NewsActivityContact.View {

  @BindView(R.id.recycler) RecyclerView recycler;
  @BindView(R.id.emptyView) EmptyView emptyView;
  @BindView(R.id.scroll_root) NestedScrollView scroll_root;
  @BindView(R.id.ll_loading) LinearLayout ll_loading;
  @BindView(R.id.ll_end) LinearLayout ll_end;
  /**
   * Handed to the adapter in initWidget and then changed in place by onGetNews, which relies on
   * notifyDataSetChanged to refresh the rows.
   */
  List<News> list = new ArrayList<>();
  /**
   * currentPage starts at 0 and totalPage at 1, so the scroll check passes (0 < 1) before any page
   * has loaded.
   */
  private int currentPage = 0, totalPage = 1;

  RecyclerAdapter<News> adapter;

  public static void show(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, NewsActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    recycler.setLayoutManager(new LinearLayoutManager(mContext));
    recycler.setAdapter(adapter = new RecyclerAdapter<News>() {
      @Override protected ViewHolder<News> onCreateViewHolder(View root, int viewType) {
        return new NewsViewHolder(root);
      }

      @Override protected int getItemViewType(int position, News news) {
        return R.layout.cell_news_item;
      }
    });
    adapter.setDataList(list);
    // Links the empty view to the recycler. onGetNews later calls ok or error on it, depending on
    // whether any items exist.
    emptyView.setView(recycler);
    // Only downward scrolls count. The bottom is reached when scroll Y equals child height minus
    // viewport height, e.g. 2000 - 800 = 1200.
    scroll_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      if (scrollY > oldScrollY) {
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
          // A visible loading footer means a request is still pending, so reaching the bottom
          // again in the meantime does nothing.
          if (ll_loading.getVisibility() == View.VISIBLE) {
            return;
          }
          // Asks the presenter with the current page number. For example, with currentPage 2 and
          // totalPage 3 a request is sent. Once currentPage reaches totalPage, bottom scrolls stop
          // sending requests.
          if (currentPage < totalPage) {
            ll_loading.setVisibility(View.VISIBLE);
            mPresenter.getNews(currentPage);
          }
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Resets paging so a reload starts again from the first page.
    currentPage = 0;
    totalPage = 1;
    mPresenter.getNews(currentPage);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_news;
  }

  @OnClick(R.id.im_back)
  void back() {
    finish();
  }

  @Override protected NewsActivityContact.Presenter initPresenter() {
    return new NewsActivityPresenter(this);
  }

  @Override
  public void showError(String str) {
    super.showError(str);
    // Hiding the footer clears the in-flight flag that the scroll listener checks, so the next
    // bottom scroll can retry.
    ll_loading.setVisibility(View.GONE);
  }

  @Override
  public void onGetNews(List<News> newsList, int page, int total) {
    hideDialogLoading();
    ll_loading.setVisibility(View.GONE);
    // page == 1 marks the first page, which replaces the list. Later pages are appended.
    if (page == 1) {
      this.list.clear();
    }
    currentPage = page;
    totalPage = total;
    this.list.addAll(newsList);
    adapter.notifyDataSetChanged();
    // Example: page 3 of a total of 3, with items, shows ll_end, while page 1 of 3 hides it. An
    // empty result after page 1 has cleared the list shows the empty view's error state instead
    // and leaves ll_end as it was.
    if (adapter.getItemCount() > 0) {
      emptyView.ok();
      if (currentPage >= totalPage) {
        ll_end.setVisibility(View.VISIBLE);
      } else {
        ll_end.setVisibility(View.GONE);
      }
    } else {
      emptyView.error(null);
    }
  }
}
