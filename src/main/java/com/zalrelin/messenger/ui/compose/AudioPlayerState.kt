/*
 * Holds observable Compose state for playing one audio clip at a time with ExoPlayer and an audio
 * route helper. playAudio builds a player for a new URL or resumes the current one. The player
 * listener then turns ExoPlayer callbacks into the mutable states, and a coroutine polls the
 * position once a second while audio is actually playing. Scrubbing is split in two: onSeekStart
 * only previews in state and stops polling from overwriting it, and onSeekEnd performs the real
 * seek. The lifecycle owner pauses playback on stop and calls release on destroy, which cancels
 * the scope for good.
 */
package com.zalrelin.messenger.ui.compose

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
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
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.videoCall.AudioFocusHelper
import com.zalrelin.messenger.videoCall.AudioOutputItem
import com.zalrelin.messenger.videoCall.AudioRoute

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.Call

import timber.log.Timber

/**
 * State holder for Compose audio player
 * Manages audio playback, speaker mode, seeking, and buffering
 */
class AudioPlayerState(private val context: Context, private val lifecycleOwner: LifecycleOwner, private val isCallRouting: Boolean) {
	/**
	 * Null until playAudio prepares a clip, and null again after releasePlayer. The listener reads
	 * this field rather than a captured instance.
	 */
	private var player: ExoPlayer? = null
	/**
	 * The single polling coroutine; startProgressUpdates cancels it before launching a new one, so
	 * at most one runs.
	 */
	private var progressJob: Job? = null

	// State
	private val isPlayingState = mutableStateOf(false)
	private val isBufferingState = mutableStateOf(false)
	private val isSpeakerModeState = mutableStateOf(false)
	private val progressState = mutableFloatStateOf(0f)
	private val positionMillisState = mutableLongStateOf(0L)
	/**
	 * Seeded from initialDurationMillis before the player knows the length, then overwritten by
	 * the player's own value once it is no longer C.TIME_UNSET.
	 */
	private val durationMillisState = mutableLongStateOf(0L)
	private val hasErrorState = mutableStateOf(false)
	private val errorMessageState = mutableStateOf("")

	// Track user seeking to avoid progress updates during scrubbing
	private var isSeeking = false

	// Current audio URL for tracking
	private var currentAudioUrl: String? = null

	// Coroutine scope
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

	// Audio router for speaker/earpiece control
	private val audioRouter by lazy { createAudioRouter() }

