package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The badge counts of the main screen: cart lines and unread messages.
 */
public class CornerMark {
    @SerializedName("cart_count")
    private int cartCount;
    @SerializedName("message_count")
    private int messageCount;

    public int getCartCount() {
        return cartCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
