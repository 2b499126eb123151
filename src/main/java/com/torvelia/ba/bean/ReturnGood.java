/*
 * Read-only line of the returns list that Gson fills from the order, shop and item keys, including
 * a nested list of Spec entries. No setters exist. The strings default to "" and specs to an empty
 * list, so a key absent from the reply leaves those values rather than null.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An order line in the returns list.
 */
public class ReturnGood {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("shop_name")
    private String shopName = "";
    @SerializedName("status_desc")
    private String statusDesc = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("name")
    private String name = "";
    /**
     * Gson fills this with Spec objects built through Spec's no-argument constructor; getSpecs
     * returns this list itself, not a copy.
     */
    @SerializedName("specs")
    private List<Spec> specs = new ArrayList<>();
    @SerializedName("price")
    private double price;
    @SerializedName("delivery_type")
    private int deliveryType;
    @SerializedName("num")
    private int num;
    /**
     * num and repeatNum are separate counts from the JSON, kept as ints with no check on their
     * range.
     */
    @SerializedName("repeat_num")
    private int repeatNum;
    /**
     * seconds
     */
    @SerializedName("start_time")
    private long startTime;
    /**
     * seconds
     */
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("is_random")
    private int isRandom;

    public int getOrderId() {
        return orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<Spec> getSpecs() {
        return specs;
    }

    public double getPrice() {
        return price;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getNum() {
        return num;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsRandom() {
        return isRandom;
    }
}
