/*
 * Toggles playback for one media item as a suspending action run in a coroutine scope. The playing
 * state is read after the delay: if it is true, playback is paused; otherwise the item's key, uri
 * and duration are started.
 */
package com.zalrelin.messenger.mediaPlayer

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PlayPauseDelayedAction(
    private val playerState: MediaPlayerState,
    private val userMedia: SimpleUserMedia,
    private val playing: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Short delay before toggling playback
        delay(10)
        if (playing.value) {
            playerState.pause()
        } else {
            playerState.play(userMedia.key, userMedia.uri, userMedia.duration)
        }
    }
}
