package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;
import android.os.Parcel;

/**
 * A saved way to pay (PaymentCard, chosen by __typename), shown to the patient by its display
 * text.
 */
@SuppressLint("ParcelCreator")
public abstract class PaymentMethod extends Node {
    public boolean isDefault;

    public PaymentMethod() {
    }

    protected PaymentMethod(Parcel in) {
        super(in);
        this.isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    public abstract String getDisplayText();
}
