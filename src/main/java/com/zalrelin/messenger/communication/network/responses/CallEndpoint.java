/*
 * Call endpoint details that can pass between Android components through a Parcel. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, and CREATOR rebuilds
 * instances from that layout.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class CallEndpoint implements Parcelable {
    public CallChannelType channel;

    public String displayValue;
    public String valueOrID;
    public String label;
    public boolean lanConnectivityRequired;
    public boolean maskCalls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum as its ordinal, or -1 for null; for example, VIDEO is written as 1 and
        // read back through values()[1], so the enum's constant order must match on both sides.
        dest.writeInt(this.channel == null ? -1 : this.channel.ordinal());
        dest.writeString(this.displayValue);
        dest.writeString(this.valueOrID);
        dest.writeString(this.label);
        // Each boolean takes one byte: 1 for true, 0 for false.
        dest.writeByte(this.lanConnectivityRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.maskCalls ? (byte) 1 : (byte) 0);
    }

    public CallEndpoint() {
    }

    protected CallEndpoint(Parcel in) {
        int tmpChannel = in.readInt();
        this.channel = tmpChannel == -1 ? null : CallChannelType.values()[tmpChannel];
        this.displayValue = in.readString();
        this.valueOrID = in.readString();
        this.label = in.readString();
        // Any nonzero byte reads back as true.
        this.lanConnectivityRequired = in.readByte() != 0;
        this.maskCalls = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CallEndpoint> CREATOR = new Parcelable.Creator<CallEndpoint>() {
        @Override
        public CallEndpoint createFromParcel(Parcel source) {
            return new CallEndpoint(source);
        }

        @Override
        public CallEndpoint[] newArray(int size) {
            return new CallEndpoint[size];
        }
    };
}
