/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so rebuilt instances are empty. Any field added must be written and read in the same
 * order.
 */
package com.torvelia.ba.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceHeading implements Parcelable {
    public InvoiceHeading() {

    }

    protected InvoiceHeading(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoiceHeading> CREATOR = new Creator<InvoiceHeading>() {
        @Override
        public InvoiceHeading createFromParcel(Parcel in) {
            return new InvoiceHeading(in);
        }

        @Override
        public InvoiceHeading[] newArray(int size) {
            return new InvoiceHeading[size];
        }
    };
}
