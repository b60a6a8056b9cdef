/*
 * Renders appStatusContent inside the Spruce theme, imported as ThemeInjection, with a fixed
 * ScreenState and do-nothing lambdas for all seven callbacks.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable
import app.theme.SpruceTheme as ThemeInjection

@Composable
fun StatusScreenPreview() {
  ThemeInjection {
        appStatusContent(
          ViewModel.ScreenState(
            loading = false,
            deviceNotificationsEnabled = true,
            audioCallChannelActive = true,
            videoCallChannelActive = true,
            defaultChannelActive = true,
            fullScreenNotificationEnabled = true,
            microphonePermissionsGranted = true,
            readPhoneStatePermissionGranted = false,
            cameraPermissionsGranted = false,
            ignoringBatteryOptimizations = false,
            showAppHibernationSettings = true,
            exemptFromAppHibernation = false,
            initialized = false,
          ),
          {},
          {},
          {},
          {},
          {},
          {},
          { _, _ -> },
        )
  }
}
