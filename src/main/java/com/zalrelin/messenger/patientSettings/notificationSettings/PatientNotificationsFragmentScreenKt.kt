/*
 * Renders the patient notification settings screen entirely from a ViewModel.ScreenState snapshot,
 * and leaves every navigation action to callbacks from the caller. If the state holds an error, a
 * dialog is composed alongside the scaffold, and dismissing it reports back through
 * viewModel.errorShown(). Inside the scaffold, a centered loading text appears only on the first
 * load. Otherwise a scrollable column of notification setting rows is shown. A thin progress bar
 * overlays the top whenever loading is true, so later refreshes keep the settings visible beneath
 * it.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.DeviceNotificationsDisabledBanner
import com.zalrelin.messenger.notificationSettings.FullScreenIntentSettings
import com.zalrelin.messenger.notificationSettings.SystemNotificationSettings
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceTheme as AppTheme
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

@Composable
fun PatientNotificationsFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    openSystemNotificationSettings: () -> Unit,
    onTapOpenFullScreenIntentSettings: () -> Unit
) {
    // Remembered so the same scaffold state survives recomposition when the screen state changes.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    AppTheme {
        // Error dialog
        screenState.error?.let { error ->
            val dismissError: () -> Unit = { viewModel.errorShown() }
            // Links inside the mapped error message open through this URI handler rather than
            // through the dialog itself.
            val messageSink = SpruceUriHandlerProvider.uriHandler
            // Tapping outside, pressing back and pressing OK all run the same dismissError, so the
            // view model hears about the error exactly one way.
            AlertDialog(
                onDismissRequest = dismissError,
                confirmButton = {
                    TextButton(onClick = dismissError) {
                        Text(stringResource(R.string.ok))
                    }
                },
                text = {
                    LinkableText(
                        ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { messageSink.openUri(it) }
                    )
                }
            )
        }

        scaffoldWithInsets(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {}
        ) { innerPadding ->
            Box(
                modifier = Modifier.padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The full-screen placeholder needs both flags. With initialized=false and
                // loading=true it shows; with initialized=true and loading=true the settings
                // column shows under the progress bar; with initialized=false and loading=false
                // the column also shows, using whatever values the state holds.
                if (!screenState.initialized && screenState.loading) {
                    // Full screen loading (first load)
                    Box(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = stringResource(id = R.string.loading))
                    }
                } else {
                    // The bottom navigation-bar inset is applied after verticalScroll, so it pads
                    // the scrolled content and the last row can scroll clear of the system bar.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState())
                            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        if (!screenState.deviceNotificationsEnabled) {
                            // The banner appears only while device notifications are off, and it
                            // reuses the same callback as the system settings row below.
                            DeviceNotificationsDisabledBanner(openDeviceNotificationSettings = openSystemNotificationSettings)
                        }

                        // Android 14 and above
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            // This row is shown only on API level 34 (UPSIDE_DOWN_CAKE) and above.
                            // Its checked state comes straight from the screen state, and a tap is
                            // handed to the caller instead of toggling anything here.
                            Divider()
                            FullScreenIntentSettings(
                                onTap = onTapOpenFullScreenIntentSettings,
                                checked = screenState.fullScreenNotificationEnabled
                            )
                        }
                        // For all devices
                        Divider()
                        // This row is shown on every API level and is always preceded by a
                        // divider.
                        SystemNotificationSettings(
                            onTap = openSystemNotificationSettings
                        )
                    }
                }

                // Loading indicator shown while loading
                if (screenState.loading) {
                    // It is composed last inside the Box, so it draws over the top edge of
                    // whichever content is showing.
                    LinearProgressIndicator(modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter))
                }
            }
        }
    }
}
