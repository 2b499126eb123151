/*
 * Connects SplashActivity's image field to its view and sends taps on the image to showInfo, using
 * one lookup for both. unbind clears the field, detaches the listener, and throws if it runs a
 * second time.
 */
package com.torvelia.ba.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * The image view is kept so that unbind can remove its click listener.
   */
  private View view2131362006;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_splash, "field 'im_splash' and method 'showInfo'");
    target.im_splash = Utils.castView(view, R.id.im_splash, "field 'im_splash'", ImageView.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_splash = null;

    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
