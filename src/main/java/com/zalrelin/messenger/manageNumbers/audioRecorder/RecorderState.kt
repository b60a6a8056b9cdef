/*
 * Tracks the progress of one recording: a one-second countdown timer turns the time left into
 * elapsed time, display texts and a 0 to 1 progress fraction held in Compose state, while start
 * and stop are delegated to the view model. The prompt text comes from combining the view model's
 * recording and pressed LiveData. Stopping always reports the output file, elapsed time and MIME
 * type to the callback, then resets the display to zero.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.asFlow
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.FileUtils
import java.io.File
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class RecorderState(
    private val haptic: HapticFeedback,
    private val viewModel: RecorderViewModel,
    val context: Context,
    private val onRecordingFinished: (Uri, Long, String) -> Unit,
) {

    private val maxDuration: Long = 300000L // Max duration 5 minutes

    private var remainingMillis: Long = maxDuration
    private var elapsedMillis: Long = 0L

    var progress: Float by mutableStateOf(0f)

    var remainingText: String by mutableStateOf(MediaPlayerHeadlessFragment.formatTime(maxDuration))

    var elapsedText: String by mutableStateOf(MediaPlayerHeadlessFragment.formatTime(elapsedMillis))

    /**
     * Ticks once per second with the time left; on finishing, remaining time is set to zero and
     * the recording is stopped as if by the user.
     */
    private val timer = object : CountDownTimer(maxDuration, 1000) {
        override fun onFinish() {
            setRemainingMillis(0L)
            stopRecording()
        }

        override fun onTick(millisUntilFinished: Long) = updateProgress(millisUntilFinished)
    }

    val recordingState = viewModel.recording

    private val isPressed = viewModel.isPressed

    /**
     * Recording and pressed gives release_to_stop, recording and not pressed gives tap_to_stop,
     * and not recording gives tap_or_hold_to_record.
     */
    val textToShow = combine(recordingState.asFlow(), isPressed.asFlow()) { isRecording, isPressed ->
        (when {
            isRecording -> if (isPressed) context.getString(
                R.string.release_to_stop
            ) else context.getString(R.string.tap_to_stop)
            else -> {
                context.getString(R.string.tap_or_hold_to_record)
            }
        })

    }

    /**
     * Lazy, so the name is fixed on first use and every recording made through this state writes
     * to the same path in the temp directory.
     */
    val outputFile: File by lazy {
        val recordingFileName =
            "/" + ContactUtils.newUuid() + "_recording.m4a"
        File(FileUtils.getTempDirectory(context), recordingFileName)
    }

    /**
     * For example, 240000 ms left gives elapsed 300000 - 240000 = 60000 ms and progress 60000 /
     * 300000 = 0.2.
     */
    private fun updateProgress(millisUntilFinished: Long) {
        setRemainingMillis(millisUntilFinished)
        setElapsedMillis(maxDuration - remainingMillis)
        Timber.d(">>>>>>Recorder state >  setProgress $elapsedMillis -- $remainingMillis")
        updateProgressFraction()
    }

    /**
     * Acts only once the press has been released, toggling between starting and stopping.
     */
    fun onPressChanged() {
        if (isPressed.value == false) {
            if (recordingState.value == true) stopRecording() else startRecording()
        }

    }

    fun updateProgressFraction() {
        progress = elapsedMillis.toFloat() / maxDuration
    }

    fun setElapsedMillis(value: Long) {
        elapsedMillis = value
        elapsedText = MediaPlayerHeadlessFragment.formatTime(value)
    }

    fun setRemainingMillis(value: Long) {
        remainingMillis = value
        remainingText = MediaPlayerHeadlessFragment.formatTime(value)
    }

    fun startRecording() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        Timber.d(">>>Recorder state > startRecording() called")
        val recordingFileName = outputFile.absolutePath
        Timber.d(">>>Recorder state > recordingFileName:$recordingFileName")
        viewModel.startRecording(recordingFileName)
        // Counts down only once the recorder has really started.
        if (recordingState.value == true) timer.start()
    }

    fun stopRecording() {
        viewModel.stopRecording()
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        timer.cancel()
        Timber.d(">>>Recorder state > stopRecording() called")
        // The callback gets the elapsed time from the last tick, before the reset below.
        onRecordingFinished(Uri.fromFile(outputFile), elapsedMillis, viewModel.mimeType)
        // Passing the full duration sets remaining back to 5 minutes and elapsed and progress to
        // zero for the next recording.
        updateProgress(maxDuration)
    }

    fun releaseTimer() = timer.cancel()

    fun cancelTimer() = timer.cancel()
}
