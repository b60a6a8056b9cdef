/*
 * Emits a lazy-list row holding PushNotificationsDisabledBanner followed by ListDivider, with the
 * same content as NotificationSettingsSectionItemB.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object NotificationSettingsSectionItemA : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = ItemContent(p1, p2, p3)

    fun ItemContent(item: LazyItemScope, composer: Composer, changed: Int) {
        // changed = 0x10 masks to 0x10 and may skip; changed = 0x11 masks to 0x11 and always
        // recomposes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1232434738, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-5.<anonymous> (NotificationSettingsFragmentScreen.kt:175)")
        }
        // The banner is drawn first, so the divider always sits below it.
        PushNotificationsDisabledBanner(composer, 0)
        ListDivider(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
