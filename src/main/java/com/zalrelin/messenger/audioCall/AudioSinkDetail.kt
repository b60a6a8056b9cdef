/*
 * Describes one audio output route by its route type, display name, drawable icon resource and
 * identifier, and makes it Parcelable so it can be passed between Android components.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.R
import com.zalrelin.messenger.videoCall.AudioRoute

data class AudioSinkDetail(
    val sinkType: AudioRoute,
    val name: String,
    val icon: Int,
    val identifier: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the route as its enum name followed by the other three fields; createFromParcel
     * depends on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sinkType.name)
            writeString(name)
            writeInt(icon)
            writeString(identifier)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioSinkDetail> {
            // Reads the fields back in the order writeToParcel wrote them; AudioRoute.valueOf
            // throws for a name that is not a constant, and each `!!` throws if a string was
            // written as null.
            override fun createFromParcel(parcel: Parcel) =
                AudioSinkDetail(
                    AudioRoute.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<AudioSinkDetail>(size)
        }

        /**
         * Built-in earpiece route with the fixed identifier "default_earpiece".
         */
        val EARPIECE = AudioSinkDetail(
            AudioRoute.EARPIECE,
            "Earpiece",
            R.drawable.ic_phone_in_talk,
            "default_earpiece"
        )
    }
}
