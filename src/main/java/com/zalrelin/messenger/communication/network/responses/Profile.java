/*
 * An entity's profile that can be passed through a Parcel, holding an image, an edit flag, a
 * timestamp and titled sections. writeToParcel and the protected Parcel constructor must handle
 * the fields in the same order, after Node's own fields. This is because a Parcel is read back by
 * position. A new field has to be added at the same place in both.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Profile extends Node {
    public boolean allowEdit;
    public String entityID;
    public Image image;
    public int lastModifiedTimestamp;
    public List<ProfileSection> sections;
    public String title;

    public Profile() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // allowEdit is sent as a single byte, 1 for true, and any nonzero byte reads back as true.
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.entityID);
        dest.writeParcelable(this.image, flags);
        dest.writeInt(this.lastModifiedTimestamp);
        dest.writeTypedList(this.sections);
        dest.writeString(this.title);
    }

    protected Profile(Parcel in) {
        super(in);
        this.allowEdit = in.readByte() != 0;
        this.entityID = in.readString();
        // Reads image with Image's class loader, matching writeParcelable on the writing side.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.lastModifiedTimestamp = in.readInt();
        // Rebuilds sections with ProfileSection.CREATOR, matching the writeTypedList call above.
        this.sections = in.createTypedArrayList(ProfileSection.CREATOR);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