	// Listener
	private val playerListener = object : Player.Listener {
		// The playing flag is taken from the player rather than the argument. Playing starts
		// polling and acquires audio focus; not playing stops polling and releases the route
		// helper.
		override fun onIsPlayingChanged(isPlaying: Boolean) {
			super.onIsPlayingChanged(isPlaying)
			Timber.d("onIsPlayingChanged: $isPlaying, ${player?.isPlaying}")
			if (isPlaying) {
				isBufferingState.value = false
			}
			isPlayingState.value = player?.isPlaying ?: false

			if (isPlaying) {
				startProgressUpdates()
				audioRouter.acquireAudioFocus()
			} else {
				stopProgressUpdates()
				audioRouter.release()
			}
		}

		override fun onTimelineChanged(timeline: Timeline, reason: Int) {
			super.onTimelineChanged(timeline, reason)
			// While the timeline has no duration, the seeded value stays in place.
			player?.duration?.takeIf { it != C.TIME_UNSET }?.let {
				durationMillisState.longValue = it
			}
		}

		override fun onPlaybackStateChanged(playbackState: Int) {
			super.onPlaybackStateChanged(playbackState)
			Timber.d("onPlaybackStateChanged: $playbackState")
			when (playbackState) {
				Player.STATE_BUFFERING -> {
					isBufferingState.value = true
				}
				Player.STATE_READY -> {
					isBufferingState.value = false
					player?.let {
						if (it.duration != C.TIME_UNSET) {
							durationMillisState.longValue = it.duration
						}
					}
				}
				// At the end, progress and position are pinned to the full clip. Clearing
				// playWhenReady lets togglePlayPause restart from 0 later.
				Player.STATE_ENDED -> {
					isPlayingState.value = false
					isBufferingState.value = false
					progressState.floatValue = 1f
					positionMillisState.longValue = durationMillisState.longValue
					player?.playWhenReady = false
					stopProgressUpdates()
					audioRouter.release()
				}
			}
		}

		// Only flags and the message change here and the player is kept. A later playAudio with
		// the same URL therefore resumes it through togglePlayPause.
		override fun onPlayerError(error: PlaybackException) {
			super.onPlayerError(error)
			Timber.e(error, "ComposeAudioPlayer error: ${error.errorCodeName}")
			hasErrorState.value = true
			errorMessageState.value = "Playback error: ${error.errorCodeName}"
			isPlayingState.value = false
			isBufferingState.value = false
		}

		// Buffering follows the playback state, since the player may load ahead while playing
		// normally and may stop loading while still stalled.
		override fun onIsLoadingChanged(isLoading: Boolean) {
			super.onIsLoadingChanged(isLoading)
			isBufferingState.value = player?.playbackState == Player.STATE_BUFFERING
		}

		// While buffering, isPlaying is false, so the polling loop exits at once;
		// onIsPlayingChanged(true) starts it again when sound begins.
		override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
			super.onPlayWhenReadyChanged(playWhenReady, reason)
			Timber.d("onPlayWhenReadyChanged: $playWhenReady | $reason")
			if (playWhenReady) {
				startProgressUpdates()
			} else {
				stopProgressUpdates()
			}
		}
	}

	private val audioRouteListener = object : AudioFocusHelper.RouteListener {
		override fun onSinkSelected(sink: AudioOutputItem) {
			// This when has no else branch, so every AudioRoute value must be mapped here; only
			// SPEAKER counts as speaker mode.
			val isSpeaker = when (sink.sinkType) {
				AudioRoute.SPEAKER -> true
				AudioRoute.BLUETOOTH, AudioRoute.HEADSET, AudioRoute.EARPIECE -> false
			}
			isSpeakerModeState.value = isSpeaker
		}
	}

	init {
		// With call routing, the helper gets no monitoring, no listener and no initial route.
		// Otherwise, speaker output is selected from the start.
		if (!isCallRouting) {
			audioRouter.startDeviceMonitoring()
			audioRouter.setRouteListener(audioRouteListener)
			setSpeakerMode(true)
		}

		// Register lifecycle observer
		lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
			// Stopping the owner only pauses playback; destroy frees the player, ends device
			// monitoring and cancels the scope.
			override fun onStop(owner: LifecycleOwner) {
				pause()
			}

			override fun onDestroy(owner: LifecycleOwner) {
				release()
			}
		})

		Timber.d("ComposeAudioPlayerState initialized")
	}

	/**
	 * Start or resume audio playback
	 */
	fun playAudio(audioUrl: String, initialDurationMillis: Float?) {
		// The scope uses Main.immediate, so when this is called from the main thread the body runs
		// at once.
		scope.launch {
			try {
				clearError()

				if (currentAudioUrl == audioUrl && player != null) {
					// Same audio, just resume playback
					togglePlayPause()
					return@launch
				}

				// Different audio, create new player
				if (currentAudioUrl != audioUrl) {
					releasePlayer()
				}

				currentAudioUrl = audioUrl
				isBufferingState.value = true
				// The float is truncated, so 1534.9f becomes 1534 ms, shown until the player
				// reports its own duration.
				initialDurationMillis?.let {
					durationMillisState.longValue = it.toLong()
				}

				val uri = Uri.parse(audioUrl)
				val playerInstance = createPlayer()
				val mediaSource = createMediaSource2(uri)

				player = playerInstance
				playerInstance.setMediaSource(mediaSource)
				playerInstance.prepare()
				playerInstance.playWhenReady = true

				// Set optimistically so the UI flips at once; onIsPlayingChanged later replaces it
				// with the player's real value.
				isPlayingState.value = true
			} catch (e: Exception) {
				Timber.e(e, "Failed to prepare audio: $audioUrl")
				hasErrorState.value = true
				errorMessageState.value = "Failed to load audio: ${e.message}"
				isBufferingState.value = false
			}
		}
	}

	/**
	 * Pause playback
	 */
	fun pause() {
		Timber.d("pause")
		// When playback is active, this triggers onIsPlayingChanged(false) and
		// onPlayWhenReadyChanged, and those stop the polling.
		player?.playWhenReady = false
	}

	/**
	 * Resume playback, restarting from the beginning if it has ended
	 */
	fun togglePlayPause() {
		Timber.d("togglePlayPause")
		// Does nothing if no player exists.
		player?.let { p ->
			if (p.playbackState == Player.STATE_ENDED) {
				p.seekTo(0)
			}
			p.playWhenReady = true
			isPlayingState.value = true
		}
	}

	/**
	 * Seek to a specific position
	 */
	fun seekToProgress(value: Float) {
		Timber.d("seekToProgress: $value")
		// Example: 0.25 of an 80000 ms duration seeks to 20000 ms. With the duration still 0, it
		// seeks to 0.
		val clamp = value.coerceIn(0f, 1f)
		player?.seekTo((getDurationMillis() * clamp).toLong())
	}

	/**
	 * The player is not touched here. The value must be a 0..1 fraction, since it is written
	 * unclamped.
	 */
	fun onSeekStart(value: Float) {
		Timber.d("onSeekStart")
		progressState.floatValue = value
		positionMillisState.longValue = (getDurationMillis() * value).toLong()
		isSeeking = true
	}

	fun onSeekEnd() {
		// Seeks to the last value previewed by onSeekStart before letting polling write again.
		seekToProgress(progress)
		isSeeking = false
	}

	fun setSpeakerMode(enabled: Boolean) {
		Timber.d("setSpeakerMode: $enabled")
		isSpeakerModeState.value = enabled
		// Any other route passes null and then calls adjustAudioRoute, leaving the choice to the
		// helper.
		if (isSpeakerMode) {
			audioRouter.selectRoute(AudioRoute.SPEAKER)
		} else {
			audioRouter.selectRoute(null)
			audioRouter.adjustAudioRoute()
		}
	}

	@Suppress("Unused")
	fun toggleSpeakerMode() {
		setSpeakerMode(!isSpeakerMode)
	}

	fun clearError() {
		hasErrorState.value = false
		errorMessageState.value = ""
	}

	/**
	 * Release player resources
	 */
	fun release() {
		// Cancelling first stops polling and any pending playAudio work. The scope is never
		// recreated, so later playAudio calls do not run.
		scope.cancel()
		releasePlayer()
		audioRouter.stopDeviceMonitoring()
		Timber.d("ComposeAudioPlayerState released")
	}

	/**
	 * Get formatted time string for display
	 */
	fun formatTime(millis: Long): String {
		return MediaPlayerHeadlessFragment.formatTime(millis)
	}
	/**
	 * Reads positionMillisState on each access, so composables using it recompose as polling
	 * advances.
	 */
	val formattedPosition: String
		get() = formatTime(getPositionMillis())

	/**
	 * Get position in millis
	 */
	fun getPositionMillis(): Long = positionMillisState.longValue

	/**
	 * Get duration in millis
	 */
	fun getDurationMillis(): Long = durationMillisState.longValue

	/**
	 * The listener is removed before release so no further callbacks reach this state; the state
	 * is reset even when there was no player.
	 */
	private fun releasePlayer() {
		player?.let {
			stopProgressUpdates()
			it.removeListener(playerListener)
			it.release()
		}
		player = null
		resetState()
	}

	private fun resetState() {
		isPlayingState.value = false
		isBufferingState.value = false
		progressState.floatValue = 0f
		positionMillisState.longValue = 0L
		durationMillisState.longValue = 0L
		currentAudioUrl = null
	}

	/**
	 * Example: 15000 of 60000 ms gives 0.25. Progress is only written when the total is positive,
	 * since C.TIME_UNSET is negative, but the position updates either way.
	 */
	private fun startProgressUpdates() {
		stopProgressUpdates()
		progressJob = scope.launch {
			while (isActive && player?.isPlaying == true) {
				player?.let { p ->
					if (!isSeeking) {
						val current = p.currentPosition
						val total = p.duration

						Timber.d("currentPos: ${current}, duration: ${total}, durationMillis: ${getDurationMillis()}")
						positionMillisState.longValue = current

						if (total > 0) {
							progressState.floatValue = (current.toFloat() / total).coerceIn(0f, 1f)
						}
					}
				}
				delay(1000)
			}
		}
	}

	private fun stopProgressUpdates() {
		progressJob?.cancel()
		progressJob = null
	}

	/**
	 * Voice-communication speech attributes. Passing false keeps ExoPlayer from handling audio
	 * focus itself, which is left to the route helper.
	 */
	private fun createPlayer(): ExoPlayer {
		val audioAttributes = AudioAttributes.Builder()
			.setUsage(C.USAGE_VOICE_COMMUNICATION)
			.setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
			.build()

		return ExoPlayer.Builder(context)
			.setAudioAttributes(audioAttributes, false)
			.build()
			.apply {
				addListener(playerListener)
			}
	}

	private fun createAudioRouter(): AudioFocusHelper {
		return AudioFocusHelper.create(context, AudioFocusHelper.CallMode.PLAYER)
	}

	/**
	 * HTTP reads go through OkHttp with the client from Api. DefaultDataSource still serves local
	 * URI schemes itself, and constant-bitrate seeking is turned off.
	 */
	private fun createMediaSource2(uri: Uri): MediaSource {
		val userAgent = Util.getUserAgent(context, "Spruce")
		val httpDataSource = Api.getHttpClient()
		val httpDataSourceFactory = OkHttpDataSource.Factory(httpDataSource as Call.Factory)
			.setUserAgent(userAgent)

		val baseDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
		val extractorsFactory = DefaultExtractorsFactory()
			.setMp3ExtractorFlags(4)
			.setConstantBitrateSeekingEnabled(false)

		return ProgressiveMediaSource.Factory(baseDataSourceFactory, extractorsFactory)
			.createMediaSource(MediaItem.fromUri(uri))
	}

	/**
	 * Reading these properties inside a composable subscribes it to the underlying state.
	 */
	val isPlaying: Boolean
		get() = isPlayingState.value

	val isBuffering: Boolean
		get() = isBufferingState.value

	val progress: Float
		get() = progressState.floatValue

	val isSpeakerMode: Boolean
		get() = isSpeakerModeState.value

	val hasError: Boolean
		get() = hasErrorState.value

	val errorMessage: String
		get() = errorMessageState.value
}
