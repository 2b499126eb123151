/*
 * Renders one top-level category entry whose look depends on whether it is active. An active entry
 * gets the active background and text colors and a visible indicator line; otherwise it gets the
 * common colors and a hidden line.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Category;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class TopCategoryViewHolder extends RecyclerAdapter.ViewHolder<Category>{
    @BindView(R.id.layout_root)
    LinearLayout layout_root;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.tv_name)
    TextView tv_name;

    public TopCategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Category category) {
        tv_name.setText(category.getName());

        // Both branches set background, line and text color, so rebinding an item after its active
        // state changes fully replaces the previous look.
        if (category.isActive()) {
            layout_root.setBackgroundColor(mView.getContext().getResources().getColor(
                    R.color.top_category_active));
            v_line.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mView.getContext().getResources().getColor(
                    R.color.top_category_text_active));
        } else {
            layout_root.setBackgroundColor(mView.getContext().getResources().getColor(
                    R.color.top_category_common));
            // INVISIBLE rather than GONE keeps the line's space in the layout, so the name does
            // not shift when the active state changes.
            v_line.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(mView.getContext().getResources().getColor(
                    R.color.top_category_text_common));
        }
    }
}
