/*
 * Shows one complaint type as a selectable chip whose text colour and background follow the item's
 * select flag.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.ComplaintType;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class ComplaintTypeViewHolder extends RecyclerAdapter.ViewHolder<ComplaintType>
{
    @BindView(R.id.tv_type)
    TextView tv_type;

    public ComplaintTypeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(ComplaintType data) {
        tv_type.setText(data.getName());
        // Both states set the colour and the background, so a recycled holder that switches
        // between selected and unselected never keeps the previous look.
        if(data.isSelect())
        {
            tv_type.setTextColor(mView.getContext().getResources().getColor(R.color.white));
            tv_type.setBackgroundResource(R.drawable.bg_complaint_type);
        }else
        {
            tv_type.setTextColor(mView.getContext().getResources().getColor(R.color.textDark));
            tv_type.setBackgroundResource(R.drawable.bg_complaint_type_default);
        }
    }
}
