/*
 * Shows one specification group as a prompt line with the group's name and a five-column grid of
 * its options drawn by SpecificationItemViewHolder. The inner adapter is built once per holder and
 * refilled on every bind. The holder handles item clicks itself: it marks only the clicked option
 * selected, redraws the grid and then tells the callback given at construction.
 */
package com.torvelia.ba.viewHolder.commodity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.CommoditySpecification;
import com.torvelia.ba.bean.CommoditySpecificationItem;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class SpecificationViewHolder extends RecyclerAdapter.ViewHolder<CommoditySpecification>
        implements RecyclerAdapter.AdapterListener<CommoditySpecificationItem>{
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recycler_item)
    RecyclerView recycler_item;
    RecyclerAdapter<CommoditySpecificationItem> adapter;
    /**
     * Makes a rebound holder reuse the adapter already attached to recycler_item instead of
     * creating another.
     */
    private boolean isFirst=true;
    private SpecificationChangedCallback callback;

    public SpecificationViewHolder(View itemView,SpecificationChangedCallback callback) {
        super(itemView);
        this.callback=callback;
    }

    @Override
    protected void onBind(CommoditySpecification data) {
        tv_name.setText(String.format("请选择 %s",data.getName()));
        recycler_item.setLayoutManager(new GridLayoutManager(mView.getContext(),5));
        if(isFirst){
            adapter=new RecyclerAdapter<CommoditySpecificationItem>() {
                @Override
                protected ViewHolder<CommoditySpecificationItem> onCreateViewHolder(View root, int viewType) {
                    return new SpecificationItemViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, CommoditySpecificationItem commoditySpecificationItem) {
                    // Every position returns the same layout resource id as its view type, so all
                    // cells share one kind of holder.
                    return R.layout.cell_commodity_specification_item;
                }
            };
            recycler_item.setAdapter(adapter);
            isFirst=false;
        }
        adapter.setDataList(data.getList());
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder<CommoditySpecificationItem> holder, CommoditySpecificationItem data) {
        // Clearing every option in mData, the group bound last, before selecting the clicked one
        // leaves one selection; notifyDataSetChanged redraws all cells because the old selection
        // could be at any position.
        for(CommoditySpecificationItem item:mData.getList()){
            item.setSelect(false);
        }
        data.setSelect(true);
        adapter.notifyDataSetChanged();
        callback.onSpecificationChanged();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder<CommoditySpecificationItem> holder, CommoditySpecificationItem data) {

    }
}
