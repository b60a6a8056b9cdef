/*
 * Passes an entity's pending-invite flag through a Parcel, stored as a single byte.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether an entity has been invited to the app and not joined yet.
 */
public class InvitationBanner implements Parcelable {
    public boolean hasPendingInvite;

    public InvitationBanner() {
    }

    protected InvitationBanner(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false, so the
        // flag comes back unchanged.
        this.hasPendingInvite = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasPendingInvite ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<InvitationBanner> CREATOR = new Parcelable.Creator<InvitationBanner>() {
        @Override
        public InvitationBanner createFromParcel(Parcel source) {
            return new InvitationBanner(source);
        }

        @Override
        public InvitationBanner[] newArray(int size) {
            return new InvitationBanner[size];
        }
    };
}
