/*
 * Read-only notice row filled by Gson from the name and content keys, both defaulting to "" when
 * absent.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A notice row of the home screen.
 */
public class Roll {
    @SerializedName("name")
    private String name = "";
    @SerializedName("content")
    private String content = "";

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
