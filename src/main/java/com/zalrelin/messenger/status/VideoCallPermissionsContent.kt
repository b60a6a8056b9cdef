/*
 * Renders the video-call requirements: the video-call notification channel, then the full-screen
 * notification section, then camera and microphone rows, with dividers between them. Check states
 * come from the shared screenState, and taps go back through the constructor callbacks. The camera
 * row is the only one that builds its permission list at tap time, based on the running Android
 * version.
 */
package com.zalrelin.messenger.status

import android.os.Build
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class VideoCallPermissionsContent(
    private val screenState: ViewModel.ScreenState,
    private val onSettingsClick: (String) -> Unit,
    private val onAccessFullScreenNotificationClick: () -> Unit,
    private val onBack: () -> Unit,
    private val onRequest: (List<String>, Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val strC = stringResource(R.string.video_call_notifications)
        val strC2 = stringResource(R.string.video_call_notifications_description)
        val checkState =
            if (screenState.deviceNotificationsEnabled && screenState.videoCallChannelActive) CheckState.OK else CheckState.NOT_OK
        val statusSeverity = StatusSeverity.ERROR
        // Opens settings for the fixed video-call channel id regardless of the current check
        // state.
        val onChange: (CheckState) -> Unit = { onSettingsClick("video_call_v2") }
        val onAction = onAccessFullScreenNotificationClick
        permissionItem(strC, strC2, statusSeverity, checkState, onChange, onAction)
        fullScreenNotificationsSection(screenState.fullScreenNotificationEnabled,
            onBack, onAccessFullScreenNotificationClick)
        Divider()
        val cameraPermission = stringResource(R.string.camera_permission)
        val videoCallCameraPermissionDescription = stringResource(R.string.video_call_camera_permission_description)
        val cameraCheckState = if (screenState.cameraPermissionsGranted) CheckState.OK else CheckState.NOT_OK
        // The camera row reuses the channel row's ERROR severity.
        val cameraSeverity = statusSeverity
        // The list grows with the platform version: on API 26 it holds just CAMERA, on API 30
        // CAMERA and FOREGROUND_SERVICE, and on API 34 or later all three.
        val onRequestCamera: (CheckState) -> Unit = {
            val permissions = ArrayList<String>()
            permissions.add("android.permission.CAMERA")
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.P) {
                permissions.add("android.permission.FOREGROUND_SERVICE")
            }
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions.add("android.permission.FOREGROUND_SERVICE_CAMERA")
            }
            onRequest(permissions, screenState.cameraPermissionsGranted)
        }
        permissionItem(cameraPermission, videoCallCameraPermissionDescription, cameraSeverity, cameraCheckState, onRequestCamera, onAccessFullScreenNotificationClick)
        Divider()
        // The microphone row gets the video-call description text and receives the raw onRequest
        // callback unchanged.
        val strC5 = stringResource(R.string.video_call_mic_permission_description)
        microphonePermissionItem(
            description = strC5,
            isGranted = screenState.microphonePermissionsGranted,
            onRequest = onRequest,
            onAction = onAccessFullScreenNotificationClick
        )
    }
}
