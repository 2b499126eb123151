/*
 * Renders a shop row with its name, its image and a nested four-column grid of its commodities.
 * Each grid cell is drawn by the classification ShopCommodityViewHolder. Every bind installs a
 * fresh inner adapter and click listener. Tapping the shop name or any commodity cell opens
 * ShopInfoActivity with the bound shop's id.
 */
package com.torvelia.ba.viewHolder.classification;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.ShopInfoActivity;
import com.torvelia.ba.bean.Commodity;
import com.torvelia.ba.bean.Shop;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

public class ShopViewHolder extends RecyclerAdapter.ViewHolder<Shop> {

    public ShopViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.im_shop)
    ImageView im_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.commodity_recycler)
    RecyclerView commodity_recycler;

    /**
     * Replaced on every onBind, so it only ever holds the current shop's commodities.
     */
    RecyclerAdapter<Commodity> commodityAdapter;
    /**
     * Per-holder flag, because holders are recycled across shops. Without it each rebind would add
     * another spacing decoration and the gaps would grow.
     */
    private boolean isFirst = true;

    @Override
    protected void onBind(Shop data) {
        tv_shop_name.setText(data.getName());
        GlideUtil.displayImageCenterCrop(mView.getContext(), data.getShopImg(), im_shop);

        // A new four-column grid on each bind. For example, eight commodities lay out as two rows
        // of four.
        commodity_recycler.setLayoutManager(new GridLayoutManager(mView.getContext(), 4));
        // Add the spacing decoration only once per holder
        if (isFirst) {
            isFirst = false;
            // Reads the len_4 dimension as the gap. The int cast truncates, so 4.5 px becomes 4.
            commodity_recycler.addItemDecoration(new SpaceItemDecoration(((int) mView.getContext().getResources().getDimension(R.dimen.len_4))));
        }
        commodity_recycler.setAdapter(commodityAdapter = new RecyclerAdapter<Commodity>() {

            @Override
            protected ViewHolder<Commodity> onCreateViewHolder(View root, int viewType) {
                return new ShopCommodityViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Commodity commodity) {
                // All cells share this single view type, the commodity cell layout id.
                return R.layout.cell_classification_shop_commodity;
            }
        });
        commodityAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<Commodity>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Commodity> holder, Commodity commodity) {
                super.onItemClick(holder, commodity);
                // mData is the shop bound to this outer holder, so a cell tap opens that shop's
                // id.
                ShopInfoActivity.show(mView.getContext(),mData.getId());
            }
        });
        // Fills the fresh adapter with this shop's commodity list.
        commodityAdapter.replace(data.getCommodities());


    }

    @OnClick(R.id.tv_shop_name)
    void showShop(){
        // Same destination as a commodity-cell tap. ShopViewHolder_ViewBinding attaches this
        // method to the name view.
        ShopInfoActivity.show(mView.getContext(),mData.getId());
    }
}
