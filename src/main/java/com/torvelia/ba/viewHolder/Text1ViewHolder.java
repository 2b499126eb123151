/*
 * Shows a SelectItem's title in the row's single text view, replacing any earlier text on each
 * bind.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.SelectItem;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class Text1ViewHolder  extends RecyclerAdapter.ViewHolder<SelectItem>{
    @BindView(R.id.tv_text1)
    TextView tv_text1;

    public Text1ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(SelectItem selectItem) {
        tv_text1.setText(selectItem.getTitle());
    }
}
