/*
 * Connects MainActivity's annotated fields and menu click methods to views found in a layout, and
 * releases them again. The constructor looks up each required view by id and assigns it to the
 * matching field. It also keeps the four menu views in fields so that unbind can clear their
 * listeners. unbind nulls every field and listener and may run only once.
 */
package com.torvelia.ba.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

/**
 * Holds the bound activity until unbind clears it; a null target marks bindings that have already
 * been released.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131362147;

  private View view2131362149;

  private View view2131362151;

  private View view2131362152;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted text names
    // the field or method in that error.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", FrameLayout.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.im_home = Utils.findRequiredViewAsType(source, R.id.im_home, "field 'im_home'", ImageView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.im_category = Utils.findRequiredViewAsType(source, R.id.im_category, "field 'im_category'", ImageView.class);
    target.tv_shopping_trolley = Utils.findRequiredViewAsType(source, R.id.tv_shopping_trolley, "field 'tv_shopping_trolley'", TextView.class);
    target.im_shopping_trolley = Utils.findRequiredViewAsType(source, R.id.im_shopping_trolley, "field 'im_shopping_trolley'", ImageView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.im_mine = Utils.findRequiredViewAsType(source, R.id.im_mine, "field 'im_mine'", ImageView.class);
    // Each menu view is kept in its own field so unbind can remove its listener. menu_home goes in
    // view2131362149, menu_category in view2131362147, menu_shopping_trolley in view2131362152 and
    // menu_mine in view2131362151.
    view = Utils.findRequiredView(source, R.id.menu_home, "method 'selectHome'");
    view2131362149 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after a
    // handled click, so rapid taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_category, "method 'selectCategory'");
    view2131362147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_shopping_trolley, "method 'selectShoppingTrolley'");
    view2131362152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShoppingTrolley();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_mine, "method 'selectMine'");
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMine();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.layout_container = null;
    target.tv_home = null;
    target.im_home = null;
    target.tv_category = null;
    target.im_category = null;
    target.tv_shopping_trolley = null;
    target.im_shopping_trolley = null;
    target.tv_card_num = null;
    target.tv_mine = null;
    target.im_mine = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131362149.setOnClickListener(null);
    view2131362149 = null;
    view2131362147.setOnClickListener(null);
    view2131362147 = null;
    view2131362152.setOnClickListener(null);
    view2131362152 = null;
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
  }
}
