/*
 * Holds a user's VIP flag, ID card image values, real name, address and memo as mapped by Gson.
 * The JSON sample above shows these keys inside the response's result object, so this class maps
 * that inner object and not the whole response.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

public class HeadInfo {

    /**
     * {"status":200,"result":{"is_vip":0,"idcard_front":"","idcard_end":"","realname":"","address":"","memo":""},"message":""}
     */
    @SerializedName("is_vip")
    private int isVip;
    /**
     * Each String field starts as an empty string, so a key the server omits reads as empty rather
     * than null. An explicit JSON null still replaces the default.
     */
    @SerializedName("idcard_front")
    private String idCardFront = "";
    @SerializedName("idcard_end")
    private String idCardEnd = "";
    @SerializedName("realname")
    private String realName = "";
    @SerializedName("address")
    private String address = "";
    @SerializedName("memo")
    private String memo = "";

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardEnd() {
        return idCardEnd;
    }

    public void setIdCardEnd(String idCardEnd) {
        this.idCardEnd = idCardEnd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
