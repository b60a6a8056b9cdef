/*
 * Holds one announcement card's display data and carries it between Android components as a
 * Parcelable. writeToParcel writes the seven constructor fields in declaration order, and
 * AnnouncementCardCreator reads them back in that same order to rebuild the card.
 */
package com.zalrelin.messenger.main.provider

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementCard(
    val key: String,
    val title: String,
    val bodyMarkup: String,
    val ctaText: String?,
    val ctaURL: String,
    val dismissUponCTAPress: Boolean,
    val showDismissButton: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and the creator reads them in exactly this order.
     * Reordering either side alone shifts every later field. The booleans go out as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(title)
            writeString(bodyMarkup)
            writeString(ctaText)
            writeString(ctaURL)
            writeInt((if (dismissUponCTAPress) 1 else 0))
            writeInt((if (showDismissButton) 1 else 0))
        }
    }

    /**
     * id is not written to the parcel; it is computed again from key and title when a card is
     * rebuilt. For example, key "a" and title "bc" give "abc".
     */
    val id = "$key$title"


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementCard> = AnnouncementCardCreator()
    }

    class AnnouncementCardCreator: Parcelable.Creator<AnnouncementCard> {
        override fun createFromParcel(source: Parcel): AnnouncementCard {
            return AnnouncementCard(
                key = source.readString()!!,
                title = source.readString()!!,
                bodyMarkup = source.readString()!!,
                ctaText = source.readString(),
                ctaURL = source.readString()!!,
                dismissUponCTAPress = source.readInt() != 0,
                showDismissButton = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AnnouncementCard?> {
            return arrayOfNulls(size)
        }
    }
}
