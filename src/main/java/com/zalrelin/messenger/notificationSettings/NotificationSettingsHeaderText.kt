/*
 * Supplies the screen's top bar as a (Composer, Int) function object. It calls themedTopAppBar
 * with the toolbar lambda and the top-section lambda, both taken from
 * NotificationSettingsFragmentScreenKt.INSTANCE, so the bar's contents are defined there.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import theme.themedTopAppBar

internal object NotificationSettingsHeaderText : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = Content(p1, p2)

    fun Content(composer: Composer, changed: Int) {
        // changed = 2 or 6 masks to 2, so the bar may be skipped; changed = 3 masks to 3 and
        // forces a recompose.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1567530371, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-4.<anonymous> (NotificationSettingsFragmentScreen.kt:120)")
        }
        // Only the first and third arguments carry content; the three nulls and 0f leave the
        // remaining bar settings at what themedTopAppBar does with them.
        themedTopAppBar(NotificationSettingsFragmentScreenKt.INSTANCE.getToolbarLambda(),
            Modifier,
            NotificationSettingsFragmentScreenKt.INSTANCE.getTopSectionLambda(),
            null,
            null,
            null,
            0f,
            composer,
            438,
            120)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
