/*
 * Composes the screen's top app bar by calling ThemeKt.spruceTopAppBar. It passes
 * headerTitleLambda as the first slot and contentLambda as the third. Modifier, three nulls and
 * 0.0f fill the rest, and the two trailing integers are passed through as given.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.theme.ThemeKt

internal object BottomBarLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When these change flags match and the composer reports skipping, the body is skipped and
        // nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is active, and every start is matched by the
            // traceEventEnd call at the end of this branch.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -1321367574,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-8.<anonymous> (AiTranscriptionSettingsScreen.kt:170)",
            )

            val modifier = Modifier
            // Reading the shared object means the same title and navigation bodies are passed on
            // every recomposition.
            val lambdas = AiTranscriptionSettingsLambdas
            ThemeKt.spruceTopAppBar(
                lambdas.headerTitleLambda,
                modifier,
                lambdas.contentLambda,
                null,
                null,
                null,
                0.0f,
                composer,
                438,
                120,
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
