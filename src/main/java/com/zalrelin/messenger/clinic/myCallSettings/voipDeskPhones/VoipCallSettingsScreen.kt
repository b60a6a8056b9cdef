/*
 * Renders the desk phone call settings screen: error dialogs, an availability toggle, an
 * explanatory note and a row that opens the desk phone list. Errors come from two view models, the
 * screen's own and the shared call settings one, and each has its own dialog and dismiss call. The
 * toggle's value is held locally but re-seeded from the settings state on every new emission.
 * Turning it on sends the update at once; turning it off first shows a confirmation dialog, and
 * only its confirm button sends the update.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.utils.asInput
import com.zalrelin.messenger.utils.LinkableText
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.theme.SpruceAlertDialog as AppAlertDialog
import androidx.compose.material.Divider as AppDivider
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.TextCell
import app.theme.ToggleRedesignCell

/**
 * Takes the screen state from the caller but collects the settings state itself, so the two view
 * models are read in different ways; navigation to the desk phone list is left to the caller
 * through openVoipDeskPhonesList.
 */
@Composable
fun VoipCallSettingsFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    settingsViewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel,
    openVoipDeskPhonesList: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val state by settingsViewModel.screenState.collectAsState()
    // Null when the entity preferences or call preferences are absent; the toggle below then
    // treats availability as off.
    val deskPhonePreferences = state.entityPreferences?.callPreferences?.deskPhonePreferences

    AppTheme {
        // Shown while the screen view model reports an error; the dialog stays until errorShown
        // leads to a state without an error, since dismissing only calls that method.
        screenState.error?.let { error ->
            val onDismiss = { viewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(R.string.ok))
                    }
                },
                text = {
                    LinkableText(
                        ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) },
                    )
                },
            )
        }
        // A second, independent dialog for settings view model errors, so both dialogs can be on
        // screen at once when each model holds an error.
        state.error?.let { error ->
            val onDismiss = { settingsViewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(R.string.ok))
                    }
                },
                text = {
                    LinkableText(
                        ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) },
                    )
                },
            )
        }

        // Keyed on state, so every new settings emission throws away the local value and reloads
        // it from the preferences. For example, after the toggle is switched on locally, an
        // emission whose callAvailability is false puts the switch back to off; a null preference
        // also gives false.
        var isDeskPhoneAvailable by remember(state) {
            mutableStateOf(
                deskPhonePreferences?.callAvailability ?: false
            )
        }
        // Not keyed on state, so an open confirmation dialog stays open when the settings state
        // changes underneath it.
        var showTurnOffAvailabilityDialog by remember { mutableStateOf(false) }

        if (showTurnOffAvailabilityDialog) {
            // The confirm action sends only the desk phone availability, so the other preferences
            // keep whatever value they have when it is clicked.
            AppAlertDialog(
                onDismissRequest = { showTurnOffAvailabilityDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        val callPreferencesNew = CallPreferencesInput(
                            callAvailabilityDeskPhones = BooleanInput(false).asInput,
                        )
                        settingsViewModel.updateCallPreferences(callPreferencesNew)
                        isDeskPhoneAvailable = false
                        showTurnOffAvailabilityDialog = false
                    }) {
                        Text(stringResource(R.string.turn_off_text_message_phone_forwarding))
                    }

                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            showTurnOffAvailabilityDialog = false
                        },
                    ) {
                        Text(stringResource(R.string.not_now))
                    }
                },
                title = {
                    Text(
                        stringResource(
                            R.string.turn_off_forwarding_to_phone
                        )
                    )
                },
                text = {
                    Text(
                        stringResource(
                            R.string.you_will_not_receive_calls_on_desk_phones
                        )
                    )
                },
            )
        }

        // Only the top scaffold padding is applied, which keeps the content below the top bar;
        // horizontal spacing comes from gutters instead.
        AppScaffold(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.voip_call_settings)) })
            },
            content = { scaffoldPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                top = scaffoldPadding.calculateTopPadding(),
                                start = gutters,
                                end = gutters,
                            )
                        )
                ) {
                    // Switching on is immediate, but switching off only opens the dialog, so
                    // isDeskPhoneAvailable stays true until the user confirms.
                    ToggleRedesignCell(
                        text = stringResource(R.string.transfer_your_calls_to_assigned_desk_phones),
                        isOn = isDeskPhoneAvailable,
                        onOffSwitch = {
                            if (!isDeskPhoneAvailable) {
                                // Set before the request is sent so the switch moves at once; it
                                // keeps this value until the settings state emits again and the
                                // remember key reloads it.
                                isDeskPhoneAvailable = true
                                // Only the desk phone availability is sent; every other
                                // preference stays absent and keeps its value.
                                val callPreferencesNew = CallPreferencesInput(
                                    callAvailabilityDeskPhones = BooleanInput(true).asInput,
                                )
                                settingsViewModel.updateCallPreferences(callPreferencesNew)
                            } else {
                                // If the user picks "not now", the flag is cleared and the switch
                                // stays on, because nothing here changed isDeskPhoneAvailable.
                                showTurnOffAvailabilityDialog = true
                            }
                        },
                    )

                    // The text's own padding adds to the column's, so its left and right edges sit
                    // 16 + 16 = 32 dp from the screen edges.
                    Text(
                        modifier = Modifier.padding(gutters),
                        text = context.getString(R.string.this_status_setting_applies_to_all_users),
                        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                    )
                    AppDivider()

                    // Tapping this row only calls the caller's callback; no preference is sent
                    // from here.
                    TextCell(
                        text = stringResource(R.string.desk_phones),
                        onClick = openVoipDeskPhonesList,
                    )
                }
            },
        )
    }
}

// Horizontal inset of the screen's content.
private val gutters = 16.dp
