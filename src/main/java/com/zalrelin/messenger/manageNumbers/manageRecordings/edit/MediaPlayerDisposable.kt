package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import androidx.compose.runtime.DisposableEffectResult
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState

// Releases the media player when the effect leaves the composition.
class MediaPlayerDisposable(
    private val mediaPlayerState: MediaPlayerState,
) : DisposableEffectResult {
    /**
     * Hands the player's cleanup to the effect, so it happens once when the effect is disposed.
     */
    override fun dispose() {
        mediaPlayerState.dispose()
    }
}
