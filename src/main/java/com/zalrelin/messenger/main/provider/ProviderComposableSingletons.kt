/*
 * Holds two cached composable lambdas. One renders dialerUserEducation, and the public lambda2
 * renders the global TopCallBar. Both bodies follow the same pattern: they skip or run, wrap the
 * call in paired trace start and end events when tracing is active, and are created once per
 * object.
 */
package com.zalrelin.messenger.main.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import keypad.dialerUserEducation

@Suppress("UNCHECKED_CAST")
object ProviderComposableSingletons {

    private val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -740476741,
        false
    ) { composer: Composer, i: Int ->
        if (i and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -740476741,
                    i,
                    -1,
                    "com.zalrelin.messenger.main.provider.ComposableSingletons\$ProviderMainActivityDelegateKt.lambda-1.<anonymous> (ProviderMainActivityDelegate.kt:326)"
                )
            }

            dialerUserEducation(composer, 0)

            // traceEventEnd is called only under the same isTraceInProgress check as
            // traceEventStart, which keeps start and end paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is skipped, skipToGroupEnd moves the composer past this group's
            // content.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1520338191,
        false
    ) { composer: Composer, i: Int ->
        if (i and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1520338191,
                    i,
                    -1,
                    "com.zalrelin.messenger.main.provider.ComposableSingletons\$ProviderMainActivityDelegateKt.lambda-2.<anonymous> (ProviderMainActivityDelegate.kt:415)"
                )
            }

            // The call passes null as the first argument, with changed flags 48 and default mask
            // 1, into the shared GlobalCallGroups instance.
            GlobalCallGroups.instance.TopCallBar(null, composer, 48, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

}
