/*
 * Holds the help state of one order that Gson parses. It carries the time left, the money reduced,
 * the helpers and their count, the share texts and url, and the ids of the order and its good.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend-help (助力) state of an order.
 */
public class HelpDetail {
    /**
     * seconds left
     */
    @SerializedName("time")
    private long time;
    @SerializedName("reduce_money")
    private double reduceMoney;
    /**
     * Comes from the server separately from users, and nothing here keeps it equal to
     * users.size().
     */
    @SerializedName("user_counts")
    private int userCounts;
    @SerializedName("users")
    private List<HelpUser> users = new ArrayList<>();
    @SerializedName("url")
    private String url = "";
    @SerializedName("share_title")
    private String shareTitle = "";
    @SerializedName("share_content")
    private String shareContent = "";
    @SerializedName("order_amount")
    private double orderAmount;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("good_id")
    private int goodId;

    public long getTime() {
        return time;
    }

    /**
     * The only setter, so time is the one value the app can change after parsing. It accepts any
     * value, including negatives, without clamping.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public double getReduceMoney() {
        return reduceMoney;
    }

    public int getUserCounts() {
        return userCounts;
    }

    public List<HelpUser> getUsers() {
        return users;
    }

    public String getUrl() {
        return url;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getGoodId() {
        return goodId;
    }
}
