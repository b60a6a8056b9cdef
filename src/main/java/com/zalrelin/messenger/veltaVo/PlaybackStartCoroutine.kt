/*
 * Implements a suspend function type so it can be launched in a coroutine scope to load one user
 * media item's id, uri and duration into the player state.
 */
package com.zalrelin.messenger.veltaVo

import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import kotlinx.coroutines.CoroutineScope

internal class PlaybackStartCoroutine(
    private val playerState: MediaPlayerState,
    private val userMedia: SimpleUserMedia,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation reloads the same media item, because the item and player state are fixed at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val file = userMedia.id
        playerState.loadMedia(file, userMedia.uri, userMedia.duration)
    }
}
