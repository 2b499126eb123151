/*
 * Holds the order line shown when applying for a return; Gson parses it and it has getters only,
 * so it is read-only once built. specs starts as an empty list and the numbers at 0, so a response
 * that omits a key yields empty or zero values rather than null.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The order line a return is applied for (order/getApplicationInfo).
 */
public class AfterSaleCommodity {
    /**
     * > 0 when the application must carry photos
     */
    @SerializedName("is_need_pic")
    private int isNeedPic;
    @SerializedName("commodity_image")
    private String commodityImage = "";
    @SerializedName("commodity_name")
    private String commodityName = "";
    @SerializedName("specs")
    private List<Spec> specs = new ArrayList<>();
    @SerializedName("single_price")
    private double singlePrice;
    @SerializedName("num")
    private int num;
    /**
     * The server sends this separately from singlePrice and num; nothing here computes it from
     * them.
     */
    @SerializedName("return_money")
    private double returnMoney;

    public int getIsNeedPic() {
        return isNeedPic;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public List<Spec> getSpecs() {
        return specs;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public int getNum() {
        return num;
    }

    public double getReturnMoney() {
        return returnMoney;
    }
}
