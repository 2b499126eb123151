/*
 * Finds the avatar image and name text of a helper row in the item view, and nulls both in
 * unbind().
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class HelpUserViewHoldler_ViewBinding implements Unbinder {
  private HelpUserViewHoldler target;

  public HelpUserViewHoldler_ViewBinding(HelpUserViewHoldler target, View source) {
    this.target = target;

    // Throws IllegalStateException if im_portrait is absent or not an ImageView; tv_name is
    // checked the same way as a TextView.
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpUserViewHoldler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_portrait = null;
    target.tv_name = null;
  }
}
