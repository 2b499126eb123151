/*
 * Butter Knife binding for PoiHolder rows: the constructor finds tv_title and tv_address in the
 * row view and stores them in the holder's fields, and unbind nulls them again, throwing
 * IllegalStateException if called a second time.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class AddressMapSelectActivity$PoiHolder_ViewBinding implements Unbinder {
  private AddressMapSelectActivity.PoiHolder target;

  public AddressMapSelectActivity$PoiHolder_ViewBinding(AddressMapSelectActivity.PoiHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row layout lacks either id, so any layout used for POI
    // rows must contain both tv_title and tv_address.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressMapSelectActivity.PoiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
  }
}
