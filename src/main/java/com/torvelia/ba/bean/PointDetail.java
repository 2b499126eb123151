/*
 * Read-only points-log line that Gson fills from the time, desc and point_num keys. desc defaults
 * to "" and the numbers to 0 when their keys are absent.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the points log.
 */
public class PointDetail {
    /**
     * seconds
     */
    @SerializedName("time")
    private long time;
    @SerializedName("desc")
    private String desc = "";
    @SerializedName("point_num")
    private int pointNum;

    public long getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public int getPointNum() {
        return pointNum;
    }
}
