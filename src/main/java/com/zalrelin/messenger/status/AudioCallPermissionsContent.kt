/*
 * Renders the audio-call requirements as three permission rows separated by dividers: the
 * audio-call notification channel, the phone-state permission and the microphone. The full-screen
 * notification section sits right after the first row. Each row's check state is read from the
 * shared screenState snapshot, and taps go back through the constructor callbacks. The class holds
 * no state of its own and can be passed wherever a composable lambda is expected.
 */
package com.zalrelin.messenger.status

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notification.AudioCallChannelManager

internal class AudioCallPermissionsContent(
    private val screenState: ViewModel.ScreenState,
    private val onSettingsClick: (String) -> Unit,
    private val onAccessFullScreenNotificationClick: () -> Unit,
    private val onBack: () -> Unit,
    private val onRequest: (List<String>, Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val strC = stringResource(R.string.audio_call_notifications)
        val strC2 = stringResource(R.string.audio_call_notifications_description)
        // OK only when notifications are enabled for the device and the audio-call channel is also
        // active; if either one is off, the row shows NOT_OK.
        val checkState =
            if (screenState.deviceNotificationsEnabled && screenState.audioCallChannelActive) CheckState.OK else CheckState.NOT_OK
        val statusSeverity = StatusSeverity.ERROR
        // Ignores the passed check state, so a tap always opens the settings for the audio-call
        // channel id, whatever the row shows.
        val onChange: (CheckState) -> Unit = {
            onSettingsClick(AudioCallChannelManager.getAudioCallChannelId())
        }
        val onAction = onAccessFullScreenNotificationClick
        permissionItem(
            strC,
            strC2,
            statusSeverity,
            checkState,
            onChange,
            onAction
        )
        fullScreenNotificationsSection(
            screenState.fullScreenNotificationEnabled, onBack, onAccessFullScreenNotificationClick
        )
        Divider()
        val strC3 = stringResource(R.string.phone_permission)
        val strC4 = stringResource(R.string.phone_permission_softphone_description)
        val checkState2 = if (screenState.readPhoneStatePermissionGranted) CheckState.OK else CheckState.NOT_OK
        val statusSeverity2 = StatusSeverity.WARNING
        // The second argument is the grant flag as read when the row was composed, not at the
        // moment of the tap.
        val onChange2: (CheckState) -> Unit = {
            onRequest(listOf("android.permission.READ_PHONE_STATE"), screenState.readPhoneStatePermissionGranted)
        }
        permissionItem(strC3, strC4, statusSeverity2, checkState2, onChange2, onAccessFullScreenNotificationClick)
        Divider()
        val strC5 = stringResource(R.string.audio_call_mic_permission_description)
        microphonePermissionItem(
            description = strC5,
            isGranted = screenState.microphonePermissionsGranted,
            onRequest = onRequest,
            onAction = onAccessFullScreenNotificationClick
        )
        Divider()
    }
}
