/*
 * Emits a lazy-list row with PushNotificationsDisabledBanner and then ListDivider, the same
 * content NotificationSettingsSectionItemA draws.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object NotificationSettingsSectionItemB : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = ItemContent(p1, p2, p3)

    fun ItemContent(item: LazyItemScope, composer: Composer, changed: Int) {
        // With changed = 0x30 the mask yields 0x10, allowing a skip; with changed = 0x51 it yields
        // 0x51 and the row is redrawn.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1649220946, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-6.<anonymous> (NotificationSettingsFragmentScreen.kt:185)")
        }
        // Both calls pass 0 as their changed value.
        PushNotificationsDisabledBanner(composer, 0)
        ListDivider(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
