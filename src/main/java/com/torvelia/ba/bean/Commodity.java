/*
 * Holds one commodity that Gson parses for both list entries and the detail screen. On a short
 * response the detail fields keep their defaults of "", empty lists and 0. specList and priceList
 * come from the server, and specId is local state that the app fills through setSpecId. Besides
 * specId, only isCollect has a setter, so the collect flag is the one server value the app can
 * change in place.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A commodity: list cells read the short fields, goodsInfo fills the detail ones.
 */
public class Commodity {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("img")
    private String img = "";
    @SerializedName("price")
    private double price;
    @SerializedName("shop_id")
    private int shopId;
    @SerializedName("shop_name")
    private String shopName = "";
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("is_new")
    private int isNew;
    /**
     * 0 按配送方式, other 按次数
     */
    @SerializedName("cat_type")
    private int catType;
    /**
     * the cut-off hour of the day's orders (截单时间)
     */
    @SerializedName("node_time")
    private int node_time;
    /**
     * An int flag, not a boolean, so callers compare it with numbers, and setIsCollect stores any
     * value it is given.
     */
    @SerializedName("is_collect")
    private int isCollect;
    /**
     * > 0 for group buying
     */
    @SerializedName("is_batch")
    private int isBatch;
    /**
     * least quantity of a group buying order
     */
    @SerializedName("batch_limit")
    private int batchLimit;
    @SerializedName("is_power")
    private int isPower;
    @SerializedName("memo")
    private String memo = "";
    @SerializedName("share_url")
    private String shareUrl = "";
    @SerializedName("share_title")
    private String shareTitle = "";
    @SerializedName("share_content")
    private String shareContent = "";
    /**
     * These three lists are the empty lists set here until a response carries their keys, and they
     * become null only if the JSON sends an explicit null.
     */
    @SerializedName("images")
    private List<String> images = new ArrayList<>();
    @SerializedName("spec_list")
    private List<CommoditySpecification> specList = new ArrayList<>();
    @SerializedName("price_list")
    private List<CommodityPrice> priceList = new ArrayList<>();
    /**
     * local: id of the price chosen by the specs
     */
    private int specId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getCatType() {
        return catType;
    }

    public int getNode_time() {
        return node_time;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public int getBatchLimit() {
        return batchLimit;
    }

    public int getIsPower() {
        return isPower;
    }

    public String getMemo() {
        return memo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public List<String> getImages() {
        return images;
    }

    public List<CommoditySpecification> getSpecList() {
        return specList;
    }

    public List<CommodityPrice> getPriceList() {
        return priceList;
    }

    public int getSpecId() {
        return specId;
    }

    /**
     * Accepts any int without checking that priceList has an entry with that id.
     */
    public void setSpecId(int specId) {
        this.specId = specId;
    }
}
