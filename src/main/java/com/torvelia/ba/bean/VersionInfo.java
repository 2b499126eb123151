/*
 * Read-only record of the newest version that Gson fills from the version, url, up_info and md5
 * keys. Each is a plain string with no parsing, defaulting to "" when its key is absent.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version and where to download it.
 */
public class VersionInfo {
    @SerializedName("version")
    private String version = "";
    @SerializedName("url")
    private String url = "";
    @SerializedName("up_info")
    private String upInfo = "";
    @SerializedName("md5")
    private String md5 = "";

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpInfo() {
        return upInfo;
    }

    public String getMd5() {
        return md5;
    }
}
