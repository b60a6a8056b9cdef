/*
 * Adds a brand and last four digits to a saved payment method, carries them through a Parcel after
 * the parent's fields, and builds the masked display text from them.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved card, shown as its brand and last four digits, for example "Visa •••• 4242".
 */
public class PaymentCard extends PaymentMethod {
    public String brand;
    public String lastFourDigits;

    public PaymentCard() {
    }

    protected PaymentCard(Parcel in) {
        // The parent's fields are read first, matching the order writeToParcel writes them;
        // changing either order would read fields into the wrong members.
        super(in);
        this.brand = in.readString();
        this.lastFourDigits = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.brand);
        dest.writeString(this.lastFourDigits);
    }

    @Override
    public String getDisplayText() {
        // A null brand drops its trailing space and null digits leave only the dots: "Visa" and
        // "4242" give "Visa •••• 4242", while a null brand gives "•••• 4242".
        return (brand != null ? brand + " " : "") + "\u2022\u2022\u2022\u2022 " + (lastFourDigits != null ? lastFourDigits : "");
    }

    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel source) {
            return new PaymentCard(source);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };
}
