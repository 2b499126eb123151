/*
 * Holds the read-only data that Gson parses before a new comment is written: the order id, the
 * deliveryman's picture and name, and a score. Missing keys give 0 and "".
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The order and deliveryman a new comment is about.
 */
public class EvaluateBaseInfo {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("head_pic")
    private String headPic = "";
    @SerializedName("delivery_user_name")
    private String deliveryUserName = "";
    @SerializedName("score")
    private double score;

    public int getOrderId() {
        return orderId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getDeliveryUserName() {
        return deliveryUserName;
    }

    public double getScore() {
        return score;
    }
}
