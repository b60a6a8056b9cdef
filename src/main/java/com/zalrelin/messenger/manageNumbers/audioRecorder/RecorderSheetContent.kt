/*
 * Builds the audio recording sheet as a callable object that can be passed wherever a composable
 * `() -> Unit` is expected. One RecorderState is created per composition and shared, with a single
 * interaction source, by the progress indicator, time bar and record button. Besides the record
 * button, a pause event in the supplied lifecycle state and the close icon both stop an active
 * recording. Entering and leaving composition both cancel the countdown timer.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.zalrelin.messenger.R

internal class RecorderSheetContent(
    private val windowInsets: WindowInsets,
    private val onRecordingFinished: (Uri, Long, String) -> Unit,
    private val lifecycleEvent: MutableState<Lifecycle.Event>,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(windowInsets),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Remembered so the same source survives recomposition; it goes both to the recorder
            // state and to the record button, so both see the same press interactions.
            val interactionSource = remember { MutableInteractionSource() }
            val recorderState = rememberRecorderState(interactionSource, onRecordingFinished)
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 0.dp),
            ) {
                // Starts as false until the view model's LiveData delivers a value, so the pause
                // check and close icon treat an unknown state as not recording.
                val isRecording by recorderState.recordingState.observeAsState(false)
                // An ongoing recording is stopped when the screen gets paused
                when (lifecycleEvent.value) {
                    // Reading lifecycleEvent.value here subscribes this scope to it, so a change
                    // to ON_PAUSE recomposes and reaches this branch; isRecording prevents a stop
                    // when nothing is active.
                    Lifecycle.Event.ON_PAUSE -> if (isRecording) recorderState.stopRecording()
                    else -> Unit
                }
                Icon(
                    painter = painterResource(R.drawable.abc_ic_clear_material),
                    contentDescription = stringResource(R.string.minimize),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // While recording, the close icon only stops the recording and keeps
                            // the sheet open; a later tap dismisses it.
                            if (isRecording) recorderState.stopRecording() else onDismiss()
                        }
                        .size(56.dp)
                        .padding(16.dp),
                )

                Text(
                    text = stringResource(R.string.audio_recording),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(modifier = Modifier.height(57.dp))
            // Keyed on Unit, so the effect runs once when this content enters composition and its
            // cleanup runs once when it leaves.
            DisposableEffect(Unit) {
                recorderState.cancelTimer()
                onDispose {
                    // Cancels the countdown on exit so ticks stop updating a state that is no
                    // longer shown.
                    recorderState.releaseTimer()
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                // These receive the same recorderState, whose progress and time texts are Compose
                // state updated by the timer ticks.
                RecordingProgressIndicator(recorderState)
                Spacer(modifier = Modifier.height(12.dp))
                RecordingTimeBar(recorderState)
                Spacer(modifier = Modifier.height(50.dp))
                RecordAudioButton(interactionSource, recorderState)
            }
        }
    }
}
