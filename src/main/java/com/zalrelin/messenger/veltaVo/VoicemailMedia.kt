/*
 * A Parcelable value holding a voicemail media's id, url and optional resolved user media. It is
 * compared and hashed on all three fields. writeToParcel and the nested creator must agree on one
 * layout: id, url, a presence int, and then the user media only when that int is 1.
 */
package com.zalrelin.messenger.veltaVo

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

class VoicemailMedia(val id: String, private val mediaUrl: String, val userMedia: SimpleUserMedia?) : Parcelable {
    val url get() = mediaUrl

    override fun toString() = "VoicemailMedia(id=${id}, url=${mediaUrl}, userMedia=${userMedia})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoicemailMedia) return false

        if (id != other.id) return false
        if (mediaUrl != other.mediaUrl) return false
        if (userMedia != other.userMedia) return false

        return true
    }

    /**
     * Combines the fields with a factor of 31, counting a missing user media as 0, over the same
     * three fields that equals compares.
     */
    override fun hashCode() =
        ((id.hashCode() * 31 + mediaUrl.hashCode()) * 31) + (userMedia?.hashCode() ?: 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(mediaUrl)
            // createFromParcel reads this int before the user media, so reordering these writes
            // would misread the fields that follow.
            if (userMedia == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeParcelable(userMedia, flags)
            }
        }
    }

    class VoicemailMediaCreator : Parcelable.Creator<VoicemailMedia> {
        override fun createFromParcel(parcel: Parcel): VoicemailMedia {
            return VoicemailMedia(
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading 0 marks a missing user media entry
                if (parcel.readInt() == 0) null else parcel.readParcelable(SimpleUserMedia::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VoicemailMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoicemailMedia> = VoicemailMediaCreator()
    }
}
