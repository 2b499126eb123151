/*
 * Looks up the evaluation row's five views, including the rating bar, and assigns them to the
 * holder's fields, then nulls them all on unbind. A missing id or a wrong widget type fails at
 * bind time, not later in onBind.
 */
package com.torvelia.ba.viewHolder.order;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateViewHolder_ViewBinding implements Unbinder {
    private EvaluateViewHolder target;

    public EvaluateViewHolder_ViewBinding(EvaluateViewHolder target, View source) {
        this.target = target;

        target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", CircleImageView.class);
        target.tv_delivery_user = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tv_delivery_user'", TextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", AppCompatRatingBar.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and then clearing the target lets only the first unbind succeed; a repeat call
        // throws IllegalStateException.
        EvaluateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_portrait = null;
        target.tv_delivery_user = null;
        target.rating_bar = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
