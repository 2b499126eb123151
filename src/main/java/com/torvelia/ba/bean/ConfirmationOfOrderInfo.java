/*
 * Holds the server's data for confirming an order, mapped field by field from JSON through Gson's
 * @SerializedName keys. It covers deduction and points values, the address list and current
 * address, two coupon lists, a box price and the user's balance. Fields are plain storage with
 * matching getters and setters, and no logic.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationOfOrderInfo {
    /**
     * deduct_money : 0
     * pt_coupons : [{"coupon_type_id":49,"coupon_code":"70290478","money":"2","term":"0","active_range":"全商上商品可用","expired_time":1475859600},{"coupon_type_id":39,"coupon_code":"26740537","money":"1","term":"1","active_range":"全商上商品可用","expired_time":1493395200},{"coupon_type_id":40,"coupon_code":"47804905","money":"3","term":"3","active_range":"全商上商品可用","expired_time":1477382400},{"coupon_type_id":41,"coupon_code":"66215057","money":"4","term":"4","active_range":"全商上商品可用","expired_time":1475337600},{"coupon_type_id":42,"coupon_code":"96008821","money":"5","term":"5","active_range":"全商上商品可用","expired_time":1475856000},{"coupon_type_id":43,"coupon_code":"95926696","money":"6","term":"0","active_range":"全商上商品可用","expired_time":1485795840},{"coupon_type_id":46,"coupon_code":"88837130","money":"10","term":"02","active_range":"全商上商品可用","expired_time":1476374164}]
     * dp_coupons : [{"coupon_type_id":87,"coupon_code":"96466253","money":"65","term":"0","active_range":"全商上商品可用","expired_time":1486396800},{"coupon_type_id":88,"coupon_code":"22998923","money":"65","term":"0","active_range":"全商上商品可用","expired_time":1486400441}]
     * box_price : 5
     * user_money : 111.18
     */
    @SerializedName("deduct_money")
    private int deductMoney;
    /**
     * Integer read from is_integral; nothing in this class interprets its values.
     */
    @SerializedName("is_integral")
    private int isIntegral;
    /**
     * Gson builds the object through its no-arg constructor, so this empty-list default survives
     * when the key is missing. An explicit JSON null, or setAddressList(null), still stores null.
     */
    @SerializedName("addresslist")
    private List<Address> addressList = new ArrayList<>();
    /**
     * Both coupon lists get the same empty-list default: this one fills from pt_coupons, the next
     * from dp_coupons.
     */
    @SerializedName("pt_coupons")
    private List<Coupon> ptCoupons = new ArrayList<>();
    @SerializedName("dp_coupons")
    private List<Coupon> dpCoupons = new ArrayList<>();
    /**
     * Read from box_price; the sample's 5 is held here as 5.0.
     */
    @SerializedName("box_price")
    private double boxMoney;
    /**
     * Read from user_money, e.g. 111.18 in the sample, and kept as a double.
     */
    @SerializedName("user_money")
    private double balance;
    /**
     * A single Address taken from the address key, separate from addressList. It has no default,
     * so it stays null when the key is absent.
     */
    @SerializedName("address")
    private Address address;
    private int points;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(int deductMoney) {
        this.deductMoney = deductMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this object.
     */
    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(int isIntegral) {
        this.isIntegral = isIntegral;
    }

    public List<Coupon> getPtCoupons() {
        return ptCoupons;
    }

    public void setPtCoupons(List<Coupon> ptCoupons) {
        this.ptCoupons = ptCoupons;
    }

    public List<Coupon> getDpCoupons() {
        return dpCoupons;
    }

    public void setDpCoupons(List<Coupon> dpCoupons) {
        this.dpCoupons = dpCoupons;
    }

    public double getBoxMoney() {
        return boxMoney;
    }

    public void setBoxMoney(double boxMoney) {
        this.boxMoney = boxMoney;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
