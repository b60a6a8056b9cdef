package com.zalrelin.messenger.inbox

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holding only id and title; fields are written and read in the same order.
 */
data class SimpleSavedThreadQuery(val id: String, val title: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleSavedThreadQuery> = SimpleSavedThreadQueryCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    class SimpleSavedThreadQueryCreator : Parcelable.Creator<SimpleSavedThreadQuery> {
        override fun createFromParcel(source: Parcel): SimpleSavedThreadQuery {
            // Both strings must be present in the parcel; a null read throws.
            return SimpleSavedThreadQuery(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SimpleSavedThreadQuery?> {
            return arrayOfNulls(size)
        }
    }
}
