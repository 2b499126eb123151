/*
 * Describes one goods entry in a shop's cart as mapped by Gson. It holds ids, name, price,
 * quantity, a selection flag, specs, image, promotion type, the server's repeat_num total and
 * three times. The times are stored as the seconds the server sends. Their three getters turn them
 * into milliseconds by multiplying by 1000, while the setters take seconds, so field and getter
 * differ in unit.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrolleyShopCommodity {
    @SerializedName("shop_id")
    private int shopId;
    /**
     * id : 4713
     * goods_id : 1
     * goods_num : 1
     * spec : []
     * selected : 1
     * add_time : 1472010346
     * delivery_starttime : 1472010346
     * delivery_endtime : 1472010346
     */

    @SerializedName("id")
    private int id;
    /**
     * id comes from the id key and goodId from goods_id; they are separate values, so code needing
     * goods_id must call getGoodId, not getId.
     */
    @SerializedName("goods_id")
    private int goodId;
    @SerializedName("goods_name")
    private String goodName;
    @SerializedName("goods_price")
    private double goodPrice;

    /**
     * 是否参与拼团
     */
    @SerializedName("is_random")
    private int isRandom;

    /**
     * 商品数量
     */
    @SerializedName("goods_num")
    private int goodNum;

    /**
     * 是否选中？
     */
    @SerializedName("selected")
    private int isSelect;

    /**
     * 规格
     */
    @SerializedName("spec")
    private List<Spec> specs = new ArrayList<>();

    /**
     * Like specs, imageUrl starts non-null: an absent key keeps the empty default, while an
     * explicit JSON null replaces it.
     */
    @SerializedName("original_img")
    private String imageUrl = "";
    /**
     * An int that this class does not interpret.
     */
    @SerializedName("prom_type")
    private int promType;

    /**
     * 服务器生成总计
     */
    @SerializedName("repeat_num")
    private int totalNum;

    /**
     * 几天到货
     */
    @SerializedName("delivery_type")
    private int deliveryType;
    /**
     * 添加时间
     */
    @SerializedName("add_time")
    private long addTime;

    /**
     * 配送开始时间
     */
    @SerializedName("delivery_starttime")
    private long deliveryStartTime;

    /**
     * 配送结束时间
     */
    @SerializedName("delivery_endtime")
    private long deliveryEndTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public double getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Multiplies the stored seconds by 1000 to give milliseconds: a stored 60 returns 60000. The
     * field itself stays in seconds.
     */
    public long getAddTime() {
        return addTime * 1000;
    }

    /**
     * Expects seconds. Passing a getter's millisecond result back in scales it again: 60 read as
     * 60000 and stored makes the next get return 60000000.
     */
    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /**
     * Same seconds-to-milliseconds scaling as getAddTime; setDeliveryStartTime likewise expects
     * seconds.
     */
    public long getDeliveryStartTime() {
        return deliveryStartTime * 1000;
    }

    public void setDeliveryStartTime(long deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    /**
     * Same scaling by 1000 as the other two time getters; the stored field stays in seconds.
     */
    public long getDeliveryEndTime() {
        return deliveryEndTime * 1000;
    }

    public void setDeliveryEndTime(long deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    /**
     * Returns the stored list itself; it defaults to empty, and the sample shows spec can also
     * arrive as an empty array.
     */
    public List<Spec> getSpecs() {
        return specs;
    }

    public void setSpecs(List<Spec> specs) {
        this.specs = specs;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }

    /**
     * Returns repeat_num as the server sent it. OrderCommodity maps the same key to repeatNum, not
     * totalNum.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
