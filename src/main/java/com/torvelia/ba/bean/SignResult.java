/*
 * Read-only sign-in reply that Gson fills from the integral and count keys, each 0 when absent.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What a sign-in gives.
 */
public class SignResult {
    @SerializedName("integral")
    private int integral;
    @SerializedName("count")
    private int count;

    public int getIntegral() {
        return integral;
    }

    public int getCount() {
        return count;
    }
}
