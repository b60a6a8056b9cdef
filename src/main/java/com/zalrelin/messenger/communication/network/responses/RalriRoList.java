package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved ring list (the numbers and teammates a call rings), referred to by its id and name.
 */
public class RalriRoList extends Node {
    public String name;

    public RalriRoList() {
    }

    protected RalriRoList(Parcel in) {
        super(in);
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<RalriRoList> CREATOR = new Parcelable.Creator<RalriRoList>() {
        @Override
        public RalriRoList createFromParcel(Parcel source) {
            return new RalriRoList(source);
        }

        @Override
        public RalriRoList[] newArray(int size) {
            return new RalriRoList[size];
        }
    };
}
