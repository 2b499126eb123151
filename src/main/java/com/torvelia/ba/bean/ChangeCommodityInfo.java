/*
 * Holds one Gson response for changing an order line. It carries the delivery contact and address,
 * the current commodity with its specs and price, the delivery type and time window, two counts,
 * and commodityList of candidate commodities. The outer class has getters only, so the one value
 * the app changes here is the select flag of a nested Commodity. The lists start empty and the
 * numbers at 0, so missing keys give empty or zero values.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An order line about to be changed for another commodity: where it goes, what it is now
 * and what it can become.
 */
public class ChangeCommodityInfo {
    @SerializedName("consignee")
    private String consignee = "";
    @SerializedName("mobile")
    private String mobile = "";
    @SerializedName("city_name")
    private String cityName = "";
    @SerializedName("district_name")
    private String districtName = "";
    @SerializedName("address")
    private String address = "";
    @SerializedName("commodity_image")
    private String commodityImage = "";
    @SerializedName("commodity_name")
    private String commodityName = "";
    /**
     * Describes the current line and is read from the key commodity_specs, while each candidate's
     * list is read from the key specs. The two Spec lists are separate.
     */
    @SerializedName("commodity_specs")
    private List<Spec> commoditySpecs = new ArrayList<>();
    @SerializedName("commodity_price")
    private double commodityPrice;
    @SerializedName("delivery_type")
    private int deliveryType;
    /**
     * The delivery window stays as the server's two strings; nothing here parses or checks them.
     */
    @SerializedName("delivery_start_time")
    private String deliveryStartTime = "";
    @SerializedName("delivery_end_time")
    private String deliveryEndTime = "";
    @SerializedName("single_num")
    private int singleNum;
    @SerializedName("repeat_num")
    private int repeatNum;
    /**
     * This uses the nested Commodity type, not the top-level bean of the same name in this
     * package, so outside code must name ChangeCommodityInfo.Commodity to reach these entries.
     */
    @SerializedName("commodity_list")
    private List<Commodity> commodityList = new ArrayList<>();

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public List<Spec> getCommoditySpecs() {
        return commoditySpecs;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public int getSingleNum() {
        return singleNum;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    /**
     * A commodity the line can be changed to.
     */
    public static class Commodity {
        @SerializedName("id")
        private int id;
        @SerializedName("spec_id")
        private int specId;
        @SerializedName("name")
        private String name = "";
        @SerializedName("image")
        private String image = "";
        @SerializedName("specs")
        private List<Spec> specs = new ArrayList<>();
        @SerializedName("price")
        private double price;
        /**
         * local: the commodity chosen
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public int getSpecId() {
            return specId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public List<Spec> getSpecs() {
            return specs;
        }

        public double getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Does not clear select on the other candidates, so keeping only one chosen is up to the
         * caller that walks commodityList.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
