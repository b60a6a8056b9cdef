/*
 * Carries a single image URL between Android components as a Parcelable, writing and reading its
 * one string field.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A served image by its URL.
 */
public class Image implements Parcelable {
    public String url;

    public Image() { }

    /**
     * A null url survives the round trip, since Parcel.readString returns the null that
     * writeString wrote.
     */
    protected Image(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
