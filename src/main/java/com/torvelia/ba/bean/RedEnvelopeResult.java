/*
 * Holds the red-envelope reply as Gson maps it from its keys. counts can be read and reset through
 * its setter, while shareCounts can only be written here.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The daily red envelope state: draws left, last amount and the share texts.
 */
public class RedEnvelopeResult {
    @SerializedName("counts")
    private int counts;
    @SerializedName("share_counts")
    private int shareCounts;
    /**
     * money is a double as sent, or 0.0 when the key is absent; url, title and context default to
     * "".
     */
    @SerializedName("money")
    private double money;
    @SerializedName("url")
    private String url = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("context")
    private String context = "";

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setShareCounts(int shareCounts) {
        this.shareCounts = shareCounts;
    }

    public double getMoney() {
        return money;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
