package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as SettingsViewModel
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.utils.ComposableString
import com.zalrelin.messenger.utils.stringHandler

import app.error.display.ErrorMapper

import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import theme.InfoAlertDialog
import theme.MessageSinkProvider

/**
 * Renders the caller ID choice screen. Errors from this screen's view model and from the shared
 * settings view model each get their own dialog, so both can be on screen at once.
 */
@Composable
fun MobileCallerIdDisplayScreen(
    screenState: ViewModel.ScreenState,
    settingsScreenState: SettingsViewModel.ScreenState,
    settingsViewModel: SettingsViewModel,
    viewModel: ViewModel,
    selectedCallerId: SoftphoneCallerID?,
    onCallerIdOptionSelected: (SoftphoneCallerID) -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    AppTheme {
        // Dismissing calls errorShown, which is expected to clear the error; while it stays
        // non-null the dialog is drawn again on every recomposition.
        screenState.error?.let { error ->
            val onErrorDismiss = { viewModel.errorShown() }
            val sink = MessageSinkProvider.current
            AlertDialog(
                onDismissRequest = onErrorDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onErrorDismiss,
                        content = MobileCallerIdDisplaySingletons.errorDismissButton,
                    )
                },
                text = {
                    ComposableString(
                        value = ErrorMapper.getErrorMessage(context, error),
                        handler = stringHandler(),
                        onMarkupTapped = { sink(it) },
                    )
                },
            )
        }

        // Same dialog shape as above, but dismissal goes to the settings view model, since the
        // error comes from its state.
        settingsScreenState.error?.let { error ->
            val onErrorDismiss = { settingsViewModel.errorShown() }
            val sink = MessageSinkProvider.current
            AlertDialog(
                onDismissRequest = onErrorDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onErrorDismiss,
                        content = MobileCallerIdDisplaySingletons.settingsErrorDismissButton,
                    )
                },
                text = {
                    ComposableString(
                        value = ErrorMapper.getErrorMessage(context, error),
                        handler = stringHandler(),
                        onMarkupTapped = { sink(it) },
                    )
                },
            )
        }

        // Kept with remember so the info dialog stays open across recompositions; the body and
        // content both receive this holder so either can close or open it.
        val showInfoDialog = remember { mutableStateOf(false) }

        if (showInfoDialog.value) {
            InfoAlertDialog(
                onConfirm = { showInfoDialog.value = false },
                title = MobileCallerIdDisplaySingletons.infoDialogTitle,
                body = InfoDialogBody(showInfoDialog),
                confirmText = MobileCallerIdDisplaySingletons.infoDialogConfirmText,
            )
        }

        // Declared after the dialogs, but the dialogs open in their own windows and so appear
        // above the scaffold.
        AppScaffold(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = MobileCallerIdDisplaySingletons.topBar,
            content = CallerIdOptionsContent(
                settingsScreenState,
                screenState,
                selectedCallerId,
                context,
                onCallerIdOptionSelected,
                showInfoDialog,
            ),
        )
    }
}

// Caller IDs that reveal no more than this one, most revealing first.
fun SoftphoneCallerID.supportedCallerIds(): List<SoftphoneCallerID> = when (this) {
    // NO_CALLER_ID reveals nothing, so it is the only choice and it ends every list.
    SoftphoneCallerID.NO_CALLER_ID -> listOf(SoftphoneCallerID.NO_CALLER_ID)
    SoftphoneCallerID.REDACTED_NAME -> listOf(SoftphoneCallerID.REDACTED_NAME, SoftphoneCallerID.NO_CALLER_ID)
    SoftphoneCallerID.FULL_NAME -> listOf(
        SoftphoneCallerID.FULL_NAME,
        SoftphoneCallerID.REDACTED_NAME,
        SoftphoneCallerID.NO_CALLER_ID,
    )
    // An unrecognised server value falls back to the most private option only.
    SoftphoneCallerID.UNKNOWN__ -> listOf(SoftphoneCallerID.NO_CALLER_ID)
}
