package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A complaint type offered by the complaint screen.
 */
public class ComplaintType {
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name = "";
    /**
     * local: the type chosen
     */
    private boolean select;

    public int getType() {
        return type;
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
