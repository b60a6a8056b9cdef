/*
 * Draws the conversation-notifications category title by passing
 * R.string.conversation_notifications to CategoryTitleWrapper. It is a plain (Composer, Int)
 * function object, so callers can hand it on as composable content.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.notificationSettings.NotificationSettingsFragmentScreenKt2
import com.zalrelin.messenger.R

internal object ConversationNotificationsLabel : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = Content(p1, p2)

    fun Content(composer: Composer, changed: Int) {
        // With changed = 2 the mask gives 2, so the body is skipped whenever composer.skipping is
        // true. With changed = 3 it gives 3, and the title is composed again.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1946876709, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-8.<anonymous> (NotificationSettingsFragmentScreen.kt:253)")
        }
        NotificationSettingsFragmentScreenKt2.CategoryTitleWrapper(R.string.conversation_notifications, composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
