package com.zalrelin.messenger.audio

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * ToneManager for playing touch tone feedback
 * Centrally manages ToneGenerator for DTMF and ringing tones
 * 
 * Threading: Uses a dedicated single-threaded coroutine dispatcher for all
 * AudioManager and ToneGenerator operations to prevent deadlocks and race
 * conditions. All operations are thread-safe via Mutex.
 */
class ToneManager(private val context: Context) {

  private val audioManager =
      context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

  // Single-threaded dispatcher for all audio operations to prevent race conditions
  // and deadlocks with AudioManager/ToneGenerator system calls
  private val audioDispatcher = newSingleThreadContext("ToneManager-Audio")
  private val scope = CoroutineScope(audioDispatcher + kotlinx.coroutines.SupervisorJob())

  // Mutex protects ToneGenerator access from concurrent operations
  private val mutex = Mutex()

  // ToneGenerator instance (lazy-initialized, accessed only from audioDispatcher)
  @Volatile
  private var toneGenerator: ToneGenerator? = null

  // Initialization flag for idempotency
  @Volatile
  private var initialized: Boolean = false

  /**
   * Initializes the ToneGenerator with proper audio stream configuration.
   * Idempotent - safe to call multiple times.
   * Thread-safe via coroutine dispatcher + mutex.
   */
  fun initialize() {
    // Fast path: check if already initialized without acquiring mutex
    if (initialized) return

    // initialize returns before the generator exists, but a playTone called right after it is
    // queued behind it on the same single thread, so it sees the generator unless creation fails.
    scope.launch {
      mutex.withLock {
        // Double-check pattern - another thread might have initialized
        if (initialized) return@launch

        try {
          // STREAM_DTMF for DTMF tones, 80% volume
          toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
          // The flag is set only after the constructor returns, so a failed creation leaves it
          // false and a later initialize call tries again.
          initialized = true
          Timber.i("ToneManager: ToneGenerator initialized successfully")
        } catch (e: RuntimeException) {
          Timber.w(e, "ToneManager: Failed to initialize ToneGenerator")
          toneGenerator = null
          initialized = false
        }
      }
    }
  }

  /**
   * Plays a tone with the specified type and duration.
   * Non-blocking - dispatches to audio thread and returns immediately.
   * Thread-safe and handles edge cases gracefully.
   *
   * @param tone ToneGenerator tone type (e.g., TONE_DTMF_0, TONE_PROP_BEEP, TONE_CDMA_... for ringing)
   * @param durationMs Duration in milliseconds
   */
  fun playTone(tone: Int, durationMs: Int) {
    // Both checks are read again on every call, so a change to the system setting or ringer mode
    // takes effect from the next tone.
    scope.launch {
      // Check if DTMF tones are enabled in system settings
      val dtmfEnabled =
          try {
            // A missing setting reads as the default 1, so tones play unless the user has turned
            // them off.
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.DTMF_TONE_WHEN_DIALING,
                1,
            ) == 1
          } catch (e: Exception) {
            Timber.w(e, "ToneManager: Failed to check DTMF settings, assuming enabled")
            true // Assume enabled if we can't check
          }

      if (!dtmfEnabled) {
        Timber.i("ToneManager: DTMF tones disabled in system settings")
        return@launch
      }

      // Check if device is in silent mode
      val ringerMode =
          try {
            // A null AudioManager gives null here, not an exception, and the when below skips the
            // tone for it; only a thrown exception falls back to normal mode.
            audioManager?.ringerMode
          } catch (e: Exception) {
            Timber.w(e, "ToneManager: Failed to get ringer mode, assuming normal mode")
            AudioManager.RINGER_MODE_NORMAL
          }

      when {
        ringerMode == null -> {
          Timber.w("ToneManager: AudioManager not available, skipping tone")
          return@launch
        }
        ringerMode == AudioManager.RINGER_MODE_SILENT ||
            ringerMode == AudioManager.RINGER_MODE_VIBRATE -> {
          Timber.i("ToneManager: Device in silent/vibrate mode, skipping tone")
          return@launch
        }
      }

      // Play tone with mutex protection
      mutex.withLock {
        val generator = toneGenerator
        // Reaching here with no generator means initialize was never called, its creation failed,
        // or release already ran; the tone is dropped rather than queued.
        if (generator == null) {
          Timber.w("ToneManager: ToneGenerator not initialized, cannot play tone $tone")
          return@withLock
        }

        try {
          // startTone does not block for durationMs, so the mutex is held only while the tone is
          // started, not while it sounds.
          generator.startTone(tone, durationMs)
          Timber.i("ToneManager: Playing tone $tone for ${durationMs}ms")
        } catch (e: Exception) {
          Timber.e(e, "ToneManager: Failed to play tone $tone")
        }
      }
    }
  }

  /**
   * Releases the ToneGenerator and associated resources.
   * Blocks until all pending audio operations are complete.
   * Timeout after 5 seconds to prevent hanging if audio thread is stuck.
   */
  fun release() {
    // Use blocking join for release to ensure cleanup completes
    try {
      kotlinx.coroutines.runBlocking {
        // If the five seconds run out, the block yields null and the elvis branch closes the
        // dispatcher without cancelling the scope's job, so coroutines still queued on it never
        // run.
        withTimeoutOrNull(5000) {
          // First stop any playing tone
          stopTone()

          // Then release resources
          val releaseJob =
              scope.launch {
                // This job is queued behind the stopTone job launched just before it on the same
                // single thread, so the stop always reaches the generator before release does.
                mutex.withLock {
                  try {
                    toneGenerator?.release()
                    toneGenerator = null
                    initialized = false
                    Timber.i("ToneManager: ToneGenerator released")
                  } catch (e: Exception) {
                    Timber.e(e, "ToneManager: Error releasing ToneGenerator")
                  }
                }
              }

          // Wait for the release job to complete
          releaseJob.join()

          // Cancel the scope's job and wait for all its jobs to finish
          scope.coroutineContext[kotlinx.coroutines.Job]?.cancelAndJoin()

          // Close the audio dispatcher to release the thread
          audioDispatcher.close()
          Timber.i("ToneManager: Audio thread closed")
        }
          ?: run {
            Timber.w("ToneManager: Release timed out, forcing cleanup")
            // Force cleanup if timed out
            try {
              audioDispatcher.close()
            } catch (e: Exception) {
              Timber.e(e, "ToneManager: Error during forced cleanup")
            }
          }
      }
    } catch (e: Exception) {
      Timber.e(e, "ToneManager: Error during release")
    }
  }

  /**
   * Stops any currently playing tone.
   * Thread-safe via mutex.
   */
  fun stopTone() {
    scope.launch {
      mutex.withLock {
        val generator = toneGenerator
        if (generator == null) {
          Timber.i("ToneManager: ToneGenerator not initialized, cannot stop tone")
          return@withLock
        }

        try {
          generator.stopTone()
          Timber.i("ToneManager: Stopped tone")
        } catch (e: Exception) {
          Timber.e(e, "ToneManager: Failed to stop tone")
        }
      }
    }
  }

  companion object {
    // Audio stream used for DTMF tones (STREAM_DTMF = 8)
    const val DTMF_STREAM: Int = AudioManager.STREAM_DTMF
  }
}
