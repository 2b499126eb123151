/*
 * Read-only record filled by Gson from the url, invite, share_title and share_content keys. Every
 * field defaults to "" when its key is absent, and with no setters its values change only through
 * JSON parsing.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The invite link of the head and its share texts.
 */
public class QrCodeInfo {
    @SerializedName("url")
    private String url = "";
    @SerializedName("invite")
    private String invite = "";
    @SerializedName("share_title")
    private String shareTitle = "";
    @SerializedName("share_content")
    private String shareContent = "";

    public String getUrl() {
        return url;
    }

    public String getInvite() {
        return invite;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }
}
