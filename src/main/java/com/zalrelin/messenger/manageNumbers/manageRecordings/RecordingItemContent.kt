/*
 * Shows PlayerControls for one media item inside a non-radio row, using the player state passed
 * in.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.mediaPlayer.PlayerControls
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

internal class RecordingItemContent(
    private val playerState: MediaPlayerState,
    private val media: SimpleUserMedia
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 masked with 0xb is 2, so a skipping composer skips the body. changed = 0 or
        // 3 gives a different result, so the body always runs.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1617993362, changed, -1, "com.zalrelin.messenger.manageNumbers.manageRecordings.MediaList.<anonymous>.<anonymous>.<anonymous> (GreetingsAndPromptsScreen.kt:372)")
        }
        PlayerControls(playerState, media, composer, 72)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
