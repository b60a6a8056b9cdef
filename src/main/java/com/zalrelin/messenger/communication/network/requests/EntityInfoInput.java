/*
 * Carries a person's or group's name fields, titles, note and contact list as an immutable request
 * value that can also travel between Android components as a Parcelable. The nested builder starts
 * empty, from an earlier EntityInfoInput, or from an Entity response, and createEntityInfoInput
 * passes its fields to the public constructor. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back by position only.
 */
package com.zalrelin.messenger.communication.network.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrelin.messenger.communication.network.responses.Entity;

import java.util.List;

public class EntityInfoInput implements Parcelable {

    public static class EntityInfoInputBuilder {
        private String firstName;
        private String middleInitial;
        private String lastName;
        private String groupName;
        private String shortTitle;
        private String longTitle;
        private String note;
        private List<ContactInfoInput> contactInfos;

        public EntityInfoInputBuilder() {

        }

        /**
         * A null argument leaves every field null, the same as the empty constructor. Otherwise
         * the contact list reference is shared with the source rather than copied, so changing
         * that list changes both.
         */
        public EntityInfoInputBuilder(EntityInfoInput entityInfoInput) {
            if (entityInfoInput != null) {
                firstName = entityInfoInput.firstName;
                middleInitial = entityInfoInput.middleInitial;
                lastName = entityInfoInput.lastName;
                groupName = entityInfoInput.groupName;
                shortTitle = entityInfoInput.shortTitle;
                longTitle = entityInfoInput.longTitle;
                note = entityInfoInput.note;
                contactInfos = entityInfoInput.contactInfos;
            }
        }

        /**
         * Copies the seven text fields from the response but leaves contactInfos null until
         * setContactInfos is called. A null entity throws a NullPointerException at the first
         * getter.
         */
        public EntityInfoInputBuilder(Entity entity) {
            firstName = entity.getFirstName();
            middleInitial = entity.getMiddleInitial();
            lastName = entity.getLastName();
            groupName = entity.getGroupName();
            shortTitle = entity.getShortTitle();
            longTitle = entity.getLongTitle();
            note = entity.getNote();
        }


        /**
         * Every setter returns the builder so calls chain, e.g. new
         * EntityInfoInputBuilder().setFirstName(a).setLastName(b).createEntityInfoInput(). Fields
         * never set are passed on as null.
         */
        public EntityInfoInputBuilder setContactInfos(List<ContactInfoInput> contactInfos) {
            this.contactInfos = contactInfos;
            return this;
        }

        public EntityInfoInputBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public EntityInfoInputBuilder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public EntityInfoInputBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public EntityInfoInputBuilder setLongTitle(String longTitle) {
            this.longTitle = longTitle;
            return this;
        }

        public EntityInfoInputBuilder setMiddleInitial(String middleInitial) {
            this.middleInitial = middleInitial;
            return this;
        }

        public EntityInfoInputBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public EntityInfoInputBuilder setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
            return this;
        }

        /**
         * Each call builds a new object from the current fields, so one builder can produce
         * several inputs, all pointing to the same contact list.
         */
        public EntityInfoInput createEntityInfoInput() {
            return new EntityInfoInput(firstName,
                    middleInitial,
                    lastName,
                    groupName,
                    shortTitle,
                    longTitle,
                    note,
                    contactInfos);
        }
    }

    public final String firstName;
    public final String middleInitial;
    public final String lastName;
    public final String groupName;
    public final String shortTitle;
    public final String longTitle;
    public final String note;
    public final List<ContactInfoInput> contactInfos;

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<EntityInfoInput> CREATOR = new Creator<EntityInfoInput>() {
        @Override
        public EntityInfoInput createFromParcel(Parcel parcel) {
            return new EntityInfoInput(parcel);
        }

        @Override
        public EntityInfoInput[] newArray(int size) {
            return new EntityInfoInput[size];
        }
    };

    public EntityInfoInput(String firstName,
                           String middleInitial,
                           String lastName,
                           String groupName,
                           String shortTitle,
                           String longTitle,
                           String note,
                           List<ContactInfoInput> contactInfos) {
        this.firstName = firstName;
        this.middleInitial = middleInitial;
        this.lastName = lastName;
        this.groupName = groupName;
        this.shortTitle = shortTitle;
        this.longTitle = longTitle;
        this.note = note;
        this.contactInfos = contactInfos;
    }

    @Override
    public int describeContents() {
        // Zero flags the object as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the seven strings and then the list. Adding, removing or reordering a field here
        // needs the same change in the Parcel constructor below.
        parcel.writeString(firstName);
        parcel.writeString(middleInitial);
        parcel.writeString(lastName);
        parcel.writeString(groupName);
        parcel.writeString(shortTitle);
        parcel.writeString(longTitle);
        parcel.writeString(note);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // both null and empty lists survive the round trip unchanged.
        parcel.writeTypedList(contactInfos);
    }

    /**
     * Must mirror writeToParcel exactly, or every later field shifts and receives the wrong value.
     */
    protected EntityInfoInput(Parcel parcel) {
        firstName = parcel.readString();
        middleInitial = parcel.readString();
        lastName = parcel.readString();
        groupName = parcel.readString();
        shortTitle = parcel.readString();
        longTitle = parcel.readString();
        note = parcel.readString();
        contactInfos = parcel.createTypedArrayList(ContactInfoInput.CREATOR);
    }
}
