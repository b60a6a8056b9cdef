/*
 * Holds an organization invite whose fields Gson maps from JSON keys, with an optional nested
 * Popover, and turns it into an Android Parcel and back. The private Parcel constructor must read
 * fields in the same order that writeToParcel writes them, and CREATOR calls that constructor.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrganizationInvite(
    @SerializedName("popover") val popover: Popover? = null,
    @SerializedName("org_id") val orgId: String? = null,
    @SerializedName("org_name") val orgName: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationInvite> = object : Parcelable.Creator<OrganizationInvite> {
            override fun createFromParcel(parcel: Parcel): OrganizationInvite {
                return OrganizationInvite(parcel)
            }

            override fun newArray(size: Int): Array<OrganizationInvite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads a presence int and, if it is nonzero, the Popover's four strings, then orgId and
     * orgName.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Popover.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            // A 0 marks a missing popover. A 1 comes before the Popover's fields, which are
            // written inline in this parcel.
            popover.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    (it).writeToParcel(parcel, flags)
                }
            }
            writeString(orgId)
            writeString(orgName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
