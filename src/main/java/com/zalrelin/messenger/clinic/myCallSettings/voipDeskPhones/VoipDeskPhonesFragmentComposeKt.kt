/*
 * Renders the VoIP desk phone settings screen inside the app theme. It shows a dismissable alert
 * for an error from the screen's own view model, and another for an error from the shared call
 * settings view model. It then draws a full-size scaffold whose body comes from
 * VoipDeskPhonesScreenContent. Dismissing either dialog, by OK or by tapping outside, calls
 * errorShown on the view model that owns that error.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as CallSettingsViewModel
import com.zalrelin.messenger.utils.LinkableText as LinkText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.theme.ScaffoldWithInsets as SpruceScaffoldWrapper
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import app.error.display.ErrorMapper

@Composable
fun VoipDeskPhonesFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    settingsViewModel: CallSettingsViewModel
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Collecting the settings state flow here means each new emission recomposes this screen, so
    // its error dialog and content stay current.
    val settingsState = settingsViewModel.screenState.collectAsState()

    SpruceTheme {
        // This dialog and the settings one below are independent, so both appear together when
        // both view models hold an error.
        screenState.error?.let { error ->
            val onDismiss = { viewModel.errorShown() }
            // Links inside the error text open through the theme's URI handler.
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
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

        collectScreenState(settingsState).error?.let { error ->
            val onDismiss = { settingsViewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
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

        // The snackbar host uses the host state from scaffoldState, and the content lambda
        // forwards the scaffold's parameter to the lambda that VoipDeskPhonesScreenContent
        // returns.
        SpruceScaffoldWrapper(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            snackbarHost = { SnackbarHost(hostState = it) },
            content = { VoipDeskPhonesScreenContent(screenState, settingsState, settingsViewModel)(it) }
        )
    }
}

/**
 * Reading value during composition registers the read, so a change to the settings state triggers
 * recomposition.
 */
private fun collectScreenState(screenState: State<CallSettingsViewModel.ScreenState>): CallSettingsViewModel.ScreenState =
    screenState.value
