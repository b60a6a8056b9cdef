/*
 * Parcelable description of a playable item: its id, uri, display text, duration and usage labels.
 * Its key joins the id and the uri text, and a non-empty userMediaID counts as attached.
 */
package com.zalrelin.messenger.mediaPlayer

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleUserMedia(
    val id: String,
    val uri: Uri,
    val name: String = "",
    val description: String = "",
    val duration: Long = 0L,
    val userMediaID: String? = null,
    val usage: List<String> = ArrayList(),
    val mimeType: String? = null
) : Parcelable {

    val key get() = id + uri

    val isUserMediaAttached : Boolean get() = hasUserMediaId()

    fun hasUserMediaId(): Boolean {
        return !userMediaID.isNullOrEmpty()
    }

    /**
     * e.g. usage ["a", "b"] gives "a," and "b" on two lines; an empty list gives an empty string.
     */
    fun getUsageText(): String {
        return usage.joinToString(",\n") { it }
    }

    fun isUsageEmpty(): Boolean {
        return usage.isEmpty()
    }

}
