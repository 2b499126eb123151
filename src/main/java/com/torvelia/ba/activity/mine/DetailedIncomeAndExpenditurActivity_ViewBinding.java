/*
 * Connects DetailedIncomeAndExpenditurActivity to its layout: the constructor finds each required
 * view by id, assigns it to the activity's fields and routes back-button clicks to back(). unbind
 * clears those fields and the listener.
 */
package com.torvelia.ba.activity.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class DetailedIncomeAndExpenditurActivity_ViewBinding implements Unbinder {
  private DetailedIncomeAndExpenditurActivity target;

  private View imBackView;

  /**
   * Uses the window decor view as the search root, so the activity's content must already be set.
   */
  public DetailedIncomeAndExpenditurActivity_ViewBinding(DetailedIncomeAndExpenditurActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailedIncomeAndExpenditurActivity_ViewBinding(final DetailedIncomeAndExpenditurActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or of another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    // The debouncing listener forwards clicks to back() and ignores ones that come too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DetailedIncomeAndExpenditurActivity target = this.target;
    // Unbinding twice fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.scroll_root = null;
    target.ll_loading = null;
    target.ll_end = null;

    // The back view was stored so its listener can be removed here.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
