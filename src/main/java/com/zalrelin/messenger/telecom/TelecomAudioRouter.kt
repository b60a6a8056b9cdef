package com.zalrelin.messenger.telecom

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.telecom.CallEndpointCompat
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.videoCall.AudioRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Bridges the Jetpack Telecom API (audio routing) with the VC audio router UI.
 *
 * Observes endpoint state from [TelecomCallManager] (the Telecom facade) and maps it
 * to audio sinks the UI can display and request changes to.
 */
class TelecomAudioRouter(
    private val scope: CoroutineScope,
    private val telecomCallManager: TelecomCallManager
) {
    companion object {
        /** Returns the endpoint whose identifier matches [identifier], or null. */
        fun findEndpoint(identifier: String, endpoints: List<CallEndpointCompat>): CallEndpointCompat? =
            endpoints.firstOrNull { ep -> ep.identifier.toString() == identifier }

        /** Maps a Telecom endpoint type to an audio route, or null for unsupported types. */
        fun toAudioRoute(type: Int): AudioRoute? = when (type) {
            CallEndpointCompat.TYPE_SPEAKER -> AudioRoute.SPEAKER
            CallEndpointCompat.TYPE_BLUETOOTH -> AudioRoute.BLUETOOTH
            CallEndpointCompat.TYPE_WIRED_HEADSET -> AudioRoute.HEADSET
            CallEndpointCompat.TYPE_EARPIECE -> AudioRoute.EARPIECE
            else -> null
        }

        fun toSink(endpoint: CallEndpointCompat): TelecomAudioSink? {
            // Endpoint types outside the four mapped ones are dropped, so such devices never
            // appear as sinks.
            val sinkType = toAudioRoute(endpoint.type) ?: return null
            return TelecomAudioSink(
                sinkType = sinkType,
                endpointName = endpoint.name.toString(),
                endpointIdentifier = endpoint.identifier.toString()
            )
        }

        data class TelecomAudioSink(
            val sinkType: AudioRoute,
            val endpointName: String,
            val endpointIdentifier: String,
        ) {
            fun getLocalizedName(context: Context): String = when (sinkType) {
                // Bluetooth keeps the endpoint's own name so separate devices stay
                // distinguishable; the other routes use fixed localized labels.
                AudioRoute.BLUETOOTH -> endpointName
                AudioRoute.HEADSET -> context.getString(R.string.headset)
                AudioRoute.SPEAKER -> context.getString(R.string.speaker)
                AudioRoute.EARPIECE -> context.getString(R.string.earpiece)
            }

            @DrawableRes
            fun getIconResId(): Int = when (sinkType) {
                AudioRoute.BLUETOOTH -> R.drawable.ic_bluetooth_connected
                AudioRoute.HEADSET -> R.drawable.ic_headset
                AudioRoute.SPEAKER -> R.drawable.ic_speaker_filled
                AudioRoute.EARPIECE -> R.drawable.ic_phone_in_talk
            }
        }
    }

    private val isAvailable: StateFlow<Boolean> = telecomCallManager.isActive

    /**
     * A null endpoint, or one whose type has no AudioRoute, yields a null sink rather than an
     * error.
     */
    val currentSink: StateFlow<TelecomAudioSink?> = telecomCallManager.endpoint.let { endpointFlow ->
        endpointFlow.map { endpoint ->
            endpoint?.let { toSink(it) }
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * All available audio endpoints (speaker, earpiece, BT devices, etc.).
     */
    val availableSinks: StateFlow<List<TelecomAudioSink>> = telecomCallManager.availableEndpoints.let { endpointsFlow ->
        endpointsFlow.map { endpoints ->
            endpoints.sorted().mapNotNull { toSink(it) }
        }
    }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** Optional callback invoked when the audio sink changes. */
    var onSinkChanged: ((TelecomAudioSink) -> Unit)? = null

    /**
     * The collection runs until the scope is cancelled; the callback may be set or replaced at any
     * time and is read on every emission.
     */
    init {
        // Forward sink changes to callback when provided
        scope.launch {
            // currentSink starts as null and maps unsupported endpoint types to null; both are
            // skipped here, so the callback only ever receives a supported sink.
            currentSink.collect { sink ->
                sink?.let { onSinkChanged?.invoke(it) }
            }
        }
    }

    /**
     * Requests the Telecom framework to switch to the endpoint matching [identifier].
     * The endpoint list is searched for a matching endpoint identifier.
     */
    fun selectEndpoint(identifier: String) {
        // Reads the current value of the endpoint list instead of availableSinks, so the request
        // gets the CallEndpointCompat object itself, not a sink built from it.
        val endpoint: CallEndpointCompat? = findEndpoint(identifier, telecomCallManager.availableEndpoints.value)
        // No endpoint change is requested when the identifier is no longer listed, for example
        // after a device disconnects; the miss is reported instead.
        if (endpoint != null) {
            telecomCallManager.requestEndpointChangeAllSessions(endpoint)
        } else {
            Bugsnag.leaveBreadcrumb("TelecomAudioRouter: No matching endpoint for identifier $identifier")
            AnalyticsTracker.track("telecom_no_matching_endpoint") {
                put("identifier", identifier)
            }
            Timber.w("TelecomAudioRouter: No matching endpoint for identifier $identifier")
        }
    }
}
