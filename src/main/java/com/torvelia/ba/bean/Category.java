package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A goods category, top level or inside a shop.
 */
public class Category {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    /**
     * local: the category shown
     */
    private boolean active;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
