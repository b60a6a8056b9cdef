package com.zalrelin.messenger.telecom

import android.telecom.DisconnectCause
import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber as Logger

class TelecomCallManager
{

      class SetActiveAction(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val onCallActionResult: (String, String, CallControlResult) -> Unit
    )
    {
        suspend operator fun invoke()
        {
            Logger.d("TelecomCallManager: [$localGroupId] Action: setActive")
            // The callback gets the result only once setActive completes; the operation name lets
            // one callback serve every action.
            val result = callControlScope.setActive()
            onCallActionResult(localGroupId, "setActive", result)
        }
    }

    class SetInactiveAction(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val onCallActionResult: (String, String, CallControlResult) -> Unit
    )
    {
        suspend operator fun invoke()
        {
            Logger.d("TelecomCallManager: [$localGroupId] Action: setInactive")
            val result = callControlScope.setInactive()
            onCallActionResult(localGroupId, "setInactive", result)
        }
    }

    class DisconnectAction(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val onDisconnect: (String) -> Unit
    )
    {
        suspend operator fun invoke(cause: DisconnectCause)
        {
            Logger.d("TelecomCallManager: [$localGroupId] Action: disconnect (cause=${cause.code})")
            // onDisconnect runs only after disconnect returns, whatever it reports; if disconnect
            // throws, onDisconnect is skipped.
            callControlScope.disconnect(cause)
            onDisconnect(localGroupId)
        }
    }

    class SwitchEndpointAction(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val onCallActionResult: (String, String, CallControlResult) -> Unit
    )
    {
        suspend operator fun invoke(endpoint: CallEndpointCompat)
        {
            Logger.d("TelecomCallManager: [$localGroupId] Action: switchEndpoint to ${endpoint.name}")
            val result = callControlScope.requestEndpointChange(endpoint)
            onCallActionResult(localGroupId, "requestEndpointChange", result)
        }
    }

    // Until the first emission, mutableEndpoint keeps whatever value it already held.
    class CurrentEndpointCollector(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val mutableEndpoint: MutableStateFlow<CallEndpointCompat?>
    )
    {
        suspend operator fun invoke(scope: CoroutineScope)
        {
            // collect does not return until the call's endpoint flow ends or the calling coroutine
            // is cancelled, so launch this in its own coroutine rather than before other work.
            callControlScope.currentCallEndpoint.collect { endpoint ->
                Logger.d("TelecomCallManager: [$localGroupId] Current endpoint: ${endpoint.name}")
                mutableEndpoint.value = endpoint
            }
        }
    }

    class AvailableEndpointsCollector(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val mutableEndpoints: MutableStateFlow<List<CallEndpointCompat>>
    )
    {
        suspend operator fun invoke(scope: CoroutineScope)
        {
            // This suspends for as long as the call's flow stays open, like the other collectors.
            callControlScope.availableEndpoints.collect { available ->
                Logger.d("TelecomCallManager: [$localGroupId] Available endpoints: ${available.joinToString { it.name }}")
                mutableEndpoints.value = available
            }
        }
    }

    class MuteStateCollector(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val mutableMuted: MutableStateFlow<Boolean>
    )
    {
        suspend operator fun invoke(scope: CoroutineScope)
        {
            // A StateFlow ignores a value equal to its current one, so a repeated mute report does
            // not re-notify observers.
            callControlScope.isMuted.collect { muted ->
                Logger.d("TelecomCallManager: [$localGroupId] Muted: $muted")
                mutableMuted.value = muted
            }
        }
    }
}
