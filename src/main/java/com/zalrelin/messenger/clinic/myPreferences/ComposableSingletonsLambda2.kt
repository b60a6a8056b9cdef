/*
 * Composable body that composes acceptCallOffBanner with the current composer whenever it is not
 * skipped, emitting trace start and end events around it while tracing is active.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = content(composer, changed)

    fun content(
        composer: Composer,
        changed: Int,
    ) {
        // Skipping happens only when both hold: the change flags masked with 11 equal 2 and
        // composer.skipping is true; then skipToGroupEnd leaves the existing content in place.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1416162483,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ComposeablesKt.lambda-2.<anonymous> (Composeables.kt:70)"
                )
            }
            acceptCallOffBanner(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
