/*
 * Lazy-list item that shows the internal-message notification toggle inside a card. The title and
 * subtitle come from fixed string resources, and the checked state and change callback come from
 * the given SettingNotificationItem.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.notificationSettings.ToggleWithTitleBody as SettingToggleRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.AppCard

internal class InternalMessageItem(
    private val setting: NotificationSettingsViewModel.SettingNotificationItem,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 16dp horizontal inset sits on the outer Box, so the card can keep zero padding and
        // fill the remaining width.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            AppCard(Modifier.padding(0.dp)) {
                // The setting's own title and subtitle are not used here; only its state and
                // callback are.
                SettingToggleRow(
                    stringResource(R.string.notify_internal_message_title),
                    stringResource(R.string.notify_internal_message_subtitle),
                    setting.enabled,
                    setting.onCheckedChanged,
                )
            }
        }
    }
}
