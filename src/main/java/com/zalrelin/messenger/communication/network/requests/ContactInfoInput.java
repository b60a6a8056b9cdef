/*
 * Immutable contact entry (id, label, value and ContactType) that can be passed through Android
 * Parcels or assembled with a builder. writeToParcel and the Parcel constructor must keep the same
 * order: three strings, then the type as an int. CREATOR links them so Android can rebuild
 * instances and arrays. The builder collects the four values with chained setters and leaves unset
 * ones null.
 */
package com.zalrelin.messenger.communication.network.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrelin.messenger.communication.network.responses.ContactType;

public class ContactInfoInput implements Parcelable {
    public final String id;
    public final String label;
    public final String value;
    public final ContactType type;

    public ContactInfoInput(String id, String label, String value, ContactType type) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.value);
        // A null type is written as -1, otherwise as the enum ordinal; the reading side must see
        // the same ContactType order, since ordinal 2 reads back as values()[2].
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected ContactInfoInput(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.value = in.readString();
        int tmpType = in.readInt();
        // -1 restores null; any other number indexes values() directly, so an out-of-range value
        // throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : ContactType.values()[tmpType];
    }

    public static final Parcelable.Creator<ContactInfoInput> CREATOR = new Parcelable.Creator<ContactInfoInput>() {
        @Override
        public ContactInfoInput createFromParcel(Parcel source) {
            return new ContactInfoInput(source);
        }

        @Override
        public ContactInfoInput[] newArray(int size) {
            return new ContactInfoInput[size];
        }
    };


    /**
     * Each setter overwrites its field and returns the builder for chaining;
     * createContactInfoInput can be called at any point and passes null for fields never set.
     */
    public static class ContactInfoInputBuilder {
        private String id;
        private String label;
        private String value;
        private ContactType type;

        public ContactInfoInput createContactInfoInput() {
            return new ContactInfoInput(id, label, value, type);
        }

        public ContactInfoInputBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ContactInfoInputBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ContactInfoInputBuilder setType(ContactType type) {
            this.type = type;
            return this;
        }

        public ContactInfoInputBuilder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
