/*
 * Composes one Text showing R.string.ai_transcription_not_available_title. Its style comes from
 * i3_2.e applied to the theme's title text style and primary text color.
 * AiTranscriptionSettingsLambdas exposes it as unavailableTitleLambda under key 977276879, and it
 * pairs with UnavailableBodyLambda, which uses body style and secondary color.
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

internal object UnavailableTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped when the flags match and the composer is skipping, leaving the
        // existing title in place.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                977276879,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-4.<anonymous> (AiTranscriptionSettingsScreen.kt:143)",
            )

            // The title style and primary color come from the theme providers at composition time,
            // and every other Text parameter is passed as zero, false or null.
            TextKt.Text(
                g_2.b(R.string.ai_transcription_not_available_title, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null,
                i3_2.e(
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6).title(),
                    SpruceColorProvider.instance.getColors(composer, 6).textPrimary(),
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
