/*
 * Shows the audio-message transcription setting by wrapping the shared ScreenContent in
 * spruceTheme and routing its error and option callbacks to the given AiTranscriptionViewModel.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.Composable
import app.theme.SpruceTheme as spruceTheme

@Composable
fun AudioMessagesSettingScreen(
    screenState: AiTranscriptionViewModel.ScreenState,
    viewModel: AiTranscriptionViewModel,
    onNavigateToTeammates: () -> Unit,
) {
    spruceTheme {
        // Both setting screens share ScreenContent; only screenType and the option handler differ
        // between them.
        ScreenContent(
            screenState = screenState,
            screenType = TranscriptionSource.AUDIO_MESSAGE,
            onErrorShown = viewModel::errorShown,
            onSelectOption = viewModel::updateAudioMessageMode,
            onNavigateToTeammates = onNavigateToTeammates,
        )
    }
}
