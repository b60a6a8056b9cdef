/*
 * Renders the incoming audio-call screen as a composable function object. Each call either skips
 * when Compose reports nothing changed, or picks a dark or light palette from the current Spruce
 * colors and passes it to ThemeKt.ProvideAudioColors together with content built from the shared
 * screen state and the activity.
 */
package com.zalrelin.messenger.audioCall.incoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.audioCall.ui.ThemeKt
import app.theme.SpruceColorProvider
import v0.ComposableLambdaKt
import kotlin.jvm.functions.Function2

class CallScreenContent(
    private val screenState: State<IncomingAudioCallViewModel.ScreenState>,
    private val activity: IncomingAudioCallActivityCompose,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Compose packs change flags into changed. When the masked bits equal 2 and the composer
        // is skipping, the inputs are unchanged, so the else branch skips the group instead of
        // recomposing.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The trace start is guarded by the same check as the end, so the two stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -914899703,
                    changed,
                    -1,
                    "com.zalrelin.messenger.audioCall.incoming.IncomingAudioCallActivityCompose.onCreate.<anonymous>.<anonymous> (IncomingAudioCallActivityCompose.kt:228)"
                )
            }
            ThemeKt.ProvideAudioColors(
                palette =
                    if (SpruceColorProvider.getColors(composer, 6).isDark) ThemeKt.DarkColors else ThemeKt.LightColors,
                content = ComposableLambdaKt.e(
                    1255352540,
                    true,
                    CallScreenContentLambda(screenState, activity),
                    composer,
                    54
                ),
                composer,
                48
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
