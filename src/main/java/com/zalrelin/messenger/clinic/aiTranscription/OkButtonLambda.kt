/*
 * Composes a single Text showing R.string.ok, resolved through g_2.b, for a RowScope slot.
 * AiTranscriptionSettingsLambdas exposes it as okButtonLambda under key -900406611, and the
 * receiver is not read.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

internal object OkButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        receiver: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // This body skips when the 0x51 mask equals 16 and the composer is skipping, as the other
        // RowScope and LazyItemScope bodies do.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -900406611,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-2.<anonymous> (AiTranscriptionSettingsScreen.kt:124)",
            )

            // Only the text is set. Every other Text parameter gets a zero, false or null, and the
            // trailing integers are passed as given.
            TextKt.Text(
                g_2.b(R.string.ok, composer, 6),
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
