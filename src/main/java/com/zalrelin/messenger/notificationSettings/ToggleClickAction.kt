package com.zalrelin.messenger.notificationSettings

internal class ToggleClickAction(
    private val setting: NotificationSettingsViewModel.Toggle,
) : () -> Unit {

    override fun invoke() {
        // Reads checked at click time, so a tap always requests the opposite of the current state.
        setting.onCheckedChange(!setting.checked)
    }
}
