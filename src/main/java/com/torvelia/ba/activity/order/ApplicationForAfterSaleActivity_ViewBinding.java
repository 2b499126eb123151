/*
 * Wires ApplicationForAfterSaleActivity to its layout. The constructor looks up each required view
 * by id, assigns it to the activity's fields, and hooks the back and submit controls to the
 * activity's back and submit methods through debouncing click listeners. unbind reverses this by
 * clearing the fields and both listeners. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs.
 */
package com.torvelia.ba.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class ApplicationForAfterSaleActivity_ViewBinding implements Unbinder {
    private ApplicationForAfterSaleActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view7f0a00b1;
    private View view7f0a0224;

    public ApplicationForAfterSaleActivity_ViewBinding(ApplicationForAfterSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplicationForAfterSaleActivity_ViewBinding(final ApplicationForAfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that message.
        target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
        target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.im_back, "method 'back'");
        view7f0a00b1 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'submit'");
        view7f0a0224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        ApplicationForAfterSaleActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_image = null;
        target.tv_commodity_name = null;
        target.tv_spec = null;
        target.tv_price = null;
        target.tv_num = null;
        target.tv_money = null;
        target.tv_reason = null;
        target.recycler = null;

        // Removing the listeners drops their references to the activity.
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
        view7f0a0224.setOnClickListener(null);
        view7f0a0224 = null;
    }
}
