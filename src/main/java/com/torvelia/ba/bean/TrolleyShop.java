/*
 * Groups one shop's cart entries: Gson fills the shop id, the name and the goods array, and each
 * element of that array becomes a TrolleyShopCommodity.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrolleyShop {

    /**
     * shop_id : 28
     * shop_name : 老婆饼
     */
    private int node_time;


    @SerializedName("shop_id")
    private int id;
    @SerializedName("shop_name")
    private String name = "";

    /**
     * 商品的项目正常显示四项
     */
    @SerializedName("goods")
    private List<TrolleyShopCommodity> categories = new ArrayList<>();

    public int getNode_time() {
        return node_time;
    }

    public void setNode_time(int node_time) {
        this.node_time = node_time;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, empty by default when goods is absent, so callers editing it
     * change this shop.
     */
    public List<TrolleyShopCommodity> getCategories() {
        return categories;
    }

    public void setCategories(List<TrolleyShopCommodity> categories) {
        this.categories = categories;
    }
}
