package com.zalrelin.messenger.veltaVo

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.rememberPlayerState
import com.zalrelin.messenger.utils.activityViewModel
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar

/**
 * Top-level screen for the voice greeting; saving and recording choices are delegated to the
 * caller through the three callbacks.
 */
@Composable
fun VoiceGreetingScreen(
    selectDifferentRecording: (SimpleUserMedia) -> Unit,
    editRecording: (SimpleUserMedia) -> Unit,
    save: () -> Unit,
) {
    val context = LocalContext.current
    LocalOnBackPressedDispatcherOwner.current
    // Remembered so the scaffold state survives recomposition instead of being recreated on every
    // pass.
    val scaffoldState = rememberScaffoldState()
    // Obtained through activityViewModel, so this screen reads voicemailSetting from the same
    // ViewModel the content is given.
    val viewModel = activityViewModel<ViewModel>()
    val voicemailSetting = viewModel.voicemailSetting
    // Remembered player state lets playback continue across recompositions of this screen.
    val playerState = rememberPlayerState()

    SpruceTheme {
        SpruceScaffold(
            modifier = Modifier.fillMaxSize().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                SpruceTopAppBar(
                    title = { Text("Voice Greeting") },
                    modifier = Modifier,
                    subtitle = { Text("Greeting") },
                    actions = {
                        IconButton(
                            onClick = { save() },
                        ) {
                            // Tapping Save only invokes the save callback; this screen persists
                            // nothing itself.
                            Text("Save")
                        }
                    },
                )
            },
        ) { insets ->
            VoiceGreetingContent(voicemailSetting, selectDifferentRecording, playerState, context, viewModel, editRecording, insets)
        }
    }
}
