/*
 * Draws one income row as a date, an amount and a spacer bar whose width is proportional to the
 * amount relative to data.getMax(). The first row gets its own background colour.
 */
package com.torvelia.ba.viewHolder.head;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Income;
import com.landeto.common.utils.DeviceUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.utils.ViewUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class MyIncomeViewHolder extends RecyclerAdapter.ViewHolder<Income>
{
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.v_space)
    View v_space;

    public MyIncomeViewHolder(View itemView)
    {
        super(itemView);

    }

    @Override
    protected void onBind(Income data) {
            tv_date.setText(data.getDate());
            tv_money.setText(NumberFormat.double2Str(data.getMoney()));

            // This is the space available to the row: the screen width minus two len_16 margins
            // and 2 more pixels.
            int w = DeviceUtil.getScreenWidth(mView.getContext()) - (int) (mView.getContext().getResources().getDimension(R.dimen.len_16) * 2) -2;
            int date_w = ViewUtil.getViewWith(tv_date);
            int money_w = ViewUtil.getViewWith(tv_money);

            ViewGroup.LayoutParams params = v_space.getLayoutParams();
            // The space left after the two labels is scaled by money/max. For example, w 1000 with
            // a 200-pixel date and a 150-pixel amount leaves 650, and money 30 of max 60 gives a
            // 325-pixel bar.
            params.width = (int) ((w-date_w-money_w)*(data.getMoney()/data.getMax()));
            v_space.setLayoutParams(params);
            // Both branches set a colour, so a recycled holder never keeps the colour from its
            // previous position.
            if(getLayoutPosition() == 0)
            {
                layout_root.setBackgroundColor(mView.getContext().getResources().getColor(R.color.my_income_today));
            }else
            {
                layout_root.setBackgroundColor(mView.getContext().getResources().getColor(R.color.my_income));
            }
    }
}
