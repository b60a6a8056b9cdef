/*
 * Composes a single Text showing R.string.okay for a RowScope slot. It differs from OkButtonLambda
 * only in the string resource and in its key, 1683024277, under which
 * AiTranscriptionSettingsLambdas exposes it as okayButtonLambda.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

internal object OkayButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        receiver: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips with the same 0x51-against-16 check as OkButtonLambda, so an unchanged composition
        // leaves the text as it was.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                1683024277,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-3.<anonymous> (AiTranscriptionSettingsScreen.kt:158)",
            )

            // The string is looked up again on each run through g_2.b, and every other Text
            // parameter is left as zero, false or null.
            TextKt.Text(
                g_2.b(R.string.okay, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070,
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
