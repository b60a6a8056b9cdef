/*
 * Shows the call-recording transcription setting by wrapping the shared ScreenContent in
 * spruceTheme and routing its error and option callbacks to the given AiTranscriptionViewModel.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.Composable
import app.theme.SpruceTheme as spruceTheme

@Composable
fun CallRecordingsSettingScreen(
    screenState: AiTranscriptionViewModel.ScreenState,
    viewModel: AiTranscriptionViewModel,
    onNavigateToTeammates: () -> Unit,
) {
    spruceTheme {
        // The screen type and updateCallRecordingMode go together, so a selection here changes
        // only the call-recording mode.
        ScreenContent(
            screenState = screenState,
            screenType = TranscriptionSource.CALL_RECORDING,
            onErrorShown = viewModel::errorShown,
            onSelectOption = viewModel::updateCallRecordingMode,
            onNavigateToTeammates = onNavigateToTeammates,
        )
    }
}
