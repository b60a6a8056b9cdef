/*
 * Fills a radio button's content slot with PlayerControls for one media item. It uses the
 * MediaPlayerState passed in, which IndexedItemContent hands to every row it builds. The y_2 scope
 * is never read.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.mediaPlayer.PlayerControls
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

internal class RadioButtonContent(
    private val playerState: MediaPlayerState,
    private val media: SimpleUserMedia
): Function3<y_2, Composer, Int, Unit> {
    override fun invoke(scope: y_2, composer: Composer, changed: Int) {
        // changed = 16 masked with 0x51 gives 16, so a skipping composer skips. Any value whose
        // masked result differs from 16, such as 17, always runs.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-493774857, changed, -1, "com.zalrelin.messenger.manageNumbers.manageRecordings.MediaList.<anonymous>.<anonymous>.<anonymous> (GreetingsAndPromptsScreen.kt:357)")
        }
        PlayerControls(playerState, media, composer, 72)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
