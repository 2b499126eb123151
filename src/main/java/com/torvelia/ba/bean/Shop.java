/*
 * Holds a shop as Gson maps it: the id, name, image, order count and notice, plus nested lists of
 * Advertisement, Category and Commodity entries. No setters exist. Strings start as "" and lists
 * as empty, so a reply that omits the nested keys still gives empty lists.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop: list cells read the short fields, shopInfo fills the rest.
 */
public class Shop {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("shop_img")
    private String shopImg = "";
    @SerializedName("orders")
    private int orders;
    @SerializedName("shop_notice")
    private String shopNotice = "";
    @SerializedName("banners")
    private List<Advertisement> banners = new ArrayList<>();
    @SerializedName("categories")
    private List<Category> categories = new ArrayList<>();
    @SerializedName("commodities")
    private List<Commodity> commodities = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopImg() {
        return shopImg;
    }

    public int getOrders() {
        return orders;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public List<Advertisement> getBanners() {
        return banners;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Returns the list itself, so changes made through it change this shop.
     */
    public List<Commodity> getCommodities() {
        return commodities;
    }
}
