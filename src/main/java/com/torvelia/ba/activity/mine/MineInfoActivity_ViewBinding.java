/*
 * Connects a MineInfoActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to five more views,
 * which call the activity's back, portrait, name, sex and birthday handlers. Each clicked view is
 * kept in its own field so unbind can detach its listener later. unbind clears the activity's
 * fields and the listeners, and a second call throws.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View view7f0a00b1;

  private View view7f0a012d;

  private View view7f0a0120;

  private View view7f0a013c;

  private View view7f0a00fa;

  /**
   * Uses the activity's window decor view as the root, so every lookup searches the whole window.
   * The window must already hold the content layout, or the required lookups fail.
   */
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // message names the field from the description string, so a layout change shows up here at
    // bind time.
    target.cim_portrait = Utils.findRequiredViewAsType(source, R.id.cim_portrait, "field 'cim_portrait'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view7f0a00b1 = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread runs its posted re-enable, so a quick double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_portrait, "method 'selectPortrait'");
    view7f0a012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPortrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'editUserName'");
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'selectSex'");
    view7f0a013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'selectBirthday'");
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthday();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled before the cleanup below. The null
    // check makes a second unbind throw instead of failing on view fields that are already
    // cleared.
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cim_portrait = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;

    // Removing each listener drops the activity reference held by its anonymous class, so these
    // views no longer call into the cleared activity.
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a013c.setOnClickListener(null);
    view7f0a013c = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
