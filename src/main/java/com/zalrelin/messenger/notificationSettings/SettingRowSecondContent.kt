package com.zalrelin.messenger.notificationSettings

import androidx.compose.runtime.Composable

internal class SettingRowSecondContent(
    private val setting: NotificationSettingsViewModel.Toggle,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Same rendering as SettingRowContent; a null subtitle is passed on as an empty string.
        SettingToggleRow(
            setting.title,
            setting.subtitle ?: "",
            setting.checked,
            setting.onCheckedChange,
        )
    }
}
