/*
 * Composable block for the system-level settings: the setting's toggle row comes first. On API 34
 * and above, a divider and the full-screen-intent row follow, and that row reflects screenState.
 * Last come a divider and the row that opens the system notification settings.
 */
package com.zalrelin.messenger.notificationSettings

import android.os.Build
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.notificationSettings.FullScreenIntentSettings as FullScreenIntentRow
import com.zalrelin.messenger.notificationSettings.SystemNotificationSettings as SystemNotificationSettingsRow
import com.zalrelin.messenger.notificationSettings.ToggleWithTitleBody as SettingToggleRow

internal class SystemSettingsItemContent(
    private val setting: NotificationSettingsViewModel.SettingNotificationItem,
    private val onTapOpenFullScreenIntentSettings: () -> Unit,
    private val screenState: NotificationSettingsViewModel.ScreenState,
    private val openSystemNotificationSettings: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SettingToggleRow(setting.title, setting.subtitle, setting.enabled, setting.onCheckedChanged)
        // Only shown on API 34 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Divider()
            FullScreenIntentRow(onTapOpenFullScreenIntentSettings, screenState.fullScreenNotificationEnabled)
        }
        // This divider is drawn on every API level, so the toggle row and the system settings row
        // are always separated.
        Divider()
        SystemNotificationSettingsRow(openSystemNotificationSettings)
    }
}
