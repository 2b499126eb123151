/*
 * Holds the user record that Gson parses from server JSON, with each field bound to its JSON key
 * by @SerializedName, and lets it cross between components as a Parcel. The Parcel constructor and
 * writeToParcel move the same fourteen fields in the same order, and CREATOR is how the framework
 * rebuilds an instance from that Parcel. Only userId, token, nickname, sex and birthday have
 * setters. The head picture, balance, point, VIP flag and order counts therefore change only by
 * parsing or unparcelling.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as login, register and user/index return it. Parcelable, because
 * MineInfoActivity carries it in its Intent.
 */
public class Account implements Parcelable {
    @SerializedName("user_id")
    private int userId;
    /**
     * The "" defaults hold only when a key is absent from the JSON. Gson builds the object with
     * the no-arg constructor, so the initializers run, but an explicit null value in the JSON
     * overwrites them.
     */
    @SerializedName("token")
    private String token = "";
    @SerializedName("is_vip")
    private int isVip;
    @SerializedName("nickname")
    private String nickname = "";
    @SerializedName("head_pic")
    private String headPic = "";
    /**
     * 1 男, 2 女, other 保密
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("birthday")
    private String birthday = "";
    @SerializedName("balance")
    private double balance;
    @SerializedName("point")
    private int point;
    @SerializedName("wait_pay_num")
    private int waitPayNum;
    @SerializedName("wait_send_num")
    private int waitSendNum;
    @SerializedName("sending_num")
    private int sendingNum;
    @SerializedName("return_good_num")
    private int returnGoodNum;
    @SerializedName("wait_comment_num")
    private int waitCommentNum;

    public Account() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so reordering or adding a field on one side only shifts every later value into the
     * wrong field.
     */
    protected Account(Parcel in) {
        userId = in.readInt();
        token = in.readString();
        isVip = in.readInt();
        nickname = in.readString();
        headPic = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        balance = in.readDouble();
        point = in.readInt();
        waitPayNum = in.readInt();
        waitSendNum = in.readInt();
        sendingNum = in.readInt();
        returnGoodNum = in.readInt();
        waitCommentNum = in.readInt();
    }

    /**
     * A null String stored through a setter is written as null and comes back as null, not as the
     * "" default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(token);
        dest.writeInt(isVip);
        dest.writeString(nickname);
        dest.writeString(headPic);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeDouble(balance);
        dest.writeInt(point);
        dest.writeInt(waitPayNum);
        dest.writeInt(waitSendNum);
        dest.writeInt(sendingNum);
        dest.writeInt(returnGoodNum);
        dest.writeInt(waitCommentNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by the name CREATOR, so it must stay public, static and named
     * this way. newArray only sizes an array for typed array reads.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getBalance() {
        return balance;
    }

    public int getPoint() {
        return point;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public int getWaitSendNum() {
        return waitSendNum;
    }

    public int getSendingNum() {
        return sendingNum;
    }

    public int getReturnGoodNum() {
        return returnGoodNum;
    }

    public int getWaitCommentNum() {
        return waitCommentNum;
    }
}
