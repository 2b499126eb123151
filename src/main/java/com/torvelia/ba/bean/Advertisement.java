/*
 * Holds one advert that Gson parses into name, image and link strings. Each is "" when its key is
 * missing from the JSON, and setters let the app build one itself.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A banner, option or splash advert. The link is read by AdTypeValueUtils.
 */
public class Advertisement {
    @SerializedName("name")
    private String name = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("link")
    private String link = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
