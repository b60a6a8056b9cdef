/*
 * Carries a voicemail setup (label list, selected label, provisioned number and contact id,
 * optional media) across Android parcels. writeToParcel writes the fields in a fixed order, and
 * VoicemailSettingCreator reads them back in exactly that order. Any field that is added or moved
 * must change on both sides together. The media is preceded by a 0/1 flag so that a null value can
 * be restored.
 */
package com.zalrelin.messenger.veltaVo

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.veltaVo.VoicemailMedia as VoiceoverMedia

/**
 * A simplified structure that packages required settings for voicemail setup to share.
 */
data class SimpleVoicemailSetting(
        val types: List<VoiceGreetingNew.VoicemailLabel>,
        val selectedType: VoiceGreetingNew.VoicemailLabel,
        val provisionedPhoneNumber: String,
        val provisionedContactId: String,
        val voicemailMedia: VoiceoverMedia?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleVoicemailSetting> = VoicemailSettingCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first so the reader knows how many labels follow; for example, two
        // labels give 2 and then two parcelables.
        dest.writeInt(types.size)
        for (type in types) {
            dest.writeParcelable(type, flags)
        }
        dest.writeParcelable(selectedType, flags)
        dest.writeString(provisionedPhoneNumber)
        dest.writeString(provisionedContactId)
        // A presence flag of 0 means no media follows; 1 means the media's own fields follow
        // inline, with no class header.
        dest.writeInt(if (voicemailMedia == null) 0 else 1)
        voicemailMedia?.apply { writeToParcel(dest, flags) }
    }

    class VoicemailSettingCreator : Parcelable.Creator<SimpleVoicemailSetting> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SimpleVoicemailSetting {
            val typeSize = source.readInt()
            val types = ArrayList<VoiceGreetingNew.VoicemailLabel?>(typeSize)
            // Reads exactly typeSize entries, matching the write loop.
            for (i in 0 until typeSize) {
                types.add(source.readParcelable(SimpleVoicemailSetting::class.java.classLoader))
            }
            val selectedType = source.readParcelable<VoiceGreetingNew.VoicemailLabel>(
                    SimpleVoicemailSetting::class.java.classLoader
            )!!
            // The !! throws if the string was written as null.
            val provisionedPhoneNumberNumber = source.readString()!!
            val provisionedContactId = source.readString()!!

            val voicemailMedia = if (source.readInt() == 0) {
                null
            } else {
                // Calls the media creator directly, mirroring the header-less write.
                VoiceoverMedia.CREATOR.createFromParcel(source)
            }
            return SimpleVoicemailSetting(
                    types as List<VoiceGreetingNew.VoicemailLabel>,
                    selectedType,
                    provisionedPhoneNumberNumber,
                    provisionedContactId,
                    voicemailMedia
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SimpleVoicemailSetting>(size)
    }
}
