package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.City;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * A province, city or district row. The selected one is drawn in the accent colour.
 */
public class CityViewHolder extends RecyclerAdapter.ViewHolder<City> {
    @BindView(R.id.tv_name)
    TextView tv_name;

    public CityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(City city) {
        tv_name.setText(city.getName());
        // Both branches set the colour, so a recycled row never keeps another city's highlight.
        if (city.isSelect()) {
            tv_name.setTextColor(mView.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            tv_name.setTextColor(mView.getContext().getResources().getColor(R.color.textDark));
        }
    }
}
