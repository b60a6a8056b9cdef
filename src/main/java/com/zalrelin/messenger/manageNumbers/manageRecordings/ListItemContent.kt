/*
 * Adapts a plain composable lambda to a lazy item slot: after the skip check it calls content with
 * changed flags of 0 and never reads the item scope.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ListItemContent(private val content: Function2<Composer, Int, Unit>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // changed = 16 masked with 0x51 gives 16, so a skipping composer skips. changed = 0 gives
        // 0, so the body runs.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1437231711, changed, -1, "com.zalrelin.messenger.manageNumbers.manageRecordings.MediaList.<anonymous>.<anonymous> (GreetingsAndPromptsScreen.kt:341)")
        }
        this.content(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
