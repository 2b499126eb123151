/*
 * Looks up the single tv_text1 view for a Text1ViewHolder, throwing if the layout lacks it or it
 * is not a TextView, and releases it on unbind.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class Text1ViewHolder_ViewBinding implements Unbinder {
  private Text1ViewHolder target;

  public Text1ViewHolder_ViewBinding(Text1ViewHolder target, View source) {
    this.target = target;

    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
  }

  @Override
  public void unbind() {
    Text1ViewHolder target = this.target;
    // Rejects a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text1 = null;
  }
}
