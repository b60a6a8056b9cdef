/*
 * Serves as the result of a disposable effect: when Compose disposes the effect,
 * playerState.dispose() is called.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.runtime.DisposableEffectResult
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState

class ReleasePlayerEffect(private val playerState: MediaPlayerState) : DisposableEffectResult {
    override fun dispose() {
        playerState.dispose()
    }
}
