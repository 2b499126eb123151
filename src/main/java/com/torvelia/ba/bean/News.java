/*
 * Read-only message record filled by Gson from the title, content and add_time keys; addTime stays
 * the string as sent, and absent keys leave "".
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A message to the user.
 */
public class News {
    @SerializedName("title")
    private String title = "";
    @SerializedName("content")
    private String content = "";
    @SerializedName("add_time")
    private String addTime = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
