/*
 * Renders a SavedThreadQueryItem as a toggle row in the same way as SettingRowContent: title,
 * enabled state and callback pass straight through, and a null subtitle is shown as empty.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.notificationSettings.ToggleWithTitleBody as SettingToggleRow

internal class SettingRowSecondContent(
    private val setting: NotificationSettingsViewModel.SavedThreadQueryItem,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SettingToggleRow(
            setting.title,
            setting.subtitle ?: "",
            setting.enabled,
            setting.onCheckedChanged,
        )
    }
}
