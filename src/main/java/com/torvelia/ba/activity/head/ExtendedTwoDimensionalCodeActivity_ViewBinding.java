/*
 * Connects ExtendedTwoDimensionalCodeActivity's image and text views and three clickable views
 * through ButterKnife. The constructor stores im_code and tv_invite in the activity and gives
 * im_back, layout_to_friend and layout_to_circle_of_friends debouncing listeners that call back,
 * share0 and share1. unbind nulls the fields, detaches the listeners and throws on a second call.
 */
package com.torvelia.ba.activity.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ExtendedTwoDimensionalCodeActivity_ViewBinding implements Unbinder {
  private ExtendedTwoDimensionalCodeActivity target;

  private View imBackView;
  private View layoutToFriendView;
  private View layoutToCircleOfFriendsView;

  public ExtendedTwoDimensionalCodeActivity_ViewBinding(ExtendedTwoDimensionalCodeActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExtendedTwoDimensionalCodeActivity_ViewBinding(final ExtendedTwoDimensionalCodeActivity target,
      View source) {
    this.target = target;

    // Throws if im_code is not found or is not an ImageView.
    target.im_code = Utils.findRequiredViewAsType(source, R.id.im_code, "field 'im_code'", ImageView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_to_friend, "method 'share0'");
    layoutToFriendView = view;
    // The debouncing listener ignores a second tap right after the first, so a quick double tap
    // calls share0 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share0();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_to_circle_of_friends, "method 'share1'");
    layoutToCircleOfFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share1();
      }
    });
  }

  @Override
  public void unbind() {
    ExtendedTwoDimensionalCodeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_code = null;
    target.tv_invite = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    // Detaching each listener drops its reference to the activity from the view.
    layoutToFriendView.setOnClickListener(null);
    layoutToFriendView = null;
    layoutToCircleOfFriendsView.setOnClickListener(null);
    layoutToCircleOfFriendsView = null;
  }
}
