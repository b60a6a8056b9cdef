/*
 * Emits a lazy-list row that is only a 16dp vertical spacer, used to add space between list items.
 * It skips itself when the composer allows it and brackets its body with trace events while
 * tracing runs.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NotificationSettingsSpacerItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = ItemContent(p1, p2, p3)

    fun ItemContent(item: LazyItemScope, composer: Composer, changed: Int) {
        // changed = 0x10 masks to 0x10, so a skipping composer jumps past the spacer; changed =
        // 0x40 masks to 0x40 and recomposes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-2025913192, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-19.<anonymous> (NotificationSettingsFragmentScreen.kt:548)")
        }
        // Only the height is set, so the spacer takes no width beyond what its parent gives it.
        Spacer(Modifier.height(16.dp), composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
