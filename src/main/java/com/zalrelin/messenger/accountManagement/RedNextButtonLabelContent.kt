/*
 * Supplies row content that shows the stored text, skipping the group when the caller's change
 * bits and the composer allow it.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class RedNextButtonLabelContent(private val text: String) : Function3<RowScope,
        Composer,
        Int,
        Unit> {
    @Composable
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips the group when nothing changed and the composer allows skipping
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            // Trace markers are emitted only while a trace is running, and they wrap just the Text
            // call.
            if (isTraceInProgress())
                traceEventStart(
                    0x39f54976,
                    changed,
                    -0x1,
                    "com.zalrelin.messenger.accountManagement.RedNextButton.<anonymous>.<anonymous> (Composables.kt:378)"
                )
            // The text is fixed at construction, so showing a different label takes a new
            // instance.
            Text(text)
            if (isTraceInProgress())
                traceEventEnd()
        } else
            composer.skipToGroupEnd()
    }
}
