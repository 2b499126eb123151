/*
 * Holds the server's cash-withdrawal settings as mapped by Gson: a ratio, the current balance, a
 * minimum amount and a mobile number, each with a plain getter and setter.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

public class DrawCashInfo {
    /**
     * ratio : 0.06
     * balance : 29564.51
     */
    @SerializedName("ratio")
    private double ratio;
    @SerializedName("balance")
    private double balance;
    /**
     * min_money is kept as a double; nothing in this class compares it with balance.
     */
    @SerializedName("min_money")
    private double minMoney;
    @SerializedName("mobile")
    private String mobile;

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
