/*
 * Holds one bank card that Gson parses. id has no setter and comes only from the JSON, while the
 * text fields have setters so the app can fill in a card itself. Each String defaults to "" when
 * its key is missing.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A bank card of the user.
 */
public class BankCard {
    @SerializedName("id")
    private int id;
    @SerializedName("bank_name")
    private String bankName = "";
    /**
     * The card number is kept as a String, so leading zeros and long digit runs stay exactly as
     * given.
     */
    @SerializedName("card_num")
    private String cardNum = "";
    @SerializedName("mobile")
    private String mobile = "";
    @SerializedName("cert_id")
    private String certId = "";
    @SerializedName("real_name")
    private String realName = "";

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
