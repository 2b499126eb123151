/*
 * Represents one withdrawal record. Gson fills it from JSON keys, and as a Parcelable it can be
 * written into a Parcel and rebuilt, so it can travel in an Intent or Bundle. The Parcel
 * constructor and writeToParcel must move the same eight fields in the same order. A Parcel
 * carries values by position, not by name.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DrawCashRecord implements Parcelable {
    /**
     * id : 2
     * money : 20000
     * account_type : BANK
     * status_desc : 成功
     * create_time : 1486897192
     */
    private int id;
    private double money;

    @SerializedName("account_type")
    private String drawType;

    @SerializedName("status_desc")
    private String statusDes;

    /**
     * createTime and payTime are kept in the unit the server sends. Unlike TrolleyShopCommodity's
     * time getters, nothing here multiplies them by 1000.
     */
    @SerializedName("create_time")
    private long createTime;
    /**
     * Starts as an empty string, but a null passed to setBankCard is written to the parcel and
     * read back as null.
     */
    @SerializedName("bank_card")
    private String bankCard = "";
    @SerializedName("taxfee")
    private double serviceCharge;

    @SerializedName("pay_time")
    private long payTime;


    /**
     * Used by Gson and other callers; the Parcel constructor serves only CREATOR.
     */
    public DrawCashRecord() {
    }

    protected DrawCashRecord(Parcel in) {
        // Reads in exactly the order writeToParcel writes: id, money, drawType, statusDes,
        // createTime, bankCard, serviceCharge, payTime. Swapping any two makes every later value
        // land in the wrong field.
        id = in.readInt();
        money = in.readDouble();
        drawType = in.readString();
        statusDes = in.readString();
        createTime = in.readLong();
        bankCard = in.readString();
        serviceCharge = in.readDouble();
        payTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(money);
        dest.writeString(drawType);
        dest.writeString(statusDes);
        dest.writeLong(createTime);
        dest.writeString(bankCard);
        dest.writeDouble(serviceCharge);
        dest.writeLong(payTime);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<DrawCashRecord> CREATOR = new Creator<DrawCashRecord>() {
        @Override
        public DrawCashRecord createFromParcel(Parcel in) {
            return new DrawCashRecord(in);
        }

        @Override
        public DrawCashRecord[] newArray(int size) {
            return new DrawCashRecord[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDrawType() {
        return drawType;
    }

    public void setDrawType(String drawType) {
        this.drawType = drawType;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }
}
