/*
 * Composes one Text showing R.string.ai_transcription_not_available_body. Its style comes from
 * i3_2.e applied to the theme's body text style and secondary text color. It differs from
 * UnavailableTitleLambda only in string, base style, color and key, and
 * AiTranscriptionSettingsLambdas exposes it as unavailableBodyLambda.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2
import p1.i3_2
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object UnavailableBodyLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // With no inputs of its own, a skipped run keeps the previously composed text.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                1570765550,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-5.<anonymous> (AiTranscriptionSettingsScreen.kt:150)",
            )

            // The text style and color are read from the provider instances through the composer
            // on each run, so a theme change reaches this text on the next recomposition.
            TextKt.Text(
                g_2.b(R.string.ai_transcription_not_available_body, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null,
                i3_2.e(
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6).body(),
                    SpruceColorProvider.instance.getColors(composer,
                        6
                    ).textSecondary(),
                    0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
