package com.zalrelin.messenger.mediaPlayer

import android.net.Uri
import com.zalrelin.messenger.domain.apollo.fragment.UserMedia

/**
 * The media id is also its user-media id, so an edited recording updates the existing entry.
 */
fun UserMedia.toMediaItem(): SimpleUserMedia {
    return SimpleUserMedia(
        id = id,
        uri = Uri.parse(url),
        name = name,
        description = description,
        duration = durationInSeconds.toLong(),
        usage = usage?.map { it.title }.orEmpty(),
        userMediaID = id,
    )
}
