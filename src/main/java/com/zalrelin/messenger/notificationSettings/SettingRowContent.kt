package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composable

internal class SettingRowContent(
    private val setting: NotificationSettingsViewModel.Toggle,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null subtitle becomes an empty string because SettingToggleRow takes a non-null
        // subtitle.
        SettingToggleRow(
            setting.title,
            setting.subtitle ?: "",
            setting.checked,
            setting.onCheckedChange,
        )
    }
}
