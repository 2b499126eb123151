/*
 * Shows one shop in the cart, with its commodities in a nested list, and relays each commodity's
 * select and delete events to the outer listener. onBind sets the shop name and gives the inner
 * RecyclerView a fresh vertical LinearLayoutManager. It then sets a new adapter whose rows are
 * TrolleyShopCommodityViewHolder instances, each built with this holder as its listener, and loads
 * the shop's categories into it. The isFirst flag is the only state kept from one bind to the
 * next.
 */
package com.torvelia.ba.viewHolder.trolley;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.TrolleyShop;
import com.torvelia.ba.bean.TrolleyShopCommodity;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

public class TrolleyShopViewHolder extends RecyclerAdapter.ViewHolder<TrolleyShop> implements TrolleyShopChangeListener{

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.commodity_recycler)
    RecyclerView recycler;

    /**
     * Stays true until the first bind has added the item decoration. This stops a reused holder
     * from stacking a second spacing decoration on the same RecyclerView.
     */
    private boolean isFirst = true;
    RecyclerAdapter<TrolleyShopCommodity> adapter;

    TrolleyShopChangeListener listener;

    public TrolleyShopViewHolder(View itemView, TrolleyShopChangeListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    protected void onBind(TrolleyShop trolleyShop) {
        tv_name.setText(trolleyShop.getName());

        recycler.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        if (isFirst) {
            recycler.addItemDecoration(new SpaceMiddleItemDecoration((int)mView.getContext().getResources()
                    .getDimension(R.dimen.len_1)));
            isFirst = false;
        }
        // The adapter is kept in a field as well as set on the RecyclerView. Every inner row uses
        // cell_trolley_shop_commodity_item, which is returned as its view type.
        recycler.setAdapter(adapter = new RecyclerAdapter<TrolleyShopCommodity>() {
            @Override
            protected ViewHolder<TrolleyShopCommodity> onCreateViewHolder(View root, int viewType) {
                return new TrolleyShopCommodityViewHolder(root, TrolleyShopViewHolder.this);
            }

            @Override
            protected int getItemViewType(int position, TrolleyShopCommodity trolleyShopCommodity) {
                return R.layout.cell_trolley_shop_commodity_item;
            }
        });
        // getCategories supplies the commodity list shown in the inner rows.
        adapter.setDataList(trolleyShop.getCategories());
    }

    /**
     * Both callbacks pass the commodity through unchanged, so the outer listener gets events from
     * every shop's inner list.
     */
    @Override
    public void onCommoditySelected(TrolleyShopCommodity selectCommodity) {
        listener.onCommoditySelected(selectCommodity);
    }

    @Override
    public void onDelCommodity(TrolleyShopCommodity delCommodity) {
        listener.onDelCommodity(delCommodity);
    }
}
