/*
 * Attaches a TrolleyShopCommodityViewHolder to its item layout. The constructor assigns ten
 * required child views to the holder's fields. It also sets debounced click listeners on
 * layout_root and tv_btn_del, which call checkChange and del. Both clicked views are kept in
 * private fields so unbind can remove their listeners after clearing the holder's fields. unbind
 * may run only once.
 */
package com.torvelia.ba.viewHolder.trolley;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class TrolleyShopCommodityViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value signals that unbinding already happened.
     */
    private TrolleyShopCommodityViewHolder target;

    /**
     * The row root and the delete button, held only so their click listeners can be detached
     * later.
     */
    private View view2131362099;
    private View view2131362317;

    public TrolleyShopCommodityViewHolder_ViewBinding(final TrolleyShopCommodityViewHolder target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed child makes the lookup throw, with the field named in the
        // message.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
        target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
        target.tv_single_num = Utils.findRequiredViewAsType(source, R.id.tv_single_num, "field 'tv_single_num'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.layout_total = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layout_total'", LinearLayout.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        // layout_root has no holder field; it is bound only for its click. That click calls
        // checkChange and, through it, the listener's onCommoditySelected.
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'checkChange'");
        view2131362099 = view;
        // Debouncing filters rapid repeat clicks, so one quick double tap does not report the
        // selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkChange();
            }
        });
        // A delete click goes to del, which reports the bound commodity through onDelCommodity.
        view = Utils.findRequiredView(source, R.id.tv_btn_del, "method 'del'");
        view2131362317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.del();
            }
        });
    }

    @Override
    public void unbind() {
        TrolleyShopCommodityViewHolder target = this.target;
        // A second call throws, because the views below have already been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.checkbox = null;
        target.im_image = null;
        target.tv_commodity_name = null;
        target.tv_single_num = null;
        target.tv_spec = null;
        target.tv_price = null;
        target.layout_type = null;
        target.tv_type = null;
        target.layout_total = null;
        target.tv_total = null;

        // Removing the listeners breaks the link the anonymous listeners hold from the views back
        // to target.
        view2131362099.setOnClickListener(null);
        view2131362099 = null;
        view2131362317.setOnClickListener(null);
        view2131362317 = null;
    }
}
