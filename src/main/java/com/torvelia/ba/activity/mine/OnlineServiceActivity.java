/*
 * Sets up a screen with a vertical list for Message items, spaced by a dimension resource, plus a
 * back button that finishes the activity. No data is loaded into the adapter in this code.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Message;
import com.landeto.common.app.Activity;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

public class OnlineServiceActivity extends Activity {

  @BindView(R.id.recycler) RecyclerView recycler;
  RecyclerAdapter<Message> adapter;

  /**
   * Starts the screen from any Context; no extras are put on the intent.
   */
  public static void show(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, OnlineServiceActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    recycler.setLayoutManager(new LinearLayoutManager(mContext));
    // getDimension returns pixels as a float, and the cast truncates it, e.g. 16.5 becomes 16.
    recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) (getResources().getDimension(R.dimen.len_8))));
    recycler.setAdapter(adapter = new RecyclerAdapter<Message>() {
      @Override protected ViewHolder<Message> onCreateViewHolder(View root, int viewType) {
        return null;
      }

      @Override protected int getItemViewType(int position, Message message) {
        if (message.getType() == 1) {
          return 0;
        }
        return 0;
      }
    });
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_online_service;
  }

  @OnClick(R.id.im_back)
  void back() {
    finish();
  }
}
