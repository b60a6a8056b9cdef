/*
 * A titled block of profile text that can be passed through a Parcel. The body is written before
 * the title, and the Parcel constructor reads them in that same order. Changing the order on only
 * one side would swap the two strings when they are read back.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileSection implements Parcelable {
    public String body;
    public String title;

    public ProfileSection() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.body);
        dest.writeString(this.title);
    }

    protected ProfileSection(Parcel in) {
        this.body = in.readString();
        this.title = in.readString();
    }

    /**
     * Lets Profile rebuild its section list with createTypedArrayList.
     */
    public static final Parcelable.Creator<ProfileSection> CREATOR = new Parcelable.Creator<ProfileSection>() {
        @Override
        public ProfileSection createFromParcel(Parcel source) {
            return new ProfileSection(source);
        }

        @Override
        public ProfileSection[] newArray(int size) {
            return new ProfileSection[size];
        }
    };
}
