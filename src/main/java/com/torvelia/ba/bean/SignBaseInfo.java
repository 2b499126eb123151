/*
 * Holds the sign-in state that Gson maps from the points, count, status and content keys. points,
 * count and status also have setters, so their values can be updated locally after a sign-in.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in state of the user.
 */
public class SignBaseInfo {
    @SerializedName("points")
    private int points;
    /**
     * days signed in a row
     */
    @SerializedName("count")
    private int count;
    /**
     * > 0 signed today
     */
    @SerializedName("status")
    private int status;
    /**
     * content has no setter and defaults to "" when its key is absent.
     */
    @SerializedName("content")
    private String content = "";

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }
}
