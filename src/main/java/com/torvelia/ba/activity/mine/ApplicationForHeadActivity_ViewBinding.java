/*
 * Wires ApplicationForHeadActivity to its layout. The constructor looks up each view by id,
 * assigns it to the activity's field and attaches debounced click listeners that call takePhoto,
 * submit, back and showHelpInfo. Each view that gets a listener is also kept in one of the view
 * fields so unbind can detach it later. unbind clears the activity's fields and listeners and may
 * run only once per binding. Binding must happen after the layout is inflated, since
 * findRequiredView throws if an id is not found.
 */
package com.torvelia.ba.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ApplicationForHeadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null check is how a repeated unbind is detected.
   */
  private ApplicationForHeadActivity target;

  /**
   * Holds the front-of-card frame so unbind can remove its listener. The other view fields hold
   * the reverse frame, the submit button, the back icon and the help icon, in that order.
   */
  private View view2131362100;

  private View view2131362101;

  private View view2131362340;

  private View view2131361969;

  private View view2131361975;

  /**
   * Binds against the window's decor view, so it finds views only once the activity's content has
   * been set.
   */
  public ApplicationForHeadActivity_ViewBinding(ApplicationForHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationForHeadActivity_ViewBinding(final ApplicationForHeadActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view is both assigned to a field and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.layout_root_front_of_id_card, "field 'layout_root_front_of_id_card' and method 'takePhoto'");
    target.layout_root_front_of_id_card = Utils.castView(view, R.id.layout_root_front_of_id_card, "field 'layout_root_front_of_id_card'", FrameLayout.class);
    view2131362100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam passes the clicked view in as the FrameLayout argument, which is how takePhoto
        // learns which side was tapped and stores it as target.
        target.takePhoto(Utils.castParam(p0, "doClick", 0, "takePhoto", 0, FrameLayout.class));
      }
    });
    target.im_front_of_id_card = Utils.findRequiredViewAsType(source, R.id.im_front_of_id_card, "field 'im_front_of_id_card'", ImageView.class);
    target.layout_front_of_id_card = Utils.findRequiredViewAsType(source, R.id.layout_front_of_id_card, "field 'layout_front_of_id_card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_root_reverse_side_of_id_card, "field 'layout_root_reverse_side_of_id_card' and method 'takePhoto'");
    target.layout_root_reverse_side_of_id_card = Utils.castView(view, R.id.layout_root_reverse_side_of_id_card, "field 'layout_root_reverse_side_of_id_card'", FrameLayout.class);
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(Utils.castParam(p0, "doClick", 0, "takePhoto", 0, FrameLayout.class));
      }
    });
    target.im_reverse_side_of_id_card = Utils.findRequiredViewAsType(source, R.id.im_reverse_side_of_id_card, "field 'im_reverse_side_of_id_card'", ImageView.class);
    target.layout_reverse_side_of_id_card = Utils.findRequiredViewAsType(source, R.id.layout_reverse_side_of_id_card, "field 'layout_reverse_side_of_id_card'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'tv_btn_submit' and method 'submit'");
    target.tv_btn_submit = Utils.castView(view, R.id.tv_btn_submit, "field 'tv_btn_submit'", TextView.class);
    view2131362340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a quick double tap calls submit once.
        target.submit();
      }
    });
    // back and showHelpInfo have only handlers, so these views are stored just for unbind and are
    // not assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_btn_help_info, "method 'showHelpInfo'");
    view2131361975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelpInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationForHeadActivity target = this.target;
    // Throwing here stops a second call from running the listener removals on view fields the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root_front_of_id_card = null;
    target.im_front_of_id_card = null;
    target.layout_front_of_id_card = null;
    target.layout_root_reverse_side_of_id_card = null;
    target.im_reverse_side_of_id_card = null;
    target.layout_reverse_side_of_id_card = null;
    target.edit_name = null;
    target.edit_address = null;
    target.tv_memo = null;
    target.tv_btn_submit = null;

    // Removing the listeners drops each view's reference to the handlers that hold the activity.
    view2131362100.setOnClickListener(null);
    view2131362100 = null;
    view2131362101.setOnClickListener(null);
    view2131362101 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361975.setOnClickListener(null);
    view2131361975 = null;
  }
}
