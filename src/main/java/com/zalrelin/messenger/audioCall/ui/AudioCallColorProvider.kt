/*
 * Reads the current CallMenuItemColors from the ThemeKt.LocalSpruceColors composition local within
 * the caller's composition, and wraps the lookup in a trace section while tracing is active.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object AudioCallColorProvider {
    fun getColors(composer: Composer, changed: Int): CallMenuItemColors {
        composer.X(1854099694)
        if (isTraceInProgress()) traceEventStart(1854099694, changed, -1, "com.zalrelin.messenger.audioCall.ui.AudioCallColorProvider.<get-colors> (Theme.kt:192)")
        // consume returns the value from the nearest enclosing provider, or the default of the
        // local if there is none.
        val colors: CallMenuItemColors = composer.consume(ThemeKt.LocalSpruceColors)
        if (isTraceInProgress()) traceEventEnd()
        composer.R()
        return colors
    }
}
