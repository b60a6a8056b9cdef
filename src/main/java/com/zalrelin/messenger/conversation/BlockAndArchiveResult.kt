/*
 * Carries a snackbar text resource, one endpoint and the affected thread IDs through Android
 * Parcels, and writeToParcel and the nested creator must handle them in the same order.
 */
package com.zalrelin.messenger.conversation

import android.os.Parcel
import android.os.Parcelable

data class BlockAndArchiveResult(
    val snackbarTextRes: Int,
    val blockableEndpoint: BlockableEndpoint,
    val affectedThreadIDs: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(snackbarTextRes)
        // The endpoint is written inline with no class header, so createFromParcel must read it
        // back through BlockableEndpoint.CREATOR at exactly this position.
        blockableEndpoint.writeToParcel(dest, flags)
        dest.writeStringList(affectedThreadIDs)
    }

    class BlockAndArchiveResultCreator : Parcelable.Creator<BlockAndArchiveResult> {

        override fun createFromParcel(parcel: Parcel) = BlockAndArchiveResult(
            snackbarTextRes = parcel.readInt(),
            blockableEndpoint = BlockableEndpoint.CREATOR.createFromParcel(parcel),
            affectedThreadIDs = parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<BlockAndArchiveResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockAndArchiveResult> = BlockAndArchiveResultCreator()
    }
}
