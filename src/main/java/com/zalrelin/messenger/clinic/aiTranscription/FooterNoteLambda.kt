/*
 * Composes a footer inside a lazy list item, in this order: a settings divider, a spacer, the
 * footer note text, and a second spacer. Both spacers are sized by passing the same 8f through
 * h_2.l and SizeKt.i. The text comes from R.string.ai_transcription_footer_note and uses a style
 * built by i3_2.e from the theme's footnote style and secondary text color. It gets a modifier
 * made by SizeKt.h and then PaddingKt.p with 16f. The LazyItemScope receiver is not read.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import a2.h_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.ComposeablesKt
import n1.g_2
import p1.i3_2
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object FooterNoteLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        receiver: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // This three-parameter body checks mask 0x51 against 16, where the two-parameter bodies
        // check 0xb against 2. On a match while skipping, the whole footer is left as it was.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -988063849,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-9.<anonymous> (AiTranscriptionSettingsScreen.kt:338)",
            )

            ComposeablesKt.SettingsDivider(composer, 0)
            val modifier = Modifier
            // One value feeds both spacers, so changing it changes the space above and below the
            // note together.
            val spacerWidth = 8f
            SpacerKt.Spacer(
                SizeKt.i(modifier, h_2.l(spacerWidth)),
                composer,
                6,
            )
            // Built from the bare Modifier by first applying SizeKt.h and then PaddingKt.p with
            // h_2.l(16f). Only the text gets this modifier, and the spacers do not.
            val footerModifier = PaddingKt.p(
                SizeKt.h(modifier, 0.0f, 1, null),
                h_2.l(16f),
                0.0f,
                2,
                null,
            )
            // The style is looked up through the provider instances on each composition, so a
            // theme change reaches this text on the next recomposition.
            TextKt.Text(
                g_2.b(R.string.ai_transcription_footer_note, composer, 6),
                footerModifier,
                0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null,
                i3_2.e(
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6)
                        .footnote(),
                    SpruceColorProvider.instance.getColors(composer,
                        6
                    ).textSecondary(),
                    0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                ),
                composer,
                48,
                0,
                65532,
            )
            // Same size as the first spacer because it reuses modifier and spacerWidth.
            SpacerKt.Spacer(
                SizeKt.i(modifier, h_2.l(spacerWidth)),
                composer,
                6,
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
