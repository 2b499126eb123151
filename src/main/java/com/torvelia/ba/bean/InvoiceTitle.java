/*
 * Holds one invoice title of the user, mapped to and from JSON by Gson through the @SerializedName
 * keys, with a setter on every field so a screen can build or edit one before sending it. The
 * strings start as "", so a key missing from the reply leaves an empty value rather than null; the
 * ints start at 0.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An invoice title of the user: type 0 personal, 1 company.
 */
public class InvoiceTitle {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title = "";
    @SerializedName("taxpayer")
    private String taxpayer = "";
    /**
     * The bank and company fields are stored exactly as given by their setters, with no format or
     * length check.
     */
    @SerializedName("open_bank")
    private String openBank = "";
    @SerializedName("bank_card")
    private String bankCard = "";
    @SerializedName("comp_address")
    private String compAddress = "";
    @SerializedName("comp_telephone")
    private String compTelephone = "";
    /**
     * Kept as an int to match the number in the JSON; setIsDefault accepts any value without a
     * range check.
     */
    @SerializedName("is_default")
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCompAddress() {
        return compAddress;
    }

    public void setCompAddress(String compAddress) {
        this.compAddress = compAddress;
    }

    public String getCompTelephone() {
        return compTelephone;
    }

    public void setCompTelephone(String compTelephone) {
        this.compTelephone = compTelephone;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
