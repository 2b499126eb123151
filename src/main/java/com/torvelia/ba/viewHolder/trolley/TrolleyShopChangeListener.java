/*
 * Callback through which cart commodity rows report that an item was selected or deleted.
 */
package com.torvelia.ba.viewHolder.trolley;

import com.torvelia.ba.bean.TrolleyShopCommodity;

public interface TrolleyShopChangeListener {
    void onCommoditySelected(TrolleyShopCommodity selectCommodity);

    void onDelCommodity(TrolleyShopCommodity delCommodity);
}
