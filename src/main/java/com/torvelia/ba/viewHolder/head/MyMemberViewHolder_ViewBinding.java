/*
 * Binds MyMemberViewHolder's portrait image and its name and phone labels from source by id, and
 * nulls them on unbind.
 */
package com.torvelia.ba.viewHolder.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class MyMemberViewHolder_ViewBinding implements Unbinder {
  private MyMemberViewHolder target;

  public MyMemberViewHolder_ViewBinding(MyMemberViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or not of the requested class, and the message
    // names the field.
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.im_portrait = null;
    target.tv_name = null;
    target.tv_phone = null;
  }
}
