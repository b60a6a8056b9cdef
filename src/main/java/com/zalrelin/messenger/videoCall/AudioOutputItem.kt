/*
 * Wraps an AudioRoute as a parcelable output choice and maps it to its icon and label resources.
 * Equality and hash code depend only on sinkType, so items built separately for the same route
 * match in lists and sets. Parcelling writes just the route's enum name, and the creator rebuilds
 * the item from it with valueOf.
 */
package com.zalrelin.messenger.videoCall

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.R

class AudioOutputItem(
    val sinkType: AudioRoute,
) : Parcelable {

    fun getIconRes(): Int {
        return when (sinkType) {
            AudioRoute.BLUETOOTH -> R.drawable.ic_bluetooth_connected
            AudioRoute.HEADSET -> R.drawable.ic_headset
            AudioRoute.SPEAKER -> R.drawable.ic_speaker_filled
            AudioRoute.EARPIECE -> R.drawable.ic_phone_in_talk
        }
    }

    fun getLabelRes(): Int {
        return when (sinkType) {
            AudioRoute.BLUETOOTH -> R.string.bluetooth
            AudioRoute.HEADSET -> R.string.headset
            AudioRoute.SPEAKER -> R.string.speaker
            AudioRoute.EARPIECE -> R.string.earpiece
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioOutputItem) return false
        return sinkType == other.sinkType
    }

    override fun hashCode(): Int {
        return sinkType.hashCode()
    }

    override fun toString(): String {
        return "AudioSink(sinkType=$sinkType)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sinkType.name)
    }

    class AudioSinkCreator : Parcelable.Creator<AudioOutputItem> {
        /**
         * readString!! throws if the parcel holds null, and valueOf throws
         * IllegalArgumentException for a name that matches no AudioRoute constant.
         */
        override fun createFromParcel(source: Parcel): AudioOutputItem {
            return AudioOutputItem(
                sinkType = AudioRoute.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AudioOutputItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioOutputItem> = AudioSinkCreator()
    }
}
