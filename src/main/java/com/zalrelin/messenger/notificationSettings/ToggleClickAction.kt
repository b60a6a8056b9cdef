/*
 * Click handler that flips a saved-thread-query toggle by reporting the opposite of its enabled
 * value.
 */
package com.zalrelin.messenger.notificationSettings

internal class ToggleClickAction(
    private val setting: NotificationSettingsViewModel.SavedThreadQueryItem,
) : () -> Unit {

    override fun invoke() {
        setting.onCheckedChanged(!setting.enabled)
    }
}
