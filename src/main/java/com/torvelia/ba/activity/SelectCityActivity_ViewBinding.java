/*
 * Binds SelectCityActivity's three header labels, three lists and submit button by id. Clicks on
 * submit go to selectOk and clicks on im_back go to back. unbind later clears those fields and
 * removes both listeners, and it can run only once.
 */
package com.torvelia.ba.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these views.
     */
    private View view2131362340;
    private View view2131361969;

    /**
     * Searches the activity's decor view, so the content layout must be set first.
     */
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.tv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.recycler0 = Utils.findRequiredViewAsType(source, R.id.recycler0, "field 'recycler0'", RecyclerView.class);
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        // tv_btn_submit is both a field and a click target, so it is found once, cast, and then
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'tv_btn_submit' and method 'selectOk'");
        target.tv_btn_submit = Utils.castView(view, R.id.tv_btn_submit, "field 'tv_btn_submit'", TextView.class);
        view2131362340 = view;
        // The debouncing listener collapses rapid repeat taps, so a quick double tap calls
        // selectOk once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOk();
            }
        });
        // im_back has only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
        view2131361969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // Calling unbind twice throws rather than touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_0 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.recycler0 = null;
        target.recycler1 = null;
        target.recycler2 = null;
        target.tv_btn_submit = null;

        view2131362340.setOnClickListener(null);
        view2131362340 = null;
        view2131361969.setOnClickListener(null);
        view2131361969 = null;

    }
}
