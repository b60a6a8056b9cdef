package com.zalrelin.messenger.mediaPlayer

import android.net.Uri
import com.zalrelin.messenger.domain.apollo.fragment.UserMedia

/**
 * The media id doubles as the player key, so player binding matches on id.
 */
fun UserMedia.toMediaItem(): SimpleUserMedia {
    return SimpleUserMedia(
        id = id,
        uri = Uri.parse(url),
        name = name,
        description = description,
        duration = durationInSeconds.toLong(),
        usage = usage?.map { it.title }.orEmpty(),
        key = id,
    )
}
