/*
 * Renders the mobile-network call preference screen inside a themed scaffold, shows an error
 * dialog from the settings state, and runs the add-mobile-number flow. When the user submits a
 * number, it is sent as a call-preferences update and a local in-progress flag is set. While that
 * flag is true, an effect watches the settings state until both the update and loading have
 * finished. On success it closes the add dialog, selects the cellular route and shows a
 * confirmation snackbar. On error it only clears the flag, leaving the add dialog open beside the
 * error dialog.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.PhoneNumberInput
import com.zalrelin.messenger.utils.LinkableText
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.getNormalTextStyle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun MobileNetworkPreferenceScreen(
    screenState: ViewModel.ScreenState,
    settingsScreenState: com.zalrelin.messenger.clinic.myCallSettings.ViewModel.ScreenState,
    settingsViewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel,
    callRoute: CallRoute?,
    onCallRouteSelected: (route: CallRoute) -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    spruceTheme {
        // Inside apply, this is the error. Dismissing the dialog and pressing OK both report the
        // error as shown to the view model. The dialog stays up while the state still carries an
        // error.
        settingsScreenState.error?.apply {
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = { settingsViewModel.errorShown() },
                confirmButton = {
                    TextButton(
                        onClick = { settingsViewModel.errorShown() },
                        content = ComposableSingletons.okButtonLabel
                    )
                },
                text = {
                    LinkableText(
                        text = ErrorMapper.getErrorMessage(context, this),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) },
                    )
                }
            )
        }

        // Both flags live only in composition, so they reset if the screen leaves composition.
        var showAddPhoneNumberDialogue by remember { mutableStateOf(false) }
        var addNumberCallInProgress by remember { mutableStateOf(false) }

        if (addNumberCallInProgress) {
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // The effect is keyed on the state and the lifecycle, so it restarts for each new
            // settings state. Collection pauses while the lifecycle is below STARTED.
            LaunchedEffect(settingsScreenState, lifecycle) {
                snapshotFlow { settingsScreenState }
                    // Wait until the number update has finished
                    .filter { !it.numberToRingMobileUpdateInProgress && !it.loading }
                    .flowWithLifecycle(lifecycle)
                    .collect {
                        addNumberCallInProgress = false
                        // On error the add dialog stays open so the user can try again, while the
                        // error dialog above explains the failure.
                        if (it.error != null) return@collect
                        showAddPhoneNumberDialogue = false
                        onCallRouteSelected(CallRoute.CELLULAR)
                        // The snackbar is launched in the remembered scope rather than the
                        // effect's own scope. Clearing the flag on the line above removes this
                        // LaunchedEffect from composition and cancels its coroutine, which would
                        // also cut the snackbar short.
                        scope.launch(block = PhoneNumberAddedSnackbarEffect(scaffoldState, context))
                    }
            }
        }

        if (showAddPhoneNumberDialogue) {
            // isLoading follows the in-progress flag, so the dialog shows progress until the
            // watcher above clears it.
            AddMobileNumberDialogue(
                scope = scope,
                scaffoldState = scaffoldState,
                onDismissRequest = { showAddPhoneNumberDialogue = false },
                updateMobileNumberToRing = { rawNumber ->
                    addNumberCallInProgress = true
                    settingsViewModel.updateCallPreferences(
                        CallPreferencesInput(
                            numberToRingMobile = Optional.present(PhoneNumberInput(rawNumber))
                        )
                    )
                },
                isLoading = addNumberCallInProgress
            )
        }

        // The number is read again only when settingsScreenState changes. Any missing level in the
        // chain gives null.
        val mobilePhoneNumber by remember(settingsScreenState) {
            mutableStateOf(
                with(settingsScreenState) {
                    entityPreferences
                        ?.callPreferences
                        ?.mobilePhonePreferences
                        ?.mobilePhonePreferences
                        ?.mobilePhoneNumber
                }
            )
        }
        val mobileNumber by rememberUpdatedState(mobilePhoneNumber)

        scaffoldWithInsets(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            scaffoldState = scaffoldState,
        ) {
            ScaffoldContent(
                screenState = screenState,
                settingsScreenState = settingsScreenState,
                callRoute = callRoute,
                mobileNumber = mobileNumber,
                onCallRouteSelected = onCallRouteSelected,
                onAddMobileNumberDialogueOpened = {
                    showAddPhoneNumberDialogue = true
                }
            )
        }
    }
}
