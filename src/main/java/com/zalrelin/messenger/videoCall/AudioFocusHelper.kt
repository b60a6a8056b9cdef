package com.zalrelin.messenger.videoCall

import android.content.Context
import android.media.AudioManager
import android.os.Build

/**
 * Routes a call's or a player's audio to one of the available outputs and holds audio focus while
 * it plays. The outputs start as the earpiece and the speaker; subclasses add and remove the
 * headset and Bluetooth as they connect. A route chosen with selectRoute wins while that output is
 * available; otherwise Bluetooth, then a headset, then the mode's own default is used (the speaker
 * for a video call, the earpiece for a voice call or a player).
 */
abstract class AudioFocusHelper(
    context: Context,
    val callMode: CallMode
) {
    enum class CallMode { PLAYER, VIDEO_CALL, VOICE_CALL }

    interface RouteListener {
        fun onSinkSelected(sink: AudioOutputItem)
    }

    protected val context: Context = context.applicationContext
    protected val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val sinks = mutableListOf(AudioOutputItem(AudioRoute.EARPIECE), AudioOutputItem(AudioRoute.SPEAKER))
    private var preferredRoute: AudioRoute? = null
    private var routeListener: RouteListener? = null

    fun getSinks(): List<AudioOutputItem> = sinks.toList()

    protected fun addSink(sink: AudioOutputItem) {
        if (sink !in sinks) sinks.add(sink)
    }

    protected fun removeSink(sink: AudioOutputItem) {
        sinks.remove(sink)
    }

    /**
     * The listener is told the route at once and after every later change; null stops the
     * notices.
     */
    fun setRouteListener(listener: RouteListener?) {
        routeListener = listener
        listener?.onSinkSelected(AudioOutputItem(currentRoute()))
    }

    /**
     * Prefers the given route and applies it; null drops the preference without changing the route
     * until adjustAudioRoute runs.
     */
    fun selectRoute(route: AudioRoute?) {
        preferredRoute = route
        if (route != null) adjustAudioRoute()
    }

    fun adjustAudioRoute() {
        val route = currentRoute()
        setActiveRoute(route)
        routeListener?.onSinkSelected(AudioOutputItem(route))
    }

    private fun currentRoute(): AudioRoute {
        val available = sinks.map { it.sinkType }
        preferredRoute?.takeIf { it in available }?.let { return it }
        return when {
            AudioRoute.BLUETOOTH in available -> AudioRoute.BLUETOOTH
            AudioRoute.HEADSET in available -> AudioRoute.HEADSET
            callMode == CallMode.VIDEO_CALL -> AudioRoute.SPEAKER
            else -> AudioRoute.EARPIECE
        }
    }

    protected open fun setActiveRoute(firstSink: AudioRoute) {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = firstSink == AudioRoute.SPEAKER
    }

    open fun startDeviceMonitoring() {
        adjustAudioRoute()
    }

    open fun stopDeviceMonitoring() {
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    abstract fun acquireAudioFocus()

    abstract fun release()

    companion object {
        fun create(context: Context, callMode: CallMode): AudioFocusHelper =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AudioFocusHelperApi31(context, callMode)
            } else {
                AudioFocusRequestHelper(context, callMode)
            }
    }
}
