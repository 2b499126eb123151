/*
 * Shows one Baidu map search suggestion in a list row. The suggestion's key is the title, and its
 * city and district are joined into the address line.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.torvelia.ba.R;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * One search suggestion: the place name, and its city and district below.
 */
public class SuggestionResultViewHolder extends RecyclerAdapter.ViewHolder<SuggestionResult.SuggestionInfo> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;

    public SuggestionResultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(SuggestionResult.SuggestionInfo info) {
        tv_title.setText(info.getKey());
        // City and district are joined with no separator: "北京市" and "海淀区" give "北京市海淀区". A null
        // part prints as the text "null".
        tv_address.setText(String.format("%s%s", info.getCity(), info.getDistrict()));
    }
}
