/*
 * Builds the tablet call settings screen from the settings view model's collected screen state: an
 * error dialog, a Call ready switch and, when tablet softphone preferences exist, device and
 * caller ID cards. Each switch change sends a CallPreferencesInput with only
 * callAvailabilityTablet set through updateCallPreferences. Turning the switch on sends at once;
 * turning it off sends only after a yes/no dialog. A local callAvailability flag shows the change
 * immediately and is rebuilt from the stored preferences whenever a new screen state is emitted.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as SettingsViewModel
import com.zalrelin.messenger.utils.LinkableText
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceAlertDialog as spruceAlertDialog
import app.theme.SpruceTheme as spruceTheme

/**
 * Call settings screen shown on tablets.
 */
@Composable
fun TabletCallSettingsFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    settingsViewModel: SettingsViewModel,
    changeCallerIdPreference: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    val context = LocalContext.current

    // Collecting the state flow here recomposes the screen on every emission. Every preference
    // read below derives from this value, and so does the remember key for the switch.
    val callSettingsScreenState by settingsViewModel.screenState.collectAsState()
    val eP2 = callSettingsScreenState.entityPreferences
    val callPreferences = eP2?.callPreferences
    // Each link in this chain is nullable, so tabletPreferences is null whenever entity, call or
    // tablet softphone preferences are missing, and that hides both cards below.
    val tabletPreferences = callPreferences?.tabletSoftphonePreferences?.softphonePreferences

    spruceTheme {
        val error = callSettingsScreenState.error
        // The dialog stays up for as long as the state carries an error. Both dismissing it and
        // pressing OK call errorShown, so the view model's next state decides whether it goes
        // away.
        if (error != null) {
            val dismissError: () -> Unit = { settingsViewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = dismissError,
                confirmButton = {
                    TextButton(onClick = dismissError) {
                        Text(stringResource(R.string.ok))
                    }
                },
                text = {
                    LinkableText(
                        text = ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) }
                    )
                }
            )
        }

        // Local copy of the availability toggle, reset whenever a new screen state arrives
        var callAvailability by remember(callSettingsScreenState) {
            mutableStateOf(tabletPreferences?.callAvailability ?: false)
        }

        // This has no key, so the confirmation dialog stays open across new screen states, unlike
        // callAvailability.
        var showConfirmDialog by remember {
            mutableStateOf(false)
        }
        if (showConfirmDialog) {
            // Remembered once; the lambda writes through the same MutableState delegate, so it
            // stays valid across recompositions.
            val dismissAlertDialog: () -> Unit = remember { { showConfirmDialog = false } }

            // Yes clears the local flag before sending, so the switch shows off at once, and the
            // next screen state then replaces the flag from the stored preferences. No and
            // dismissing both leave the switch on.
            spruceAlertDialog(
                onDismissRequest = dismissAlertDialog,
                confirmButton = {
                    TextButton(onClick = {
                        showConfirmDialog = false
                        callAvailability = false
                        settingsViewModel.updateCallPreferences(CallPreferencesInput(callAvailabilityTablet = Optional.present(BooleanInput(false))))
                    }) {
                        Text(stringResource(R.string.yes))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showConfirmDialog = false }) {
                        Text(stringResource(R.string.no))
                    }
                },
                title = { Text(stringResource(R.string.turn_off_call_ready_alert_title)) },
                text = { Text(stringResource(R.string.turn_off_call_ready_alert_description_tablets)) }
            )
        }

        scaffoldWithInsets(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.call_settings)) })
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.call_ready),
                        modifier = Modifier.weight(1f)
                    )
                    // The switch is disabled until call preferences have loaded. The Boolean
                    // passed to onCheckedChange is ignored and the branch uses the current local
                    // flag. For example, with callAvailability true a tap only sets
                    // showConfirmDialog, and the switch stays on until Yes is pressed.
                    Switch(
                        checked = callAvailability,
                        enabled = callPreferences != null,
                        onCheckedChange = {
                            // Turning off needs confirmation, turning on applies right away
                            if (callAvailability) {
                                showConfirmDialog = true
                            } else {
                                // Set locally first so the switch flips before the update
                                // completes. A later screen state resets the flag from
                                // tabletPreferences, or to false if those are null.
                                callAvailability = true
                                settingsViewModel.updateCallPreferences(CallPreferencesInput(callAvailabilityTablet = Optional.present(BooleanInput(true))))
                            }
                        }
                    )
                }
                if (tabletPreferences != null) {
                    // The same preferences object is passed as both arguments, so the device name
                    // and the last-seen timestamp come from one source.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        content = { SoftphoneDeviceInfo(tabletPreferences, tabletPreferences)() }
                    )
                    // changeCallerIdPreference is passed through as onEdit, so tapping the caller
                    // ID row calls it.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        content = { EditCallerIdAction(changeCallerIdPreference, tabletPreferences)() }
                    )
                }
            }
        }
    }
}
