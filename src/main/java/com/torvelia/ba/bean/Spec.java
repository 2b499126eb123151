/*
 * Holds one name and text pair that Gson maps from the name and text keys and that travels in
 * parcels alongside the lines carrying it. The Parcel constructor reads name and then text, the
 * same order writeToParcel writes them, and both strings start as "".
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A specification of an order or trolley line, such as 规格: 家庭分享装.
 */
public class Spec implements Parcelable {
    @SerializedName("name")
    private String name = "";
    @SerializedName("text")
    private String text = "";

    public Spec() {
    }

    protected Spec(Parcel in) {
        name = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Spec> CREATOR = new Creator<Spec>() {
        @Override
        public Spec createFromParcel(Parcel in) {
            return new Spec(in);
        }

        @Override
        public Spec[] newArray(int size) {
            return new Spec[size];
        }
    };

    /**
     * name can be set and parceled, but this class has no getter for it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
