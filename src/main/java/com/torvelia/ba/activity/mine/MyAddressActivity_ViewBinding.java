/*
 * Binds MyAddressActivity's recycler field and attaches debounced click listeners that call back
 * and add on the activity. Both clickable views are kept in fields so unbind can detach their
 * listeners and clear the recycler field. A second unbind throws IllegalStateException.
 */
package com.torvelia.ba.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View view7f0a00b1;

  private View view7f0a00af;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id or the view is not a RecyclerView.
    // The message names the recycler field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add, "method 'add'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // Nulling target marks this binder as used up, which is what makes repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
