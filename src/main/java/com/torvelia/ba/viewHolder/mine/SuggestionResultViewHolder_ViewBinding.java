/*
 * Fills a SuggestionResultViewHolder's title and address fields with the text views found by id in
 * its item view. unbind sets them back to null and may run only once.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SuggestionResultViewHolder_ViewBinding implements Unbinder {
  private SuggestionResultViewHolder target;

  public SuggestionResultViewHolder_ViewBinding(SuggestionResultViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be a TextView, or construction
    // fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionResultViewHolder target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
  }
}
