/*
 * Fills a NewsViewHolder's title, time and content fields with the text views found by id in its
 * item view. unbind sets them back to null and may be called only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be a TextView, or construction
    // fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    // A second call throws, because clearing target on the first call is what this check sees.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
