/*
 * Parcelable contact entry: a type, raw and display value, id, label, provisioned flag and a
 * RalriRoList. writeToParcel and the Parcel constructor mirror each other field for field, so both
 * must change together.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfo implements Parcelable {

	public boolean provisioned;
	public ContactType type;
	public String value;
	public String displayValue;
	public String id;
	public String label;
	public RalriRoList ralriRoList;

	public ContactInfo() { }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flag is written as byte 1 or 0, and any non-zero byte reads back as true.
		dest.writeByte(this.provisioned ? (byte) 1 : (byte) 0);
		// A null type is written as -1, otherwise its ordinal: PHONE is written as 2 and read back
		// through values()[2]. Reordering ContactType constants therefore changes what a parcel
		// decodes to.
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		dest.writeString(this.value);
		dest.writeString(this.displayValue);
		dest.writeString(this.id);
		dest.writeString(this.label);
		dest.writeParcelable(this.ralriRoList, flags);
	}

	protected ContactInfo(Parcel in) {
		this.provisioned = in.readByte() != 0;
		int tmpType = in.readInt();
		this.type = tmpType == -1 ? null : ContactType.values()[tmpType];
		this.value = in.readString();
		this.displayValue = in.readString();
		this.id = in.readString();
		this.label = in.readString();
		this.ralriRoList = in.readParcelable(RalriRoList.class.getClassLoader());
	}

	public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
		@Override
		public ContactInfo createFromParcel(Parcel source) {
			return new ContactInfo(source);
		}

		@Override
		public ContactInfo[] newArray(int size) {
			return new ContactInfo[size];
		}
	};
}
