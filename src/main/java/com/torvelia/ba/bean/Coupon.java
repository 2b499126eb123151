/*
 * Holds one coupon that Gson parses, with getters for the server fields and setters only for name
 * and the local select flag.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A platform or shop coupon. Dates are "yyyy-MM-dd".
 */
public class Coupon {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("money")
    private double money;
    /**
     * The condition is kept as a String, so nothing here compares it with an order amount.
     */
    @SerializedName("condition")
    private String condition = "";
    @SerializedName("start_time")
    private String startTime = "";
    @SerializedName("end_time")
    private String endTime = "";
    /**
     * 0 usable, 1 used, 3 expired
     */
    @SerializedName("status")
    private int status;
    /**
     * local: the coupon chosen
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Does not touch other coupons, so a single choice has to be kept by the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
