/*
 * Wraps a single CallPreferences and parcels it purely by delegation. writeToParcel hands the
 * parcel to CallPreferences, and CREATOR reads it back through the kotlinx.parcelize creator for
 * CallPreferences, adding no data of its own.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EntityPreferences(val callPreferences: CallPreferences) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EntityPreferences> {

        override fun createFromParcel(parcel: Parcel): EntityPreferences {
            return EntityPreferences(parcelableCreator<CallPreferences>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EntityPreferences?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        callPreferences.writeToParcel(dest, flags)
    }
}
