/*
 * Holds one specification choice that Gson parses from id, text and img. select carries no
 * @SerializedName and starts false. setSelect changes only this item, so keeping one choice per
 * group is left to the caller.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One choice inside a specification group.
 */
public class CommoditySpecificationItem {
    @SerializedName("id")
    private int id;
    @SerializedName("text")
    private String text = "";
    @SerializedName("img")
    private String img = "";
    /**
     * local: the item chosen
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
