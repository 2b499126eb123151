/*
 * Holds the reply to an order submit, mapped by Gson from pay, order_sn, order_amount and
 * order_id. It passes between screens as a Parcelable that writes its four fields in a fixed
 * order. orderSn starts as "", so an absent key leaves it empty.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What an order submit returns for paying it. Parcelable for the pay screens.
 */
public class PayResult implements Parcelable {
    /**
     * > 0 when nothing is left to pay
     */
    @SerializedName("pay")
    private int pay;
    @SerializedName("order_sn")
    private String orderSn = "";
    @SerializedName("order_amount")
    private double orderAmount;
    @SerializedName("order_id")
    private int orderId;

    public PayResult() {
    }

    /**
     * Reads pay, orderSn, orderAmount and orderId in the same order writeToParcel writes them;
     * changing the order on one side alone misreads every later field.
     */
    protected PayResult(Parcel in) {
        pay = in.readInt();
        orderSn = in.readString();
        orderAmount = in.readDouble();
        orderId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pay);
        dest.writeString(orderSn);
        dest.writeDouble(orderAmount);
        dest.writeInt(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild a PayResult from a Parcel; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
