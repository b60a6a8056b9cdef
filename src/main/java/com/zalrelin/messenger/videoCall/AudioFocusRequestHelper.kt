/*
 * Builds one AudioFocusRequest when the helper is constructed: voice-communication and speech
 * attributes for a video or voice call, media and music attributes for a player. acquireAudioFocus
 * and release both hand that same object to the AudioManager.
 */
package com.zalrelin.messenger.videoCall

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Holds audio focus through an AudioFocusRequest: a voice-communication request for a call, a
 * media request for a player.
 */
open class AudioFocusRequestHelper(
    context: Context,
    callMode: AudioFocusHelper.CallMode
) : AudioFocusHelperBase(context, callMode) {

    /**
     * Built once and kept, because abandonAudioFocusRequest must get the same request that
     * requestAudioFocus was given. The focus gain is transient in every mode.
     */
    private val focusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(
                        if (callMode != AudioFocusHelper.CallMode.PLAYER) AudioAttributes.USAGE_VOICE_COMMUNICATION
                        else AudioAttributes.USAGE_MEDIA
                    )
                    .setContentType(
                        if (callMode != AudioFocusHelper.CallMode.PLAYER) AudioAttributes.CONTENT_TYPE_SPEECH
                        else AudioAttributes.CONTENT_TYPE_MUSIC
                    )
                    .build()
            )
            .build()

    override fun acquireAudioFocus() {
        audioManager.requestAudioFocus(focusRequest)
    }

    override fun release() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }
}
