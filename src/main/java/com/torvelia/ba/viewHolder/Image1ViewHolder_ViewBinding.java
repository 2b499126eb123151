/*
 * Binds the single image of a detail-image row from the item view and releases it in unbind().
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class Image1ViewHolder_ViewBinding implements Unbinder {
  private Image1ViewHolder target;

  public Image1ViewHolder_ViewBinding(Image1ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if im_image is missing or isn't an ImageView.
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    Image1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
  }
}
