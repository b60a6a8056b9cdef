/*
 * Wraps onClick in a remembered click handler and passes it, together with
 * GreetingsAndPromptsComposables.searchIcon, to w3_2.b. The scope parameter is never read.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.w3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TopBarNavigationIcon(private val onClick: () -> Unit) : Function3<v2_2, Composer, Int, Unit> {
    override fun invoke(scope: v2_2, composer: Composer, changed: Int) {
        // changed = 16 masked with 0x51 gives 16, so a skipping composer skips. changed = 17 gives
        // 17, so the body runs.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(2020029101, changed, -1, "com.zalrelin.messenger.manageNumbers.manageRecordings.MainScreen.<anonymous>.<anonymous> (GreetingsAndPromptsScreen.kt:141)")
        }
        composer.startReplaceGroup(-1177433436)
        // The handler is replaced only when onClick differs from the previous composition's value,
        // so recompositions with the same callback keep passing the same lambda.
        val onClickChanged = composer.changed(onClick)
        var clickHandler = composer.rememberedValue()
        if (onClickChanged || clickHandler == Composer.Empty) {
            clickHandler = { onClick() }
            composer.updateRememberedValue(clickHandler)
        }
        composer.endReplaceGroup()
        w3_2.b(
            clickHandler as () -> Unit,
            null,
            false,
            null,
            GreetingsAndPromptsComposables.searchIcon,
            composer,
            24576,
            14
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
