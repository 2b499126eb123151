package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A specification group of a commodity, such as its size, with its items.
 */
public class CommoditySpecification {
    @SerializedName("name")
    private String name = "";
    @SerializedName("list")
    private List<CommoditySpecificationItem> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CommoditySpecificationItem> getList() {
        return list;
    }
}
