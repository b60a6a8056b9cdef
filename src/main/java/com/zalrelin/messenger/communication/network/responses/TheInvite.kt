/*
 * Carries an invite's greeting, org id and org name. Gson reads them from JSON by the names in the
 * annotations, and the class is passed between Android components as a Parcelable. writeToParcel
 * and createFromParcel must handle the fields in exactly the same order: marker, greeting, orgId,
 * then orgName.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TheInvite(
    @field:SerializedName("greeting")
    val greeting: Popover? = null,
    @field:SerializedName("org_id")
    val orgId: String? = null,
    @field:SerializedName("org_name")
    val orgName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1/0 marker precedes the optional greeting so the reader knows whether Popover data
        // follows. Without it, a null greeting would shift orgId and orgName onto the wrong bytes.
        if (greeting != null) {
            parcel.writeInt(1)
            greeting.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orgId)
        parcel.writeString(orgName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TheInvite> {
        override fun createFromParcel(parcel: Parcel): TheInvite {
            val greeting = if (parcel.readInt() == 0) null else Popover.CREATOR.createFromParcel(parcel)
            return TheInvite(
                greeting = greeting,
                orgId = parcel.readString(),
                orgName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TheInvite?> = arrayOfNulls(size)
    }
}
