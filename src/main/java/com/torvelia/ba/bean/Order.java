/*
 * Holds one order in two groups of fields: those with @SerializedName keys come from the server
 * reply through Gson, and the unannotated ones from action to dpCouponId are filled through
 * setters. The Parcel constructor and writeToParcel carry all of them between screens in one fixed
 * order, which both must share. Strings start as "" and commodities as an empty list, so a key
 * absent from the JSON leaves those rather than null; the local action starts null and the local
 * numbers start at zero.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An order: the order list and detail fill it from JSON; the checkout screens build one
 * (action, totalMoney and the chosen address, coupons and options) and pass it on as a Parcelable.
 */
public class Order implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("order_sn")
    private String orderSn = "";
    /**
     * Money values are doubles as the server sends them, so sums made from them can carry binary
     * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("order_amount")
    private double orderAmount;
    /**
     * 0 unpaid, 1 paid
     */
    @SerializedName("pay_status")
    private int payStatus;
    /**
     * orderStatus holds the server's numeric state and orderStatusDes its display text; the two
     * are read separately, and nothing here keeps them in step.
     */
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("order_status_des")
    private String orderStatusDes = "";
    /**
     * > 2 help (助力) order
     */
    @SerializedName("prom_type")
    private int promType;
    @SerializedName("shop_id")
    private int shopId;
    @SerializedName("shop_name")
    private String shopName = "";
    @SerializedName("shop_img")
    private String shopImg = "";
    @SerializedName("count_goods_num")
    private int countGoodsNum;
    @SerializedName("invoice_status")
    private int invoiceStatus;
    /**
     * showCancelBtn and canDelete are ints from the JSON; the class stores them with no check on
     * their values.
     */
    @SerializedName("show_cancel_btn")
    private int showCancelBtn;
    @SerializedName("can_delete")
    private int canDelete;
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
    @SerializedName("house_number")
    private String houseNumber = "";
    @SerializedName("goods_price")
    private double goodsPrice;
    @SerializedName("box_price")
    private double boxPrice;
    @SerializedName("dp_coupon_money")
    private double dpCouponMoney;
    @SerializedName("pt_coupon_money")
    private double ptCouponMoney;
    @SerializedName("integral_money")
    private double integralMoney;
    @SerializedName("power_money")
    private double powerMoney;
    @SerializedName("balance_money")
    private double balanceMoney;
    @SerializedName("create_time")
    private String createTime = "";
    @SerializedName("pay_time")
    private String payTime = "";
    @SerializedName("pay_type")
    private String payType = "";
    @SerializedName("msg")
    private String msg = "";
    @SerializedName("tips")
    private String tips = "";
    @SerializedName("delivery_user_name")
    private String deliveryUserName = "";
    @SerializedName("delivery_user_id")
    private int deliveryUserId;
    /**
     * Starts as an empty list, so a reply without commodities gives size 0 rather than null.
     * setCommodities can still replace it with null, and the parcel carries that null through.
     */
    @SerializedName("commodities")
    private List<OrderCommodity> commodities = new ArrayList<>();
    /**
     * local: "buy_now" when bought from the commodity screen
     */
    private String action;
    private double totalMoney;
    private int addressId;
    private int isUseBalance;
    private int hasBox;
    private int isPoint;
    private int ptCouponId;
    private int dpCouponId;

    /**
     * The no-argument constructor lets Gson build the object through it, so the "" and empty-list
     * initializers run before the JSON values are applied.
     */
    public Order() {
    }

    /**
     * Reads every field back in exactly the order writeToParcel writes them, one int, string or
     * double after another. Adding, dropping or moving a field on one side alone shifts every
     * later read; for example, if promType were no longer written, shopId's int would be read into
     * promType and every field after it would be off by one.
     */
    protected Order(Parcel in) {
        id = in.readInt();
        orderSn = in.readString();
        orderAmount = in.readDouble();
        payStatus = in.readInt();
        orderStatus = in.readInt();
        orderStatusDes = in.readString();
        promType = in.readInt();
        shopId = in.readInt();
        shopName = in.readString();
        shopImg = in.readString();
        countGoodsNum = in.readInt();
        invoiceStatus = in.readInt();
        showCancelBtn = in.readInt();
        canDelete = in.readInt();
        consignee = in.readString();
        mobile = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        address = in.readString();
        houseNumber = in.readString();
        goodsPrice = in.readDouble();
        boxPrice = in.readDouble();
        dpCouponMoney = in.readDouble();
        ptCouponMoney = in.readDouble();
        integralMoney = in.readDouble();
        powerMoney = in.readDouble();
        balanceMoney = in.readDouble();
        createTime = in.readString();
        payTime = in.readString();
        payType = in.readString();
        msg = in.readString();
        tips = in.readString();
        deliveryUserName = in.readString();
        deliveryUserId = in.readInt();
        // Rebuilds the line list through OrderCommodity.CREATOR, reading the count and elements
        // that writeTypedList wrote; a list written as null comes back null.
        commodities = in.createTypedArrayList(OrderCommodity.CREATOR);
        // action starts null; readString returns null for a string written as null, so the null
        // round-trips.
        action = in.readString();
        totalMoney = in.readDouble();
        addressId = in.readInt();
        isUseBalance = in.readInt();
        hasBox = in.readInt();
        isPoint = in.readInt();
        ptCouponId = in.readInt();
        dpCouponId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(orderSn);
        dest.writeDouble(orderAmount);
        dest.writeInt(payStatus);
        dest.writeInt(orderStatus);
        dest.writeString(orderStatusDes);
        dest.writeInt(promType);
        dest.writeInt(shopId);
        dest.writeString(shopName);
        dest.writeString(shopImg);
        dest.writeInt(countGoodsNum);
        dest.writeInt(invoiceStatus);
        dest.writeInt(showCancelBtn);
        dest.writeInt(canDelete);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(address);
        dest.writeString(houseNumber);
        dest.writeDouble(goodsPrice);
        dest.writeDouble(boxPrice);
        dest.writeDouble(dpCouponMoney);
        dest.writeDouble(ptCouponMoney);
        dest.writeDouble(integralMoney);
        dest.writeDouble(powerMoney);
        dest.writeDouble(balanceMoney);
        dest.writeString(createTime);
        dest.writeString(payTime);
        dest.writeString(payType);
        dest.writeString(msg);
        dest.writeString(tips);
        dest.writeString(deliveryUserName);
        dest.writeInt(deliveryUserId);
        // writeTypedList writes the element count and then each OrderCommodity through its own
        // writeToParcel, which is the layout the matching createTypedArrayList read expects.
        dest.writeTypedList(commodities);
        dest.writeString(action);
        dest.writeDouble(totalMoney);
        dest.writeInt(addressId);
        dest.writeInt(isUseBalance);
        dest.writeInt(hasBox);
        dest.writeInt(isPoint);
        dest.writeInt(ptCouponId);
        dest.writeInt(dpCouponId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild an Order from a Parcel, such as an
     * Intent extra; newArray only allocates an array of the given size with null entries.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDes() {
        return orderStatusDes;
    }

    public int getPromType() {
        return promType;
    }

    /**
     * Only some server fields have setters: promType, shopId, shopName, msg and commodities. The
     * rest are set only by Gson or the Parcel constructor.
     */
    public void setPromType(int promType) {
        this.promType = promType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public int getCountGoodsNum() {
        return countGoodsNum;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getShowCancelBtn() {
        return showCancelBtn;
    }

    public int getCanDelete() {
        return canDelete;
    }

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

    public String getHouseNumber() {
        return houseNumber;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public double getDpCouponMoney() {
        return dpCouponMoney;
    }

    public double getPtCouponMoney() {
        return ptCouponMoney;
    }

    public double getIntegralMoney() {
        return integralMoney;
    }

    public double getPowerMoney() {
        return powerMoney;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTips() {
        return tips;
    }

    public String getDeliveryUserName() {
        return deliveryUserName;
    }

    public int getDeliveryUserId() {
        return deliveryUserId;
    }

    /**
     * Returns the stored list itself, so adding or removing lines through it changes this order.
     */
    public List<OrderCommodity> getCommodities() {
        return commodities;
    }

    /**
     * Keeps the given reference without copying, so later changes to the caller's list show in
     * this order.
     */
    public void setCommodities(List<OrderCommodity> commodities) {
        this.commodities = commodities;
    }

    public String getAction() {
        return action;
    }

    /**
     * Stores any value, including null, which writeToParcel then writes as a null string.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * Stored as given; nothing here recomputes it from goodsPrice, boxPrice or the coupon amounts.
     */
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getIsUseBalance() {
        return isUseBalance;
    }

    public void setIsUseBalance(int isUseBalance) {
        this.isUseBalance = isUseBalance;
    }

    public int getHasBox() {
        return hasBox;
    }

    public void setHasBox(int hasBox) {
        this.hasBox = hasBox;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public int getPtCouponId() {
        return ptCouponId;
    }

    public void setPtCouponId(int ptCouponId) {
        this.ptCouponId = ptCouponId;
    }

    public int getDpCouponId() {
        return dpCouponId;
    }

    public void setDpCouponId(int dpCouponId) {
        this.dpCouponId = dpCouponId;
    }
}
