/*
 * Describes one goods line inside an order. Gson fills most fields from the keys in the sample
 * above, and the class is Parcelable so it can be passed between Android components. totalNum,
 * totalPrice and isPay have no @SerializedName, so Gson fills them only from keys spelled like the
 * fields. They are parceled with the rest, so values set on the client survive a Parcel round
 * trip. The Parcel constructor and writeToParcel move 22 values in one fixed order and must stay
 * in step.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCommodity implements Parcelable {
    /**
     * rec_id : 4101
     * goods_id : 404
     * goods_num : 1
     * goods_price : 270
     * spec : [{"attribute_name":"规格","attribute_value":"家庭分享装"},{"attribute_name":"重量","attribute_value":"30g"}]
     * sgp_id : 33
     * is_random : 2
     * delivery_type : 1
     * delivery_starttime : 2016-08-28 10:53:25
     * delivery_endtime : 2116-08-28 10:53:25
     * status : 0
     * is_power : 1
     * is_send : 1
     * original_img : /public/upload/goods/small/2016/07-11/578344716e7d0.jpg
     * goods_name : Jeep吉普汽车模型
     */
    @SerializedName("goods_id")
    private int id;

    /**
     * getId returns goods_id, while this field holds rec_id; code needing rec_id must call
     * getRecId.
     */
    @SerializedName("rec_id")
    private int recId;

    /**
     * singleNum comes from goods_num and repeatNum from repeat_num. TrolleyShopCommodity maps
     * repeat_num into a field named totalNum instead, so the names do not match across the two
     * classes.
     */
    @SerializedName("goods_num")
    private int singleNum;

    @SerializedName("repeat_num")
    private int repeatNum;

    /**
     * 计算的总件数
     */
    private int totalNum;

    /**
     * goods_price is read into a double, e.g. the sample's 270 becomes 270.0. Nothing in this
     * class multiplies it into totalPrice, which, like totalNum, starts at 0 and holds only what
     * its setter or a Parcel supplies.
     */
    @SerializedName("goods_price")
    private double singlePrice;

    /**
     * 计算的总价
     */
    private double totalPrice;
    @SerializedName("goods_name")
    private String name;
    /**
     * Has no default, so it is null when spec is missing. writeTypedList then writes a null marker
     * and createTypedArrayList gives null back, so null survives parceling. Spec must be
     * Parcelable for this pair of calls.
     */
    @SerializedName("spec")
    private List<Spec> specs;

    @SerializedName("sgp_id")
    private int specId;

    /**
     * 0 未支付 1 已支付
     */
    @SerializedName("is_power")
    private int isPower;

    /**
     * The sample value is a server-relative path rather than a full URL, and it is stored
     * unchanged.
     */
    @SerializedName("original_img")
    private String image;

    @SerializedName("delivery_type")
    private int deliveryType;

    /**
     * Both delivery times are kept as the formatted text the server sends and are not parsed here.
     * TrolleyShopCommodity, by contrast, holds its delivery times as long seconds.
     */
    @SerializedName("delivery_starttime")
    private String startTime;

    @SerializedName("delivery_endtime")
    private String endTime;

    /**
     * 是否是拼团（1，不是 2是）
     */
    @SerializedName("is_random")
    private int isRandom;

    /**
     * 已发货是否显示确认收货按钮
     * 0 没(待发货) 1 待收货
     */
    @SerializedName("is_send")
    private int sendStatus;

    /**
     * 0,1,2待接单,已接单,等待配货 3,6配送中 10,11,31,51已完成
     */
    @SerializedName("status")
    private int status;

    /**
     * Defaults to an empty string, so a missing goods_status_desc reads as empty rather than null.
     */
    @SerializedName("goods_status_desc")
    private String statusDes = "";

    /**
     * 一个订单内 多个商品 分别显示按钮 0不显示 1
     * 1待发货（is_send为0，status不能是35以上状态)
     * 2待收货（is_send为1，status必须是35以上状态)
     */
    @SerializedName("show_button")
    private int isShowReceivingButton;

    /**
     * 默认0 （status 33、52、53为-（此次的退款，大订单号））
     */
    @SerializedName("new_order_id")
    private int newOrderId;

    /**
     * 0 不选中未支付 1 选中
     */
    private int isPay;

    /**
     * Used by Gson and by callers building an item by hand; the Parcel constructor serves only
     * CREATOR.
     */
    public OrderCommodity() {
    }

    protected OrderCommodity(Parcel in) {
        id = in.readInt();
        recId = in.readInt();
        singleNum = in.readInt();
        repeatNum = in.readInt();
        totalNum = in.readInt();
        singlePrice = in.readDouble();
        totalPrice = in.readDouble();
        name = in.readString();
        // Must stay between name and specId, matching where writeTypedList sits in writeToParcel.
        specs = in.createTypedArrayList(Spec.CREATOR);
        specId = in.readInt();
        isPower = in.readInt();
        image = in.readString();
        deliveryType = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        isRandom = in.readInt();
        sendStatus = in.readInt();
        status = in.readInt();
        statusDes = in.readString();
        isShowReceivingButton = in.readInt();
        newOrderId = in.readInt();
        // isPay is read last because it is written last. A field added anywhere must go at the
        // same position in writeToParcel, or every later value is read from the wrong slot.
        isPay = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(recId);
        dest.writeInt(singleNum);
        dest.writeInt(repeatNum);
        dest.writeInt(totalNum);
        dest.writeDouble(singlePrice);
        dest.writeDouble(totalPrice);
        dest.writeString(name);
        dest.writeTypedList(specs);
        dest.writeInt(specId);
        dest.writeInt(isPower);
        dest.writeString(image);
        dest.writeInt(deliveryType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(isRandom);
        dest.writeInt(sendStatus);
        dest.writeInt(status);
        dest.writeString(statusDes);
        dest.writeInt(isShowReceivingButton);
        dest.writeInt(newOrderId);
        dest.writeInt(isPay);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds an OrderCommodity from a
     * Parcel.
     */
    public static final Creator<OrderCommodity> CREATOR = new Creator<OrderCommodity>() {
        @Override
        public OrderCommodity createFromParcel(Parcel in) {
            return new OrderCommodity(in);
        }

        @Override
        public OrderCommodity[] newArray(int size) {
            return new OrderCommodity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public int getSingleNum() {
        return singleNum;
    }

    public void setSingleNum(int singleNum) {
        this.singleNum = singleNum;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Spec> getSpecs() {
        return specs;
    }

    public void setSpecs(List<Spec> specs) {
        this.specs = specs;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public int getIsPower() {
        return isPower;
    }

    public void setIsPower(int isPower) {
        this.isPower = isPower;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public int getIsShowReceivingButton() {
        return isShowReceivingButton;
    }

    public void setIsShowReceivingButton(int isShowReceivingButton) {
        this.isShowReceivingButton = isShowReceivingButton;
    }

    public int getNewOrderId() {
        return newOrderId;
    }

    public void setNewOrderId(int newOrderId) {
        this.newOrderId = newOrderId;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }
}
