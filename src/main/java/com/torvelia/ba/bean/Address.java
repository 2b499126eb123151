/*
 * Holds one delivery address that Gson parses from server JSON and carries it across components as
 * a Parcel. The server fields are bound by @SerializedName. select has no annotation and is
 * changed through setSelect, yet it is still parceled, so its state survives crossing an Intent.
 * The Parcel constructor and writeToParcel copy the same thirteen fields in the same order, and
 * CREATOR rebuilds the object from them.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery address of the user. Parcelable, so the address editor can receive it in its
 * Intent; an empty Address there means a new one.
 */
public class Address implements Parcelable {
    /**
     * Has no setter, so it is fixed by parsing or unparcelling. An Address built with the no-arg
     * constructor keeps 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("consignee")
    private String consignee = "";
    @SerializedName("city_name")
    private String cityName = "";
    @SerializedName("district_name")
    private String districtName = "";
    @SerializedName("address")
    private String address = "";
    @SerializedName("house_number")
    private String houseNumber = "";
    @SerializedName("tel")
    private String tel = "";
    @SerializedName("sex_type")
    private int sexType;
    /**
     * The coordinates are plain doubles with 0 as default, so an unset location cannot be told
     * apart from 0,0 by value alone.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("is_default")
    private int isDefault;
    /**
     * 1 when the shop of the order delivers to this address
     */
    @SerializedName("is_match")
    private int isMatch;
    /**
     * local selection state
     */
    private boolean select;

    /**
     * Leaves every String at "" and every number at 0. Gson also uses this constructor, which is
     * why the initializers survive parsing when a key is missing.
     */
    public Address() {
    }

    /**
     * Reads in the exact order that writeToParcel writes. Any change to one of the two methods
     * must be mirrored in the other, or later fields receive the wrong values.
     */
    protected Address(Parcel in) {
        id = in.readInt();
        consignee = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        address = in.readString();
        houseNumber = in.readString();
        tel = in.readString();
        sexType = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        isDefault = in.readInt();
        isMatch = in.readInt();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(consignee);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(address);
        dest.writeString(houseNumber);
        dest.writeString(tel);
        dest.writeInt(sexType);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(isDefault);
        dest.writeInt(isMatch);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks this field up by its exact public static name when an Address is read
     * from a Parcel or an Intent extra.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSexType() {
        return sexType;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
