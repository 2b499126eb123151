/*
 * Binds SetUpActivity to its layout. Three fields (switch_notifications, tv_cache, tv_version)
 * receive their views, and seven views get debouncing click listeners that call
 * openOrCloseNotification, back, cleanCache, checkUpApp, showComplaintSuggestion, showAboutUs and
 * logout. Each clickable view is kept in its own field so unbind can remove its listener after
 * clearing the target's fields. The binding must exist before use and be unbound once; a second
 * unbind throws IllegalStateException.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View view2131231269;
  private View view2131230858;
  private View view2131231243;
  private View view2131231247;
  private View view2131231262;
  private View view2131231254;
  private View view2131231292;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the activity window's decor view as root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_notifications, "field 'switch_notifications' and method 'openOrCloseNotification'");
    // The switch's handler runs from a click listener, not a checked-change listener. Only taps
    // call openOrCloseNotification; changing the checked state in code does not.
    target.switch_notifications = Utils.castView(view, R.id.switch_notifications, "field 'switch_notifications'", CompoundButton.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrCloseNotification();
      }
    });
    // These two text views are bound without listeners; taps go to layout_cache and layout_version
    // instead.
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The whole layout_cache view, not tv_cache, calls cleanCache.
    view = Utils.findRequiredView(source, R.id.layout_cache, "method 'cleanCache'");
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanCache();
      }
    });
    // Taps on layout_version call checkUpApp.
    view = Utils.findRequiredView(source, R.id.layout_version, "method 'checkUpApp'");
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpApp();
      }
    });
    // Taps on layout_complaint_suggestion call showComplaintSuggestion.
    view = Utils.findRequiredView(source, R.id.layout_complaint_suggestion, "method 'showComplaintSuggestion'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComplaintSuggestion();
      }
    });
    // Taps on layout_about_us call showAboutUs.
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'showAboutUs'");
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutUs();
      }
    });
    // Logout is the last listener bound; a missing id anywhere above throws before this point is
    // reached.
    view = Utils.findRequiredView(source, R.id.tv_btn_logout, "method 'logout'");
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first; then each listener is detached and its view reference
    // dropped.
    target.switch_notifications = null;
    target.tv_cache = null;
    target.tv_version = null;

    // Detaching every listener lets no later tap reach the activity after unbind.
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
  }
}
