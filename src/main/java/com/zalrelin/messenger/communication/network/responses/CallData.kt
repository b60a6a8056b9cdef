/*
 * Holds a snapshot of a voice call's state, including mute, hold, keypad and transfer flags, as an
 * immutable value that Android can pass between components in a Parcel. writeToParcel writes the
 * fields in declaration order and CREATOR reads them back in that same order, so the two must
 * change together. Each nullable non-string field is preceded by an int presence flag.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.videoCall.AudioOutputItem as VideoSink
import com.twilio.voice.Call

data class CallData (
    val callState: Call.State? = null,
    val connectedTime: Long = 0,
    val stopping: Boolean = false,
    val callException: String? = null,
    val isMuted: Boolean = false,
    val callTransferred: Boolean = false,
    val isOnHold: Boolean = false,
    val isKeypadOpen: Boolean = false,
    val isTransferKeypadOpen: Boolean = false,
    val warmTransferInProgress: Boolean = false,
    val warmTransferCallConnectedTime: Long = 0,
    val toPhoneNumber: String? = null,
    //this sink is for video calls
    val currentSink: VideoSink? = null

) : Parcelable{
    companion object CREATOR : Parcelable.Creator<CallData> {
        override fun createFromParcel(parcel: Parcel): CallData {
            return CallData(
                parcel.readInt().let {
                    // A flag of 0 means null; otherwise the enum name is read and mapped back with
                    // valueOf, which throws if the name is unknown.
                    if (it == 0) null else Call.State.valueOf(parcel.readString()!!)
                },
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt().let {
                    // The sink's fields are read inline from this same parcel, so its CREATOR must
                    // consume exactly what its writeToParcel wrote.
                    if (it == 0) null else VideoSink.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Parcelable.Creator requires this; it returns an all-null array of the given size.
         */
        override fun newArray(size: Int): Array<CallData?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null state writes 1 and then its name string; null writes only 0.
        if (callState == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(callState.name)
        }
        parcel.writeLong(connectedTime)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (stopping) 1 else 0)
        parcel.writeString(callException)
        parcel.writeInt(if (isMuted) 1 else 0)
        parcel.writeInt(if (callTransferred) 1 else 0)
        parcel.writeInt(if (isOnHold) 1 else 0)
        parcel.writeInt(if (isKeypadOpen) 1 else 0)
        parcel.writeInt(if (isTransferKeypadOpen) 1 else 0)
        parcel.writeInt(if (warmTransferInProgress) 1 else 0)
        parcel.writeLong(warmTransferCallConnectedTime)
        parcel.writeString(toPhoneNumber)
        if (currentSink == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            currentSink.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
