/*
 * Emits the header row of the notification-settings list. A title and description pair, both read
 * from string resources, sits between a 16dp spacer above and a 12dp spacer below. It is a
 * lazy-item function object, so the list can place it directly as an item.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal object NotificationSettingsHeaderItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = ItemContent(p1, p2, p3)

    fun ItemContent(item: LazyItemScope, composer: Composer, changed: Int) {
        // For changed = 0x10 the mask gives 0x10 and the row may skip; a set 0x01 or 0x40 bit
        // makes the value differ, forcing recomposition.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(2075594413, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-7.<anonymous> (NotificationSettingsFragmentScreen.kt:231)")
        }
        Spacer(Modifier.height(16.dp), composer, 6)
        // Both strings are resolved through stringResource on each composition, so a configuration
        // change such as locale shows up on the next recompose.
        TitleAndDescription(stringResource(R.string.notification_settings, composer, 6), stringResource(R.string.notification_settings_description, composer, 6), composer, 0, 0)
        // The 16dp space above and the 12dp space below make the gap after the text 4dp smaller
        // than the gap before it.
        Spacer(Modifier.height(12.dp), composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
