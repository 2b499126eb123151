/*
 * Wires EditNameActivity's name field and its back and submit clicks to views under a source view,
 * and clears them in unbind. The single-argument constructor binds against the window's decor
 * view. Each required lookup fails immediately when an id is absent or the view has another type.
 * Both click views are kept in fields so unbind can remove their listeners, and a second unbind
 * throws IllegalStateException.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View view2131361969;

  private View view2131362449;

  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.edit_userName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'edit_userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131362449 = view;
    // Submit clicks pass through the debouncing listener before reaching submit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled before the listeners are removed; the target was captured locally, so
    // these assignments still reach it.
    target.edit_userName = null;

    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131362449.setOnClickListener(null);
    view2131362449 = null;
  }
}
