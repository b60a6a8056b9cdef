/*
 * Adapts a MediaPlayerState to a Compose DisposableEffectResult, so ending the effect calls the
 * state's dispose.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.runtime.DisposableEffectResult
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState

class MediaPlayerDisposable(
    private val mediaPlayerState: MediaPlayerState,
) : DisposableEffectResult {
    override fun dispose() {
        mediaPlayerState.dispose()
    }
}
