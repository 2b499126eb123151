/*
 * Looks up the three display views and the write-evaluation button for the holder, and routes taps
 * on the button to writeEvaluation. On unbind it clears the holder's fields and detaches the
 * button's listener.
 */
package com.torvelia.ba.viewHolder.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateNotViewHolder_ViewBinding implements Unbinder {
    private EvaluateNotViewHolder target;

    /**
     * Kept only so that unbind can detach the listener, because the holder has no field for this
     * button.
     */
    private View tv_btn_write_evaluation;

    public EvaluateNotViewHolder_ViewBinding(final EvaluateNotViewHolder target, View source) {
        this.target = target;

        target.im_shop = Utils.findRequiredViewAsType(source, R.id.im_shop, "field 'im_shop'", CircleImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_delivery_user = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tv_delivery_user'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_btn_write_evaluation, "method 'writeEvaluation'");
        tv_btn_write_evaluation = view;
        // The debouncing listener drops a rapid repeat tap, which would otherwise open the
        // evaluation screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.writeEvaluation();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateNotViewHolder target = this.target;
        // A second unbind throws here because the target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_shop = null;
        target.tv_shop_name = null;
        target.tv_delivery_user = null;

        // Removing the listener breaks the reference from the button back to the holder through
        // the anonymous class.
        tv_btn_write_evaluation.setOnClickListener(null);
        tv_btn_write_evaluation = null;
    }
}
