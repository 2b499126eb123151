/*
 * Holds one past delivery comment that Gson parses, read-only through its getters, with each
 * String "" when its key is missing.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A comment the user made on a delivery.
 */
public class Evaluate {
    @SerializedName("head_pic")
    private String headPic = "";
    @SerializedName("delivery_username")
    private String deliveryUsername = "";
    /**
     * A double, so fractional ratings survive parsing, while addTime stays the server's string.
     */
    @SerializedName("deliver_rank")
    private double deliverRank;
    @SerializedName("content")
    private String content = "";
    @SerializedName("add_time")
    private String addTime = "";

    public String getHeadPic() {
        return headPic;
    }

    public String getDeliveryUsername() {
        return deliveryUsername;
    }

    public double getDeliverRank() {
        return deliverRank;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
