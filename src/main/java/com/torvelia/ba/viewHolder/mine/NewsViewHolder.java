/*
 * Shows a News item in a list row. onBind copies its title, add time and content unchanged into
 * three bound text views, with no formatting.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.News;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * One message: title, time and text.
 */
public class NewsViewHolder extends RecyclerAdapter.ViewHolder<News> {
    /**
     * NewsViewHolder_ViewBinding assigns these fields by id and sets them back to null on unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public NewsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(News news) {
        tv_title.setText(news.getTitle());
        tv_time.setText(news.getAddTime());
        tv_content.setText(news.getContent());
    }
}
