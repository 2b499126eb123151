/*
 * Connects SignInActivity's view fields to views found by id and wires two click handlers: the
 * sign-in button to signIn and the back icon to back. The sign-in button is both a field and a
 * click target, so one lookup serves both and is then cast to TextView. unbind clears the fields,
 * detaches both listeners, and throws if it is called twice.
 */
package com.torvelia.ba.activity;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view2131361969;

  private View view2131362339;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.dayRoot = Utils.findRequiredViewAsType(source, R.id.dayRoot, "field 'dayRoot'", GridLayout.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_btn_sign_in, "field 'tv_btn_sign_in' and method 'signIn'");
    target.tv_btn_sign_in = Utils.castView(view, R.id.tv_btn_sign_in, "field 'tv_btn_sign_in'", TextView.class);
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayRoot = null;
    target.tv_point = null;
    target.tv_count = null;
    target.tv_btn_sign_in = null;
    target.tv_explain = null;

    // Both listeners are removed so that neither handler keeps its reference to the cleared
    // activity.
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
