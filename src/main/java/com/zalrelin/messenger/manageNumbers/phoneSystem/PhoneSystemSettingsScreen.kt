/*
 * Renders the phone system settings from one view model state. showScreen binds the screen's two
 * callbacks to view model methods and hands off to showContent, which draws everything from the
 * state's fields. The error dialog and the legacy transcription toggle read the state and send
 * user actions upward only through those callbacks, so what is shown changes only when the view
 * model publishes a new state.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.ScaffoldWithInsets
import app.theme.SpruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.configuration.ToggleWithTitleDescription
import app.error.display.ErrorMapper

/** The phone system settings screen for this state, its actions going to the view model. */
@Composable
fun ViewModel.ScreenState.showScreen(viewModel: ViewModel) {
    // Toggling passes the new checked value straight to the view model. The switch shows
    // legacyVoicemailTranscriptionEnabled from the state, so it flips only after the view model
    // updates that field.
    showContent(
        onOptionSelected = { enabled -> viewModel.changeVoicemailTranscriptionLegacySettings(enabled) },
        onErrorShown = { viewModel.errorShown() },
    )
}

/**
 * The legacy voicemail transcription switch, shown only when the organization has AI transcription
 * turned off; a progress bar while loading and an error dialog until it is dismissed.
 */
@Composable
fun ViewModel.ScreenState.showContent(
    onOptionSelected: (Boolean) -> Unit,
    onErrorShown: () -> Unit,
) {
    SpruceTheme {
        // The dialog stays on screen as long as error is non-null. Both dismissing it and pressing
        // the confirm button call onErrorShown, which is the only way the screen reports it.
        error?.let { error ->
            val context = LocalContext.current
            AlertDialog(
                onDismissRequest = onErrorShown,
                text = { Text(ErrorMapper.getErrorMessage(context, error)) },
                confirmButton = { TextButton(onClick = onErrorShown, content = PhoneSystemSettingsScreenComposables.textButtonLambda) },
            )
        }
        ScaffoldWithInsets(topBar = PhoneSystemSettingsScreenComposables.previewLambda) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                if (loading) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                // The toggle needs both flags: while initialized is false it stays hidden whatever
                // the org flag says. The progress bar above is independent and can show at the
                // same time as the toggle.
                if (initialized && aiTranscriptionFeatureDisabledForOrg) {
                    ToggleWithTitleDescription(
                        title = stringResource(R.string.transcribe_voicemails),
                        description = stringResource(R.string.transcribe_voicemails_description),
                        checked = legacyVoicemailTranscriptionEnabled,
                        onCheckedChange = onOptionSelected,
                    )
                }
            }
        }
    }
}
