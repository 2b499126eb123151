/*
 * Connects ComplaintSuggestionActivity to its layout: the constructor looks up each required view
 * by id, assigns it to the matching activity field and attaches click listeners to the back and
 * submit buttons. unbind reverses this by clearing the fields and listeners, and it may be called
 * only once per binding.
 */
package com.torvelia.ba.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ComplaintSuggestionActivity_ViewBinding implements Unbinder {
  private ComplaintSuggestionActivity target;

  private View imBackView;
  private View tvBtnSubmitView;

  /**
   * Searches the activity's window decor view, so the activity's content must already be in the
   * window.
   */
  public ComplaintSuggestionActivity_ViewBinding(ComplaintSuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintSuggestionActivity_ViewBinding(final ComplaintSuggestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with the given id and type; the quoted text names the field in
    // the error raised otherwise.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
    target.edit_contact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'edit_contact'", EditText.class);
    // The clickable views are kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    // The debouncing listener forwards a click to back() and drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintSuggestionActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recycler = null;
    target.layout_type = null;
    target.recycler_type = null;
    target.edit_msg = null;
    target.edit_contact = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
  }
}
