/*
 * Connects WebActivity to its layout. The constructor finds the WebView and title TextView and
 * stores them in the activity's fields, and it wires the back view so a click calls back().
 * unbind() nulls those fields and detaches the listener, and it can run only once.
 */
package com.torvelia.ba.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View imBack;

  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view serves as the search root, so the activity's content view has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view's type does not match.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
    imBack = view;
    // This is a debouncing click listener, so rapid repeated taps are filtered before back() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tv_title = null;

    // The listener is cleared so the back view no longer holds the activity through its click
    // handler.
    imBack.setOnClickListener(null);
    imBack = null;
  }
}
