/*
 * Butter Knife binding for AddressMapSelectActivity: the constructor looks up six views by id and
 * stores them in the activity's fields, then attaches debounced click listeners to im_back and
 * layout_location that call back() and selectCity(). unbind reverses this by nulling the fields
 * and detaching both listeners. It may run once, since a second call finds target null and throws.
 */
package com.torvelia.ba.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.torvelia.ba.R;

public class AddressMapSelectActivity_ViewBinding implements Unbinder {
  private AddressMapSelectActivity target;

  private View backView;

  private View locationView;

  /**
   * This form binds against the window's decor view, so the activity's content view must already
   * be set.
   */
  public AddressMapSelectActivity_ViewBinding(AddressMapSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMapSelectActivity_ViewBinding(final AddressMapSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.im_location = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'im_location'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.edit_key = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'edit_key'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.poi_recycler = Utils.findRequiredViewAsType(source, R.id.poi_recycler, "field 'poi_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'selectCity'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectCity();
      }
    });
  }

  @Override
  public void unbind() {
    AddressMapSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.im_location = null;
    target.mMapView = null;
    target.edit_key = null;
    target.recycler = null;
    target.poi_recycler = null;

    // The listeners are detached from the kept views, so those views stop referring to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
