/*
 * Builds a Compose bottom sheet for recording audio. RecorderSheet turns the host's lifecycle
 * events into a state value and passes it, with the insets and callbacks, to RecorderSheetContent.
 * RecordAudioButton puts recording behind the RECORD_AUDIO permission, then starts and stops a
 * shared RecorderState from press changes and clicks. RecordingProgressIndicator and
 * RecordingTimeBar only read progress and time texts from that same RecorderState. The permission
 * has to be granted before the button calls startRecording or onPressChanged.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import app.theme.SpruceColorProvider
import android.Manifest
import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.zalrelin.messenger.R
import timber.log.Timber
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceButton as PrimaryButton
import app.theme.CRIMSON as RecordButtonColor

/**
 * Sheet root: records the latest lifecycle event of the current owner and lays the recorder
 * content at the bottom on the theme background.
 */
@Composable
fun RecorderSheet(
    windowInsets: WindowInsets,
    onClose: () -> Unit,
    onRecordingFinished: (Uri, Long, String) -> Unit,
) {
    // Holds ON_CREATE until the observer reports a real event; because it is Compose state, every
    // new event recomposes whatever reads it inside the content.
    val lifecycleEvent = remember {
        mutableStateOf(Lifecycle.Event.ON_CREATE)
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new owner disposes the old effect and registers a fresh observer
    // rather than keeping one on a stale lifecycle.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // DisposableEffect must end with the result it runs on disposal; this object gets both the
        // owner and the observer added just above.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    AppTheme {
        Box(
            modifier = Modifier.wrapContentHeight(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // RecorderSheetContent returns a composable lambda, and the trailing () calls it right
            // away to supply the Surface content.
            Surface(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(0.dp),
                color = MaterialTheme.colors.background,
                content = { RecorderSheetContent(windowInsets, onRecordingFinished, lifecycleEvent, onClose)() },
            )
        }
    }
}

/**
 * Mic button: asks for RECORD_AUDIO when needed, otherwise drives RecorderState from both the
 * press state of interactionSource and clicks on the circular box.
 */
@ExperimentalPermissionsApi
@Composable
internal fun RecordAudioButton(
    interactionSource: MutableInteractionSource,
    recorderState: RecorderState,
) {
    val context = LocalContext.current
    val isPressed by interactionSource.collectIsPressedAsState()

    val recordAudioPermissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    // Set when a press or click happens without permission and no rationale is due, which covers
    // the first request and the case where the system no longer shows one; while set, the inline
    // explanation replaces the button.
    var firstTimeOrDontAsk by remember { mutableStateOf(false) }
    // Runs on every composition, so once permission is granted the inline explanation goes away
    // and the record button comes back.
    if (recordAudioPermissionState.status.isGranted) {
        firstTimeOrDontAsk = false
    }
    if (firstTimeOrDontAsk) {
        // Explain why the microphone is needed before asking the system
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.permission_rationale_record_audio_first_time),
                textAlign = TextAlign.Center,
            )
            PrimaryButton(
                onClick = {
                    recordAudioPermissionState.launchPermissionRequest()
                }
            ) {
                Text(text = stringResource(id = R.string.okay))
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    } else {
        // Built once while this branch stays composed; leaving it for the inline explanation drops
        // the dialog, and it is rebuilt when the branch returns. It cannot be cancelled, so the
        // only way out is OK, which launches the request.
        val permissionsDialog by remember {
            val dialog = MaterialDialog(context)
            dialog.cancelable(false)
            dialog.title(R.string.record_audio_permission_title)
            dialog.message(R.string.permission_rationale_record_audio)
            dialog.positiveButton(R.string.okay) {
                recordAudioPermissionState.launchPermissionRequest()
            }
            mutableStateOf(dialog)
        }

        fun showPermissionsDialog() {
            // A press and the click that follows it can both reach this, and the check keeps the
            // same dialog from being shown twice.
            if (!permissionsDialog.isShowing) {
                permissionsDialog.show()
            }
        }

        // Stays false until the LiveData emits, so the mic icon and the start branch are used
        // first.
        val isRecording by recorderState.recordingState.observeAsState(false)
        // Restarts on each change of isPressed, so touch-down and release both run it. When
        // holding, down sets isPressed true with isRecording false, which starts recording;
        // release gives false with isRecording true, which stops it.
        LaunchedEffect(key1 = isPressed) {

            // With no permission a press never starts recording; it only leads to the dialog or
            // the inline explanation.
            if (isPressed && !recordAudioPermissionState.status.isGranted) {
                if (recordAudioPermissionState.status.shouldShowRationale) {
                    showPermissionsDialog()
                } else {
                    firstTimeOrDontAsk = true
                }
            } else {
                Timber.d(">>>Recorder isPressed:$isPressed")
                // A press starts recording; the next press state change stops it
                if (isPressed && !isRecording) {
                    recorderState.startRecording()
                } else if (isRecording) {
                    recorderState.stopRecording()
                }
            }
        }
        // Shares interactionSource with the collector above, so this box's touches are the presses
        // the effect reacts to.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = true,
                        radius = 120.dp,
                    ),
                    role = Role.Button,
                    onClick = {
                        Timber.d(">>>Recorder onClick- $isPressed")
                        when {
                            // With permission granted, a click goes to
                            // RecorderState.onPressChanged in addition to the press-driven effect
                            // above.
                            recordAudioPermissionState.status.isGranted -> {
                                recorderState.onPressChanged()
                            }

                            recordAudioPermissionState.status.shouldShowRationale -> {
                                showPermissionsDialog()
                            }

                            else -> {
                                firstTimeOrDontAsk = true
                            }
                        }
                    }
                )
                .padding(
                    horizontal = 50.dp,
                    vertical = 20.dp
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Shows the tap-or-hold string until the textToShow flow emits its first value.
                val hint by recorderState.textToShow.collectAsState(
                    initial = stringResource(
                        id = R.string.tap_or_hold_to_record
                    )
                )

                Text(
                    text = hint,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(23.dp))

                // The stop icon is outlined and tinted in the record colour, and the mic icon sits
                // on a filled circle of that colour; only isRecording decides which one is shown.
                if (isRecording) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_recording_stop),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(3.dp, RecordButtonColor, CircleShape)
                            .size(56.dp)
                            .padding(
                                18.dp
                            ),
                        tint = RecordButtonColor,
                    )
                } else {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_record_mic
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(56.dp)
                            .background(RecordButtonColor)
                            .padding(
                                12.dp
                            ),
                        tint = Color.LightGray,
                    )
                }
            }

        }
    }
}

@Composable
internal fun RecordingProgressIndicator(
    recorderState: RecorderState,
) {
    // Animates toward recorderState.progress whenever that value changes instead of jumping;
    // LinearProgressIndicator draws its progress in the 0..1 range.
    val progress by animateFloatAsState(
        targetValue = recorderState.progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .clip(CircleShape),
        color = SpruceColorProvider.colors.textPrimary,
    )
}

/**
 * One row with the elapsed text at the left edge and the remaining text at the right edge; the
 * weighted spacer takes up all the width between them.
 */
@Composable
internal fun RecordingTimeBar(
    recorderState: RecorderState,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = recorderState.elapsedText,
            color = SpruceColorProvider.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.weight(1f, true))
        Text(
            text = recorderState.remainingText,
            color = SpruceColorProvider.colors.textSecondary,
            fontWeight = FontWeight.Normal,
            fontSize = 13.sp,
        )
    }
}
