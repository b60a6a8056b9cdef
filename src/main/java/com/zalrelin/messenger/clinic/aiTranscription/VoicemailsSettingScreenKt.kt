/*
 * Shows the voicemail transcription settings by handing the screen state and the view model's
 * callbacks to the shared content, wrapped in the app theme.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.Composable
import app.theme.SpruceTheme as spruceTheme

@Composable
fun VoicemailsSettingScreen(
    screenState: AiTranscriptionViewModel.ScreenState,
    viewModel: AiTranscriptionViewModel,
    onNavigateToTeammates: () -> Unit
) {
    spruceTheme {
        // Arguments are positional, so their order must match ScreenContent's parameter order.
        ScreenContent(
            screenState,
            TranscriptionSource.VOICEMAIL,
            viewModel::errorShown,
            viewModel::updateVoicemailMode,
            onNavigateToTeammates
        )
    }
}
