package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A region (province, city or district) of getRegionlst.
 */
public class City {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    /**
     * local: the region picked in its column
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
