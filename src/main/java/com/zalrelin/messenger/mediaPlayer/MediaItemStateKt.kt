/*
 * Decides, for each media key, whether a composable shows the shared player's live flows or an
 * idle state of its own. rememberMediaItemState observes the player's id and derives whether it
 * equals the key. It rebuilds its remembered result whenever that match flips.
 */
package com.zalrelin.messenger.mediaPlayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Passes the player's own flow objects rather than new ones, so player updates appear directly in
 * the item state.
 */
fun MediaPlayerState.fromPlayerState(): MediaItemState {
    return MediaItemState(
        loading = isBuffering,
        playing = isPlaying,
        seekbarPosition = sliderPosition,
        duration = durationFlow,
        timePassedInMillis = positionFlow,
    )
}

private fun isUsingMediaPlayerState(
    usingAudioPlayerState: State<Boolean>,
) = usingAudioPlayerState.value

/**
 * A null or empty player id never matches, even when the key is empty. For example, id "a" with
 * key "a" matches, while a null id matches nothing.
 */
private fun isMediaPlayerIdMatching(
    mediaId: String,
    mediaPlayerId: State<String?>,
) = currentMediaPlayerId(mediaPlayerId).isNullOrEmpty().not() &&
    currentMediaPlayerId(mediaPlayerId) == mediaId

private fun currentMediaPlayerId(mediaPlayerId: State<String?>) = mediaPlayerId.value

@Composable
fun rememberMediaItemState(
    key: String,
    playerState: MediaPlayerState,
): MediaItemState {
    val mediaPlayerIdState = playerState.playerId.observeAsState()

    Timber.d(
        ">>>>>>Player rememberMediaItemState() called with: key = $key, " +
            "playerState = $playerState, mediaPlayerId = ${currentMediaPlayerId(mediaPlayerIdState)}",
    )

    // True while the player is bound to the media with this key
    val isPlayingSameMedia = remember(key) {
        derivedStateOf {
            isMediaPlayerIdMatching(key, mediaPlayerIdState)
        }
    }
    // Reading the derived value during composition makes this function recompose when the match
    // changes, which rekeys the remember below.
    val usingAudioPlayerState = isUsingMediaPlayerState(isPlayingSameMedia)

    val audioPlayerState = remember(usingAudioPlayerState) {
        val useMediaPlayerState = isUsingMediaPlayerState(isPlayingSameMedia)
        Timber.d(
            ">>>>>>Player reinitializing with key = $key, " +
                "playerState = $playerState, useMediaPlayerState = $useMediaPlayerState",
        )

        if (isUsingMediaPlayerState(isPlayingSameMedia)) {
            playerState.fromPlayerState()
        } else {
            // Each non-matching item gets its own idle flows, so it shows stopped at zero whatever
            // the player is doing.
            MediaItemState(
                loading = MutableStateFlow(false),
                playing = MutableStateFlow(false),
                seekbarPosition = MutableStateFlow(0f),
                duration = MutableStateFlow(0L),
                timePassedInMillis = MutableStateFlow(0L),
            )
        }
    }

    return audioPlayerState
}
