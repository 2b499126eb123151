/*
 * Holds one order row that Gson parses, read-only through getters. createTime is a long in
 * seconds, so multiply it by 1000 before passing it to millisecond APIs such as java.util.Date;
 * 1700000000 becomes 1700000000000.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An order placed by a member the head recruited.
 */
public class ExtendedOrder {
    @SerializedName("order_sn")
    private String orderSn = "";
    @SerializedName("money")
    private double money;
    @SerializedName("nickname")
    private String nickname = "";
    @SerializedName("mobile")
    private String mobile = "";
    /**
     * seconds
     */
    @SerializedName("create_time")
    private long createTime;

    public String getOrderSn() {
        return orderSn;
    }

    public double getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public long getCreateTime() {
        return createTime;
    }
}
