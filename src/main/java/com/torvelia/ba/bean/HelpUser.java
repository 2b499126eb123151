/*
 * Holds one helper's nickname and head picture as Gson parses them, each "" when its key is
 * missing.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A friend who helped an order.
 */
public class HelpUser {
    @SerializedName("nickname")
    private String nickname = "";
    @SerializedName("head_pic")
    private String headPic = "";

    public String getNickname() {
        return nickname;
    }

    public String getHeadPic() {
        return headPic;
    }
}
