/*
 * Wires SearchActivity's views and handlers from its layout. Each field is looked up as a required
 * view and cast to its type. Clicks on tv_type and im_type go to selectType, clicks on im_search
 * go to search(), and the keyboard action on edit_content goes to the three-argument search. The
 * views that got listeners are kept in fields so unbind can remove those listeners and null the
 * activity's view fields; unbind can run only once.
 */
package com.torvelia.ba.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;
import com.landeto.common.widget.EmptyView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Held only so unbind can detach the listeners set on these views.
     */
    private View view2131362464;
    private View view2131361920;
    private View view2131362008;
    private View view2131362001;

    /**
     * Uses the window's decor view as the root to search, so the content layout must already be
     * set.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'selectType'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        view2131362464 = view;
        // The debouncing listener collapses rapid repeat clicks into one, so a quick double tap
        // calls selectType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_content, "field 'edit_content' and method 'search'");
        target.edit_content = Utils.castView(view, R.id.edit_content, "field 'edit_content'", EditText.class);
        view2131361920 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.search(v, actionId, event);
            }
        });
        target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", NestedScrollView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
        // im_type is bound only for its click and gets no field.
        view = Utils.findRequiredView(source, R.id.im_type, "method 'selectType'");
        view2131362008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_search, "method 'search'");
        view2131362001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails fast instead of clearing state twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_type = null;
        target.edit_content = null;
        target.scroll_root = null;
        target.recycler = null;
        target.emptyView = null;
        target.ll_loading = null;
        target.ll_end = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        view2131362464.setOnClickListener(null);
        view2131362464 = null;
        ((TextView) view2131361920).setOnEditorActionListener(null);
        view2131361920 = null;
        view2131362008.setOnClickListener(null);
        view2131362008 = null;
        view2131362001.setOnClickListener(null);
        view2131362001 = null;

    }
}
