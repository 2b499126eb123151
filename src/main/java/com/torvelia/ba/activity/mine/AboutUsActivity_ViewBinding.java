/*
 * Binds AboutUsActivity's views. The constructor looks up the version label into the activity's
 * field, then gives the back button and each of the three link rows a debouncing click listener
 * that calls the matching activity method. It keeps those four views so unbind can detach their
 * listeners and drop the references. Each lookup fails with an error naming the field or method
 * when the view is missing from the layout.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Binds the version text and wires the back button and the three link rows.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View imBackView;

  private View layoutIntroduceView;

  private View layoutUserAgreementView;

  private View layoutPrivacyPolicyView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set; the
    // base activity sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_introduce, "method 'introduce'");
    layoutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_agreement, "method 'userAgreement'");
    layoutUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'privacyPolicy'");
    layoutPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.tv_version = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    layoutIntroduceView.setOnClickListener(null);
    layoutIntroduceView = null;
    layoutUserAgreementView.setOnClickListener(null);
    layoutUserAgreementView = null;
    layoutPrivacyPolicyView.setOnClickListener(null);
    layoutPrivacyPolicyView = null;
  }
}
