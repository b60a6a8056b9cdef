/*
 * Carries a phone tree's created value, id and name as a Parcelable. writeToParcel and the Parcel
 * constructor use the same order, a float and then two strings, and CREATOR builds instances
 * through that constructor.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneTree implements Parcelable {
    public float created;
    public String id;
    public String name;

    public PhoneTree() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No superclass part comes before these fields, so the read order in the Parcel
        // constructor must match this order exactly.
        dest.writeFloat(this.created);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected PhoneTree(Parcel in) {
        this.created = in.readFloat();
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PhoneTree> CREATOR = new Parcelable.Creator<PhoneTree>() {
        @Override
        public PhoneTree createFromParcel(Parcel source) {
            return new PhoneTree(source);
        }

        @Override
        public PhoneTree[] newArray(int size) {
            return new PhoneTree[size];
        }
    };
}
