/*
 * Owns the MediaRecorder for one recording at a time and exposes recording and pressed flags as
 * LiveData for the UI. Starting configures an AAC in MPEG-4 recorder, prepares and starts it, and
 * sets recording to true only on success; stopping stops and releases it, clears the reference and
 * sets recording to false, and also runs when the view model is cleared.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import android.media.MediaRecorder
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import timber.log.Timber

@Keep
class RecorderViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    var recording = MutableLiveData(false)
    var isPressed = MutableLiveData(false)
    private var mediaRecorder: MediaRecorder? = null
    val mimeType: String = "audio/mp4"
    private val filePath = MutableLiveData<String>()

    /**
     * Source must be set before output format, and format before encoder and its settings, as
     * MediaRecorder requires; here 128 kbit/s at 44.1 kHz.
     */
    fun MediaRecorder.m4aAudioConfigurations(): MediaRecorder {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        setAudioEncodingBitRate(128000)
        setAudioSamplingRate(44100)
        return this
    }

    fun MediaRecorder.startRecording() {
        prepare()
        start()
    }

    fun MediaRecorder.stopRecording() {
        stop()
        release()
    }

    override fun onCleared() {
        super.onCleared()
        stopRecording()
    }

    /*
    * Start recording
    * */
    fun startRecording(filePath: String) {
        this@RecorderViewModel.filePath.value = filePath
        val recorder = MediaRecorder().apply {
            m4aAudioConfigurations()
            setOutputFile(filePath)
        }
        // Stored before prepare(); the catch block releases it and clears the reference on failure.
        mediaRecorder = recorder
        try {
            recorder.startRecording()
            recording.value = true
            Timber.d(">>>Recorder recording started")
        } catch (e: Exception) {
            // recording is still false here, so the failed recorder is released directly.
            recorder.release()
            mediaRecorder = null
            Timber.d(">>>Recorder prepare() failed")
        }
    }

    /*
    * Stop recording
    * */
    fun stopRecording() {
        // Returns early when nothing is recording, so the call from onCleared does nothing when
        // idle.
        if (recording.value == false) return
        Timber.d(">>>Recorder stopRecording() called")
        try {
            mediaRecorder?.stopRecording()
            Timber.d(">>>Recorder recording stopped")
        } catch (e: Exception) {
            Timber.e(e)
            Timber.d(">>>Recorder recording stop failed")
        }
        mediaRecorder = null
        recording.value = false
    }
}
