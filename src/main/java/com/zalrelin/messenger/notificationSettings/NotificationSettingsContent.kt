/*
 * Supplies the navigation-bar content as a (Composer, Int) function object that draws NavBackIcon.
 * It skips itself when the composer allows it and wraps the body in trace events while tracing
 * runs.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object NotificationSettingsContent : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = Content(p1, p2)

    fun Content(composer: Composer, changed: Int) {
        // changed = 2 masks to 2 and may skip; changed = 6 masks to 2 as well, while changed = 1
        // gives 1 and never skips.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-842901029, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-3.<anonymous> (NotificationSettingsFragmentScreen.kt:135)")
        }
        // NavBackIcon receives null for its first three arguments, so it falls back on whatever it
        // does for absent values.
        NavBackIcon(null, null, null, composer, 0, 7)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
