package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

/**
 * Both fields are non-null enums, so a missing string in the parcel fails with a null assertion
 * rather than yielding null.
 */
data class MobilePhonePreferences(
    val callRouteMobile: CallRoute,
    val softphoneCallerID: SoftphoneCallerID,
) : Parcelable {

    /**
     * Reads from a Parcel and creates a new [MobilePhonePreferences] object.
     * WARNING: If a new field is added to this object, you must also add it to this Parcelable creator,
     * or else it will not be returned when deserialised.
     */
    private constructor(parcel: Parcel) : this(
        callRouteMobile = CallRoute.valueOf(parcel.readString()!!),
        softphoneCallerID = SoftphoneCallerID.valueOf(parcel.readString()!!),
    )

    override fun describeContents(): Int = 0

    /**
     * Enums are written by name, and the parcel constructor reads them back with valueOf in this
     * same order; renaming a constant breaks restoring a previously written parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(callRouteMobile.name)
        writeString(softphoneCallerID.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePhonePreferences> = object : Parcelable.Creator<MobilePhonePreferences> {
            override fun createFromParcel(parcel: Parcel): MobilePhonePreferences {
                return MobilePhonePreferences(parcel)
            }

            override fun newArray(size: Int): Array<MobilePhonePreferences?> {
                return arrayOfNulls(size)
            }
        }
    }
}
