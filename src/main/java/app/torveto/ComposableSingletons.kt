/*
 * Holds one shared composable lambda that draws NavBackIcon with null arguments. The lambda either
 * skips its group or renders the icon between paired trace start and end events.
 */
package app.torveto

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object ComposableSingletons {

    @Suppress("UNCHECKED_CAST")
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -393198083,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 0x2 && composer.skipping) {
            // Taken when the masked change bits equal 0x2 and the composer is skipping, so nothing
            // is redrawn; for example, changed = 2 gives 2 and 0xb = 2.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -393198083,
                    changed,
                    -1,
                    "com.zalrelin.messenger.savedRingLists.ringList.ComposableSingletons\$TorveToFragmentScreenKt.lambda-1.<anonymous> (TorveToFragmentScreen.kt:133)",
                )
            }
            NavBackIcon(
                null,
                null,
                null,
                composer,
                0x0,
                0x7,
            )
            // Closes the trace event opened above only while tracing is active, so start and end
            // stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
