/*
 * Parcelable holder for a voice call's outbound endpoint plus entity and thread ID lists. Fields
 * are written and read in the same fixed order: endpoint, entity IDs, thread IDs.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable

data class VoiceCall(val outboundEndpoint: Endpoint, val entityIds: List<String>, val threadIds: List<String>) : Parcelable {
    /**
     * Reads mirror writeToParcel's order, and the non-null assertions throw if a parcel lacks any
     * of the three values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Endpoint>(VoiceCall::class.java.classLoader)!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(outboundEndpoint, flags)
        parcel.writeStringList(entityIds)
        parcel.writeStringList(threadIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoiceCall> {
            override fun createFromParcel(parcel: Parcel): VoiceCall {
                return VoiceCall(parcel)
            }

            override fun newArray(size: Int): Array<VoiceCall?> {
                return arrayOfNulls(size)
            }
        }
    }
}
