package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the balance log.
 */
public class DetailedIncomeAndExpenditur {
    /**
     * seconds
     */
    @SerializedName("time")
    private long time;
    @SerializedName("des")
    private String des = "";
    /**
     * signed: income above 0, spending below
     */
    @SerializedName("money")
    private double money;

    public long getTime() {
        return time;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }
}
