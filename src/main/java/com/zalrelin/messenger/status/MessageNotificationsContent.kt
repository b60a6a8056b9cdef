/*
 * Renders a single ERROR-severity row for message notifications, which is OK only when
 * notifications are enabled for the device and the default channel is active.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class MessageNotificationsContent(
    private val screenState: ViewModel.ScreenState,
    private val onChannelSettingsClick: (String) -> Unit,
    private val onBackClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val strC = stringResource(R.string.message_notifications)
        val strC2 = stringResource(R.string.message_notifications_description)
        val checkState =
            if (screenState.deviceNotificationsEnabled && screenState.defaultChannelActive) CheckState.OK else CheckState.NOT_OK
        val statusSeverity = StatusSeverity.ERROR
        permissionItem(
            strC,
            strC2,
            statusSeverity,
            checkState,
            { _: CheckState -> onChannelSettingsClick("default_channel_v2") },
            onBackClick
        )
    }
}
