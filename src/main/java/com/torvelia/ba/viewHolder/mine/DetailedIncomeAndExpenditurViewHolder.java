/*
 * Shows one income or expense entry with an icon, a description, a time and the amount text as
 * supplied.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.DetailedIncomeAndExpenditurUi;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class DetailedIncomeAndExpenditurViewHolder extends RecyclerAdapter.ViewHolder<DetailedIncomeAndExpenditurUi>
{
    @BindView(R.id.im_type)
    ImageView im_type;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;

    public DetailedIncomeAndExpenditurViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(DetailedIncomeAndExpenditurUi data) {
        // The sign is read from the amount string itself. "+12.50" gets the add icon, while "-3"
        // or an unsigned "12" gets the reduce icon.
        if(data.getMoney().startsWith("+"))
        {
            GlideUtil.displayImageCenterCrop(mView.getContext(), R.mipmap.ic_money_add, im_type);
        }else
        {
            GlideUtil.displayImageCenterCrop(mView.getContext(), R.mipmap.ic_money_reduce, im_type);
        }
        // The time and money are shown exactly as the bean supplies them, with no formatting here.
        tv_des.setText(data.getDes());
        tv_time.setText(data.getTime());
        tv_money.setText(data.getMoney());
    }
}
