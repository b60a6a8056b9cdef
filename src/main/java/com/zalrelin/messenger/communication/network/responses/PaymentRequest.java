/*
 * A payment request response model that can travel inside an Android Parcel. writeToParcel and the
 * Parcel constructor handle the same fields in the same order, each starting with the Node
 * superclass part, and CREATOR rebuilds instances through that constructor.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentRequest extends Node {
    public int amountInCents;
    public String currency;
    public boolean allowPay;
    public boolean processingError;
    public long completedTimestamp;
    public PaymentMethod paymentMethod;
    public long requestedTimestamp;
    public Entity requestingEntity;
    public String status;

    public PaymentRequest() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because super(in) reads it first in the Parcel
        // constructor; moving any write here without moving the matching read shifts every field
        // after it.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.amountInCents);
        dest.writeString(this.currency);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.allowPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.processingError ? (byte) 1 : (byte) 0);
        dest.writeLong(this.completedTimestamp);
        dest.writeParcelable(this.paymentMethod, flags);
        dest.writeLong(this.requestedTimestamp);
        dest.writeParcelable(this.requestingEntity, flags);
        dest.writeString(this.status);
    }

    protected PaymentRequest(Parcel in) {
        super(in);
        this.amountInCents = in.readInt();
        this.currency = in.readString();
        this.allowPay = in.readByte() != 0;
        this.processingError = in.readByte() != 0;
        this.completedTimestamp = in.readLong();
        // Nested Parcelables are read with their own class loader so that the parcel can name and
        // build the concrete type.
        this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        this.requestedTimestamp = in.readLong();
        this.requestingEntity = in.readParcelable(Entity.class.getClassLoader());
        this.status = in.readString();
    }

    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel source) {
            return new PaymentRequest(source);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
