/*
 * Read-only record of one recruited member, filled by Gson from the portrait, user_name and
 * user_tel keys; each field stays "" when its key is absent.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A member recruited by the head.
 */
public class Member {
    @SerializedName("portrait")
    private String portrait = "";
    @SerializedName("user_name")
    private String userName = "";
    @SerializedName("user_tel")
    private String userTel = "";

    public String getPortrait() {
        return portrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTel() {
        return userTel;
    }
}
