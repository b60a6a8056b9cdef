/*
 * Composes CommonUI.NavigationIcon with its three leading arguments left null. BottomBarLambda
 * places this body in the app bar slot that follows the title.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.ui.compose.CommonUI

internal object ContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped when the flags match and the composer is skipping. Since nothing
        // here depends on inputs, a skipped run leaves the icon as it was.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -1622993342,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-7.<anonymous> (AiTranscriptionSettingsScreen.kt:185)",
            )

            // The three nulls leave those arguments to NavigationIcon, and 0 and 7 are passed
            // through unchanged.
            CommonUI.NavigationIcon(
                null,
                null,
                null,
                composer,
                0,
                7,
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
