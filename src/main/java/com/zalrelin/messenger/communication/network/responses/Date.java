/*
 * Carries a calendar date between Android components by packing its three int fields into a
 * Parcel, which the Parcel constructor reads back in the same order writeToParcel writes them.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A calendar date as the server sends it (a date of birth, for instance); month is 1-based.
 */
public class Date implements Parcelable {
    public int year;
    public int month;
    public int day;

    public Date() {
    }

    /**
     * Reads must follow writeToParcel's order of year, month, day exactly; since all three are
     * ints, swapping two reads would silently exchange their values.
     */
    protected Date(Parcel in) {
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
    }

    public static final Parcelable.Creator<Date> CREATOR = new Parcelable.Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel source) {
            return new Date(source);
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
}
