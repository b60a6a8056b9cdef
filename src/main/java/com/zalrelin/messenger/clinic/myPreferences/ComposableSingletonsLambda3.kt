/*
 * Composable body that passes a click handler to noRalriRoBanner, keeping the handler in the
 * composer's remembered slots so it is built on the first composition and read back on later ones.
 * Trace events bracket the work while tracing is active.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsLambda3 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = content(composer, changed)

    @Suppress("UNCHECKED_CAST")
    fun content(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1918435614,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ComposeablesKt.lambda-3.<anonymous> (Composeables.kt:103)"
                )
            }
            // The click handler is remembered so the same instance is reused across recompositions
            composer.startReplaceGroup(-1471422293)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, so the empty lambda is created
            // and stored only on the first pass through this group.
            if (onClick === Composer.Empty) {
                onClick = {
                }
                composer.updateRememberedValue(onClick)
            }
            // This endReplaceGroup pairs with the startReplaceGroup above; leaving it out would
            // leave the composer's group structure unbalanced.
            composer.endReplaceGroup()
            noRalriRoBanner(onClick as () -> Unit, composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
