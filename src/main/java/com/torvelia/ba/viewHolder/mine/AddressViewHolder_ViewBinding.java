/*
 * Attaches AddressViewHolder's fields and click handlers to the item views. The set-default and
 * delete buttons are stored in fields and wired to setDefault and del. The edit icon has no field
 * and only triggers edit. Each listener is a debouncing listener that calls the holder method, and
 * every clicked view is remembered so unbind can detach its listener.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View btnDefaultView;

  private View btnDelView;

  private View imEditView;

  public AddressViewHolder_ViewBinding(final AddressViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    // One lookup serves both the field and the listener, so castView checks the TextView type on
    // that same view instance.
    view = Utils.findRequiredView(source, R.id.tv_btn_default, "field 'tv_btn_default' and method 'setDefault'");
    target.tv_btn_default = Utils.castView(view, R.id.tv_btn_default, "field 'tv_btn_default'", TextView.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDefault();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_tel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tv_user_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_del, "field 'tv_btn_del' and method 'del'");
    target.tv_btn_del = Utils.castView(view, R.id.tv_btn_del, "field 'tv_btn_del'", TextView.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    // im_edit has no field in the holder; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.im_edit, "method 'edit'");
    imEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  public void unbind() {
    AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_default = null;
    target.tv_btn_default = null;
    target.tv_address = null;
    target.tv_user_name = null;
    target.tv_user_tel = null;
    target.tv_btn_del = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the holder reachable.
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    imEditView.setOnClickListener(null);
    imEditView = null;
  }
}
