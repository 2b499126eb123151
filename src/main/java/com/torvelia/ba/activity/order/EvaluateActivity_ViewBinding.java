/*
 * Binds an EvaluateActivity's views by id and routes three taps (the anonymity row, back and
 * submit) to its check, back and submit methods. The constructor fills the activity's fields and
 * keeps the three clicked views. unbind later uses them to clear the fields and detach the
 * listeners, and it rejects a second call.
 */
package com.torvelia.ba.activity.order;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Views holding a click listener, kept so unbind can remove it; im_back and tv_btn_submit have
   * no field in the activity.
   */
  private View layoutIsAnonymousView;
  private View imBackView;
  private View tvBtnSubmitView;

  /**
   * Searches the whole window through the decor view, so the layout must be set before this runs.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view has another
    // class, so layout mismatches show up during binding rather than at first use.
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", CircleImageView.class);
    target.tv_delivery_user = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tv_delivery_user'", TextView.class);
    target.rating_bar_score = Utils.findRequiredViewAsType(source, R.id.rating_bar_score, "field 'rating_bar_score'", RatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.rating_bar_rank = Utils.findRequiredViewAsType(source, R.id.rating_bar_rank, "field 'rating_bar_rank'", AppCompatRatingBar.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // layout_is_anonymous is both a field and the click source for check, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.layout_is_anonymous, "field 'layout_is_anonymous' and method 'check'");
    target.layout_is_anonymous = Utils.castView(view, R.id.layout_is_anonymous, "field 'layout_is_anonymous'", LinearLayout.class);
    layoutIsAnonymousView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables it, so a
    // burst of taps does not flip the checkbox several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    target.cb_is_anonymous = Utils.findRequiredViewAsType(source, R.id.cb_is_anonymous, "field 'cb_is_anonymous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
    tvBtnSubmitView = view;
    // Debouncing here likewise keeps a burst of taps from calling submit more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Nulling target before clearing the fields turns any second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_portrait = null;
    target.tv_delivery_user = null;
    target.rating_bar_score = null;
    target.tv_score = null;
    target.rating_bar_rank = null;
    target.edit_content = null;
    target.layout_is_anonymous = null;
    target.cb_is_anonymous = null;

    // Each listener captures the activity, so removing them stops the views from holding it.
    layoutIsAnonymousView.setOnClickListener(null);
    layoutIsAnonymousView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
  }
}
