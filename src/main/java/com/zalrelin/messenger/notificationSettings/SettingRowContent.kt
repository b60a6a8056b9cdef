/*
 * Composable that renders one SavedThreadQueryItem as a toggle row. Its title, enabled state and
 * change callback pass through unchanged, and a null subtitle is turned into an empty string.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.notificationSettings.ToggleWithTitleBody as SettingToggleRow

internal class SettingRowContent(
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
