/*
 * Renders the mobile phone call settings screen by combining two state sources: the passed-in
 * screenState of this screen's ViewModel and the settings screenState flow collected from the
 * shared call settings view model. Call preferences are read from the settings state and handed,
 * with the navigation callbacks, to MobilePhoneCallSettingsContent inside a scaffold. The
 * composable also shows the pending number-added snackbar, one error dialog for each error source,
 * and a confirmation dialog that must be accepted before a changed mobile availability is sent
 * through updateCallPreferences.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import app.theme.SpruceUriHandlerProvider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as MyCallSettingsViewModel
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences
import com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.utils.LinkableText as LinkText
import app.error.display.ErrorMapper
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.utils.getNormalTextStyle
import kotlinx.coroutines.launch
import app.theme.SpruceAlertDialog as spruceAlertDialog
import app.theme.ScaffoldWithInsets as spruceScaffold
import app.theme.SpruceTopAppBar
import app.theme.SpruceTheme as spruceTheme

/**
 * The screenState parameter only supplies the error for the first dialog and is passed through to
 * the content, while everything about preferences comes from settingsViewModel; the four callbacks
 * are forwarded untouched to the content.
 */
@Composable
fun MobilePhoneCallSettingsFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    settingsViewModel: MyCallSettingsViewModel,
    changeNetworkPreference: () -> Unit,
    changeCallerIdPreference: () -> Unit,
    editMobilePhoneNumber: (String) -> Unit,
    openSystemNotificationSettings: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Every emission of the settings flow recomposes the screen, so the values derived below and
    // the remember(state) toggle are recalculated from the latest preferences.
    val state by settingsViewModel.screenState.collectAsState()
    // When entityPreferences or any link in the chain is null, callPreferences,
    // mobilePhonePreferences and callRouteMobile all end up null, and the content receives nulls
    // rather than defaults.
    val callPreferences: EntityPreferences.CallPreferences? = state.entityPreferences?.callPreferences
    val mobilePhonePreferences: MobilePhonePreferences? =
        callPreferences?.mobilePhonePreferences?.mobilePhonePreferences
    val callRouteMobile: CallRoute? =
        callPreferences?.mobilePhonePreferences?.mobilePhonePreferences?.callRouteMobile
    // The scope belongs to this composition, so a snackbar still showing when the screen leaves
    // composition is cancelled with it.
    val scope = rememberCoroutineScope()

    spruceTheme {
        // Show pending toasts and errors
        state.numberAddedToast?.let {
            // The snackbar is launched and the toast is marked shown right away, so the next
            // settings state carries no toast; without that call, every recomposition while
            // numberAddedToast is set would launch another snackbar.
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(context.getString(it)) }
            settingsViewModel.numberAddedToastShown()
        }
        // Errors from this screen's view model and from the settings view model are shown by
        // separate dialogs, and each is cleared only through its own errorShown, so both can be
        // open together.
        screenState.error?.let { error ->
            val onDismiss = { viewModel.errorShown() }
            // Links inside the mapped error message are opened through the shared URI handler.
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onDismiss,
                        content = MobilePhoneCallSettingsSingletons.okButtonFirst
                    )
                },
                text = {
                    LinkText(
                        text = ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) }
                    )
                }
            )
        }
        state.error?.let { error ->
            val onDismiss = { settingsViewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onDismiss,
                        content = MobilePhoneCallSettingsSingletons.okButtonSecond
                    )
                },
                text = {
                    LinkText(
                        text = ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) }
                    )
                }
            )
        }

        // Keyed on state, the toggle resets to the stored callAvailability (false when preferences
        // are null) on every new settings state; for example, it flips locally from false to true
        // on Continue and is then replaced by whatever value the next emitted state holds.
        var toggleValue by remember(state) {
            mutableStateOf(
                mobilePhonePreferences?.callAvailability ?: false
            )
        }

        // Not keyed on state, so an open warning survives settings updates until Continue, Cancel
        // or dismissal closes it.
        var showAvailabilityChangeWarning by remember { mutableStateOf(false) }
        if (showAvailabilityChangeWarning) {
            // On Continue the toggle is flipped before the input is built, so the request carries
            // the new value, e.g. true becomes false and BooleanInput(false) is sent; only
            // callAvailabilityMobile is set in the input.
            spruceAlertDialog(
                onDismissRequest = { showAvailabilityChangeWarning = false },
                title = MobilePhoneCallSettingsSingletons.availabilityTitle,
                text = MobilePhoneCallSettingsSingletons.availabilityDescription,
                confirmButton = {
                    TextButton(
                        modifier = Modifier.testTag("alertAvailabilityPositiveButton"),
                        onClick = {
                            toggleValue = !toggleValue
                            settingsViewModel.updateCallPreferences(CallPreferencesInput(callAvailabilityMobile = Optional.present(BooleanInput(toggleValue))))
                            showAvailabilityChangeWarning = false
                        }) {
                        Text(
                            "Continue",
                            color = SpruceColorProvider.colors.primary
                        )
                    }
                },
                dismissButton = {
                    Button(
                        modifier = Modifier.testTag("alertAvailabilityNegativeButton"),
                        colors = ButtonDefaults.buttonColors(),
                        onClick = { showAvailabilityChangeWarning = false }) {
                        // Cancel and outside dismissal only close the dialog, leaving toggleValue
                        // and the stored preference unchanged.
                        Text("Cancel",
                            color = SpruceColorProvider.colors.textPrimary)
                    }
                })
        }
        // The content gets toggleValue as availability, but its onAvailabilityChange only opens
        // the warning, so switching availability always goes through the confirmation dialog.
        spruceScaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = { SpruceTopAppBar(title = MobilePhoneCallSettingsSingletons.descriptionText) }
        ) { innerPadding ->
            MobilePhoneCallSettingsContent(
                innerPadding = innerPadding,
                screenState = screenState,
                openSystemNotificationSettings = openSystemNotificationSettings,
                callPreferences = callPreferences,
                callRouteMobile = callRouteMobile,
                settingsScreenState = state,
                editMobilePhoneNumber = editMobilePhoneNumber,
                mobilePhonePreferences = mobilePhonePreferences,
                context = context,
                availability = toggleValue,
                settingsViewModel = settingsViewModel,
                onAvailabilityChange = { showAvailabilityChangeWarning = true },
                changeNetworkPreference = changeNetworkPreference,
                changeCallerIdPreference = changeCallerIdPreference
            )
        }
    }
}
