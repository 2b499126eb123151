package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The price of one combination of specification items. key is the chosen item ids of the
 * specification groups, in their order, joined with "_", for example "12_40".
 */
public class CommodityPrice {
    @SerializedName("id")
    private int id;
    @SerializedName("key")
    private String key = "";
    @SerializedName("price")
    private double price;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public double getPrice() {
        return price;
    }
}
