/*
 * Plays one audio clip at a time through an ExoPlayer and exposes its state to the UI through
 * state flows, LiveData and a Compose state. loadMedia and play prepare a progressive source over
 * OkHttp. The player listener then copies playing, buffering and duration into the flows, takes or
 * releases audio focus through the helper, and starts a main-thread handler that samples the
 * position about once a second. A slider drag stops those samples from moving the slider until
 * onSeekbarChangeFinished seeks. The owner's lifecycle pauses playback on pause and releases the
 * player on destroy.
 */
package com.zalrelin.messenger.mediaPlayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.utils.BaseLifecycleObserver as LifecycleObserverAdapter
import com.zalrelin.messenger.videoCall.AudioFocusHelper
import com.zalrelin.messenger.videoCall.AudioOutputItem
import com.zalrelin.messenger.videoCall.AudioRoute
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class MediaPlayerState(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Key of the loaded item; loadMedia compares against it to decide whether to reload.
     */
    val playerId = MutableLiveData<String>()
    private var currentUri: Uri? = null
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isBuffering = MutableStateFlow(false)
    val speakerOn = mutableStateOf(true)
    val sliderPosition: MutableStateFlow<Float> = MutableStateFlow(0f)
    /**
     * While true, position samples also move the slider; the seekbar handlers set it false for the
     * length of a drag.
     */
    private var isUserSeeking = true

    private var currentPosition: Long = 0
    private var duration: Long = 0

    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    private val audioRouter: AudioFocusHelper =
        AudioFocusHelper.create(context, AudioFocusHelper.CallMode.PLAYER)
    /**
     * Position and duration in milliseconds for observers; the duration starts from the caller's
     * value and is replaced by the player's own once known.
     */
    var positionFlow = MutableStateFlow(currentPosition)
    var durationFlow = MutableStateFlow(duration)

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isActuallyPlaying: Boolean) {
            super.onIsPlayingChanged(isActuallyPlaying)
            if (isActuallyPlaying) {
                isBuffering.value = false
            }
            isPlaying.value = exoPlayer.isPlaying
            if (isActuallyPlaying) {
                audioRouter.acquireAudioFocus()
                // Removing pending ticks before sending one keeps a single chain of position
                // updates running.
                handler.removeMessages(POSITION_UPDATED)
                handler.sendEmptyMessage(POSITION_UPDATED)
            } else {
                audioRouter.release()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error, ">>")
            // Errors are only logged and shown in a dialog built on the held context; player state
            // is left as it is.
            MaterialDialog(getContextValue()).show {
                message(text = context.getString(R.string.error_media_player, error.errorCodeName))
                positiveButton(R.string.ok)
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            when (state) {
                Player.STATE_ENDED -> {
                    isPlaying.value = false
                    isBuffering.value = false
                    // reset puts the slider at the end and stops the ticks; play later seeks back
                    // to 0 because the state is ENDED.
                    reset()
                }

                Player.STATE_BUFFERING -> {
                    isBuffering.value = true
                }
                Player.STATE_READY -> {
                    isBuffering.value = false
                    // An unknown duration is reported as C.TIME_UNSET, which is negative, so only
                    // positive values replace the stored one.
                    val duration = exoPlayer.duration
                    if (duration > 0) {
                        setDuration(duration)
                    }
                }
                else -> {
                }
            }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            // Buffering comes from the playback state rather than from isLoading, since loading
            // also goes on in the background during playback.
            isBuffering.value = exoPlayer.playbackState == Player.STATE_BUFFERING
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            val duration = exoPlayer.duration
            if (duration > 0) {
                setDuration(duration)
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            isPlaying.value = playWhenReady
            if (playWhenReady) {
                // start the periodic position updates
                handler.sendEmptyMessage(POSITION_UPDATED)
            }
        }
    }

    private val audioOutputListener = object : AudioFocusHelper.RouteListener {
        override fun onSinkSelected(sink: AudioOutputItem) {
            when (sink.sinkType) {
                AudioRoute.EARPIECE, AudioRoute.HEADSET, AudioRoute.BLUETOOTH -> speakerOn.value = false
                AudioRoute.SPEAKER -> speakerOn.value = true
            }
        }
    }


    init {
        audioRouter.startDeviceMonitoring()
        audioRouter.setRouteListener(audioOutputListener)
        Timber.d(">>>>>>Player MediaPlayerStateInitialized mediaPlayerId :${playerId.value}")
        exoPlayer.addListener(playerListener)
        useSpeakerRoute()
        // For the voice-call stream type the usage is neither media nor game, so ExoPlayer does
        // not handle audio focus; the helper does it from onIsPlayingChanged.
        setAudioAttributes(C.STREAM_TYPE_VOICE_CALL)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                dispose()
            }
        })
    }

    /**
     * Ticks run on the main looper and reschedule themselves only while the player is playing.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                POSITION_UPDATED -> {
                    val currentPosition = exoPlayer.currentPosition
                    updatePosition(currentPosition)
                    if (exoPlayer.isPlaying) {
                        // The delay aims the next tick at the next whole second of media time: at
                        // 2350 ms it waits 650 ms, at 3000 ms a full 1000 ms.
                        sendMessageDelayed(
                            obtainMessage(POSITION_UPDATED),
                            POSITION_UPDATE_INTERVAL_MS - currentPosition % POSITION_UPDATE_INTERVAL_MS
                        )
                    }
                }
            }
        }
    }

    private fun updatePosition(currentPosition: Long) {
        setCurrentPosition(currentPosition)
        if (isUserSeeking) {
            if (duration > 0L) {
                // Fraction played, e.g. 30000 of 120000 ms gives 0.25; skipped while the duration
                // is 0, so there is no division by zero.
                sliderPosition.value = currentPosition.toFloat() / duration
            }
        }
    }

    private fun setCurrentPosition(newPosition: Long) {
        currentPosition = newPosition
        positionFlow.value = currentPosition
    }

    private fun useSpeakerRoute() {
        setSpeakerRoute(true)
    }

    private fun canPause(): Boolean {
        return true
    }

    /**
     * Wraps the OkHttp factory in DefaultDataSource, so local and content URIs are read as well as
     * network ones, then prepares the player; playback waits for playWhenReady.
     */
    private fun prepareSource(uri: Uri) {
        val userAgent = Util.getUserAgent(context, "Spruce")
        val okClient = Api.getHttpClient()
        val mediaOkDataSourceFactory =
            OkHttpDataSource.Factory(okClient).setUserAgent(userAgent)

        val dataSource = DefaultDataSource
            .Factory(context, mediaOkDataSourceFactory)
        val dataSourceFactory2 = DefaultExtractorsFactory().setMp3ExtractorFlags(4).setConstantBitrateSeekingEnabled(false)
        val mediaSource =
            ProgressiveMediaSource.Factory(
                dataSource,
                dataSourceFactory2
            )
        val mediaSourceFactory = mediaSource.createMediaSource(MediaItem.fromUri(uri))
        exoPlayer.setMediaSource(mediaSourceFactory)
        exoPlayer.prepare()
    }

    private fun setAudioAttributes(mediaType: Int) {
        val usageType: Int = Util.getAudioUsageForStreamType(mediaType)
        val contentType: Int = Util.getAudioContentTypeForStreamType(mediaType)
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(usageType)
                .setContentType(contentType)
                .build(),
            usageType == C.USAGE_MEDIA || usageType == C.USAGE_GAME
        )
    }

    fun getContextValue() = context

    private fun setDuration(newDuration: Long) {
        duration = newDuration
        durationFlow.value = duration
    }

    fun isPlayerPlaying() = exoPlayer.isPlaying


    /**
     * Pauses, stops and removes the listener before release, so the flows stop changing, then
     * clears pending ticks and stops route monitoring; the player cannot be used after release.
     */
    fun dispose() {
        pause()
        exoPlayer.stop()
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        handler.removeCallbacksAndMessages(null)
        audioRouter.stopDeviceMonitoring()
        Timber.d(">>>>>>Player onDispose called on $this")
    }

    fun reset() {
        exoPlayer.playWhenReady = false
        // Reports the whole duration as the position, so the slider ends at 1.0.
        updatePosition(duration)
        handler.removeCallbacksAndMessages(null)
    }

    fun onSeekbarChanged(newSliderPosition: Float) {
        isUserSeeking = false
        sliderPosition.value = newSliderPosition
        // e.g. slider 0.5 on 120000 ms gives 60000 ms; only the shown position moves, and the
        // player seeks when the drag ends.
        val newPos = duration * newSliderPosition
        setCurrentPosition(newPos.toLong())
        Timber.d(">>>>>>Player onSeekbarChanged sliderPosition = $newSliderPosition, duration: $duration, newPosition: ${(duration * newSliderPosition).toLong()}")
    }

    fun onSeekbarChangeFinished() {
        val newPos = (duration * sliderPosition.value).toLong()
        Timber.d(">>>>>>Player onSeekbarPositionChangeFinished sliderPosition = ${sliderPosition.value}, duration: $duration, newPosition: $newPos")
        exoPlayer.seekTo(newPos)
        isUserSeeking = true
    }


    fun pause() {
        // Does nothing to the player when playback is not requested, but the log line always
        // runs.
        if (exoPlayer.playWhenReady && canPause()) {
            exoPlayer.playWhenReady = false
            isPlaying.value = false
        }
        Timber.d(">>>>>>Player onTapPause mediaPlayerId :${playerId.value}")
    }

    /**
     * A new key prepares a new source, an ended clip restarts from 0, and setting playWhenReady
     * starts or resumes it.
     */
    fun play(playableId: String, uri: Uri, duration: Long) {
        Timber.d(">>>>>>Player onTapPlay mediaPlayerId :${playerId.value}, playerId :$playableId")
        isPlaying.value = true
        loadMedia(playableId, uri, duration)
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0L)
        }
        exoPlayer.playWhenReady = true
    }


    /**
     * Turning the speaker off selects no fixed route and leaves the choice to adjustAudioRoute.
     */
    fun setSpeakerRoute(enable: Boolean) {
        if (enable) {
            audioRouter.selectRoute(AudioRoute.SPEAKER)
        } else {
            audioRouter.selectRoute(null)
            audioRouter.adjustAudioRoute()
        }
    }

    /**
     * The same key does nothing, so repeated play calls on one clip resume it rather than reload
     * it. The duration is multiplied by 1000 to match millisecond positions, so callers pass
     * seconds.
     */
    fun loadMedia(key: String, uri: Uri, duration: Long) {
        if (playerId.value != key) {
            playerId.value = key
            currentUri = uri
            prepareSource(uri)
            setDuration(duration * 1000)
        }
    }

    companion object {
        private const val POSITION_UPDATED = 1
        private const val POSITION_UPDATE_INTERVAL_MS = 1000L
    }
}
