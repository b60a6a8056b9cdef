/*
 * Builds a RecorderState for a press-driven recorder button. It binds the button's
 * InteractionSource to a RecorderViewModel shared through the activity's ViewModel store.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import android.net.Uri
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalrelin.messenger.utils.ActivityUtils

@Composable
fun rememberRecorderState(
    interactionSource: InteractionSource,
    onRecordingFinished: (audioUri: Uri, duration: Long, filePath: String) -> Unit
):RecorderState {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // The ViewModel is keyed to the resolved activity's store, so composables under that owner
    // share one instance. If the owner cast fails, composition throws IllegalStateException.
    val viewModel: RecorderViewModel = viewModel(
        viewModelStoreOwner = ActivityUtils.findActivity(context) as? ViewModelStoreOwner
            ?: error("Current context is not a viewModelStoreOwner."),
    )
    val isPressed = interactionSource.collectIsPressedAsState().value
    // This runs on every recomposition, so the ViewModel's isPressed always mirrors the latest
    // press state.
    viewModel.isPressed.value = isPressed

    // remember has no keys, so the haptic, context and onRecordingFinished captured on first
    // composition stay in use for that composition's lifetime.
    return remember {
        timber.log.Timber.d(">>>Recorder state > initializing RecorderState")
        RecorderState(haptic, viewModel, context, onRecordingFinished)
    }
}
