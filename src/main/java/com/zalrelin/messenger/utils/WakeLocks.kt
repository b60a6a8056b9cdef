/*
 * Rings the device alert and stops it again, keeping the player, vibrator and audio manager in
 * singleton fields so stopAlert can undo what startAlert set up. startAlert first calls stopAlert,
 * so a repeated start replaces the earlier alert instead of stacking. In silent mode nothing
 * plays. Otherwise it takes ring-stream audio focus, may start Bluetooth SCO, loops the ringtone
 * once it is prepared, and vibrates.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import timber.log.Timber

object WakeLocks {
    private var ringtonePlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    private var alertAudioManager: AudioManager? = null
    /**
     * Records that this object started SCO, so stopAlert stops only SCO it began.
     */
    private var scoStarted = false
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { onAudioFocusChanged(it) }

    fun startAlert(context: Context) {
        // This also logs a stop_ringing event and breadcrumb at the start of every alert.
        stopAlert()

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager == null) {
            // Without an audio manager there is nothing to ring.
        } else if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            // Don't play a ringing sound or vibration when the phone is in silent mode.
            AnalyticsTracker.trackEventDefault("not_ringing")
            Bugsnag.leaveBreadcrumb("not_ringing")
        } else {
            AnalyticsTracker.trackEventDefault("ringing")
            Bugsnag.leaveBreadcrumb("ringing")

            audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_RING,
                AudioManager.AUDIOFOCUS_GAIN
            )
            // Stored only on this branch, so stopAlert abandons focus only when focus was
            // requested.
            alertAudioManager = audioManager

            if (audioManager.isBluetoothScoAvailableOffCall) {
                try {
                    audioManager.startBluetoothSco()
                    scoStarted = true
                    @Suppress("DEPRECATION")
                    audioManager.isBluetoothScoOn = true
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }

            // prepareAsync returns at once, and the prepared listener starts playback later,
            // looping until stopAlert.
            val player = MediaPlayer()
            player.setOnPreparedListener {
                startPlayback(player, it)
            }
            player.isLooping = true
            player.setAudioStreamType(AudioManager.STREAM_RING)
            ringtonePlayer = player
            try {
                player.setDataSource(context, ContactUtils.getResourceUri(context, R.raw.receiving))
                player.prepareAsync()
            } catch (exception: Exception) {
                Timber.e(exception)
                // On a bad data source the player is released and the field cleared, so stopAlert
                // skips it.
                player.release()
                ringtonePlayer = null
            }

            // Silent mode was excluded above, so this vibrates in both normal and vibrate modes.
            if (audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE ||
                audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
            ) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.apply {
                    // Timings alternate off and on, giving a 0 ms wait, a 500 ms buzz and a 500 ms
                    // pause. Repeat index 0 loops this until cancel.
                    vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(
                                0,
                                500,
                                500
                            ), 0
                        )
                    )
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAudioFocusChanged(focusChange: Int) {
    }

    /**
     * The second argument is the same prepared player that the listener passes in.
     */
    private fun startPlayback(player: MediaPlayer, ignored: MediaPlayer) {
        player.start()
    }

    fun stopAlert() {
        AnalyticsTracker.trackEventDefault("stop_ringing")
        Bugsnag.leaveBreadcrumb("stop_ringing")
        // Every field may be null, so a call with no alert running only logs the event.
        ringtonePlayer?.stop()
        ringtonePlayer?.release()
        ringtonePlayer = null

        vibrator?.cancel()
        vibrator = null

        alertAudioManager?.let {
            if (scoStarted) {
                it.stopBluetoothSco()
                @Suppress("DEPRECATION")
                it.isBluetoothScoOn = false
            }
            @Suppress("DEPRECATION")
            it.abandonAudioFocus(audioFocusListener)
        }
        // Reset in all cases, so the next start begins with no SCO recorded.
        scoStarted = false
        alertAudioManager = null
    }
}
