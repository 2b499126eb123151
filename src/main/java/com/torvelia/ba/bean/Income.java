package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The income of the head on one day.
 */
public class Income {
    @SerializedName("date")
    private String date = "";
    @SerializedName("money")
    private float money;
    /**
     * local: the largest money of the list, the scale of the bars
     */
    private float max;

    public String getDate() {
        return date;
    }

    public float getMoney() {
        return money;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
