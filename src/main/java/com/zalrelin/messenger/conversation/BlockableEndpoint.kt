/*
 * Packs an endpoint's type, value, display text, blocked flag and thread ID into a Parcel, and
 * createFromParcel reads them back in the same order, so any new field must go at matching
 * positions on both sides.
 */
package com.zalrelin.messenger.conversation

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType

data class BlockableEndpoint(
    val endpointType: BlockedInboundEndpointType,
    val endpointValue: String,
    val displayValue: String,
    val isBlocked: Boolean,
    val threadId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name and rebuilt with valueOf, which throws if the name read
        // back is not a constant of the enum.
        dest.writeString(endpointType.name)
        dest.writeString(endpointValue)
        dest.writeString(displayValue)
        // The creator reads any nonzero int as true.
        dest.writeInt(if (isBlocked) 1 else 0)
        dest.writeString(threadId)
    }

    class BlockableEndpointCreator : Parcelable.Creator<BlockableEndpoint> {

        override fun createFromParcel(parcel: Parcel) = BlockableEndpoint(
            endpointType = BlockedInboundEndpointType.valueOf(parcel.readString()),
            endpointValue = parcel.readString(),
            displayValue = parcel.readString(),
            isBlocked = parcel.readInt() != 0,
            threadId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BlockableEndpoint>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockableEndpoint> = BlockableEndpointCreator()
    }
}
