/*
 * Holds four optional display strings that Gson maps from JSON keys, and parcels them as four
 * strings in a fixed order. OrganizationInvite also writes these strings inline inside its own
 * parcel, so that parcel depends on this order as well.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popover(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Popover> = object : Parcelable.Creator<Popover> {
            override fun createFromParcel(parcel: Parcel): Popover {
                return Popover(parcel)
            }

            override fun newArray(size: Int): Array<Popover?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The positional arguments are title, message, buttonText and photoUrl. A Parcel stores no
     * field names, so the reads must match the write order below.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(message)
            writeString(buttonText)
            writeString(photoUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
