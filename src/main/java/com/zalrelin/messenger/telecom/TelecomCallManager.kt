/*
 * Keeps one session per call, keyed by local group id, which holds an unbounded request queue, the
 * call's sid once known and the job launched for it. The public request methods only put a request
 * on a session's queue. handleCallActions takes the requests off that queue one at a time and runs
 * each through a small action class against the call's control scope, then logs the outcome.
 * collectCallState copies each call's endpoint, endpoint list and mute state into flows that all
 * calls share, so the latest emission from any call wins. ensureCallRemoved drops a session and
 * resets those flows once no session is left.
 */
package com.zalrelin.messenger.telecom

import android.content.Context
import android.net.Uri
import android.telecom.DisconnectCause
import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat
import androidx.core.telecom.CallsManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's facade over Jetpack Telecom: each call, keyed by its local group id, is registered with
 * [CallsManager] by [addCall]; the call code asks for state changes by id (or by the call's Twilio
 * sid once known), and the audio router reads the endpoint state of the calls.
 */
class TelecomCallManager private constructor(private val context: Context)
{
    companion object {
        /**
         * The check outside the lock reads this field without locking, so it must be volatile to
         * see a fully built manager.
         */
        @Volatile
        private var instance: TelecomCallManager? = null

        @JvmStatic
        fun getInstance(context: Context): TelecomCallManager =
            instance ?: synchronized(this) {
                // The second null check inside the lock makes two racing first callers create only
                // one manager; holding the application context keeps the singleton from tying
                // itself to a shorter-lived context.
                instance ?: TelecomCallManager(context.applicationContext).also { instance = it }
            }
    }

    /** What the platform tells the app about one call; each may be left out. */
    class CallCallbacks(
        val onAnswer: ((Int) -> Unit)? = null,
        val onDisconnect: ((DisconnectCause) -> Unit)? = null,
        val onSetActive: (() -> Unit)? = null,
        val onSetInactive: (() -> Unit)? = null
    )

    /** A request for a call's control scope. */
    sealed class CallRequest {
        object SetActive : CallRequest()
        object SetInactive : CallRequest()
        /**
         * Carries the cause that is passed on to the control scope's disconnect.
         */
        class Disconnect(val cause: DisconnectCause) : CallRequest()
        class SwitchEndpoint(val endpoint: CallEndpointCompat) : CallRequest()
    }

    /** The queue of one call's requests, handled in order once its control scope is active. */
    class CallActions {
        /**
         * With unlimited capacity, trySend never fails for lack of room, and requests sent before
         * handleCallActions starts reading are buffered. Once the channel is closed, further sends
         * are dropped.
         */
        internal val requests = Channel<CallRequest>(Channel.UNLIMITED)
    }

    /**
     * callSid is written by onCallSidAvailable and read by request, possibly on different threads,
     * hence volatile. job is filled in just after the launch in addCall.
     */
    private class CallSession(val actions: CallActions, @Volatile var callSid: String?, var job: Job? = null)

    private val scope = MainScope()
    /**
     * Concurrent map so sessions can be added, looked up and removed from different threads
     * without extra locking.
     */
    private val sessions = ConcurrentHashMap<String, CallSession>()

    /**
     * Lazy, so registerAppWithTelecom runs once, on the first addCall, and never at construction.
     */
    private val callsManager by lazy {
        CallsManager(context).also { it.registerAppWithTelecom(CallsManager.CAPABILITY_BASELINE) }
    }

    /**
     * These four flows are written by the collectors and by ensureCallRemoved; the getters below
     * expose them read-only.
     */
    private val mutableActive = MutableStateFlow(false)
    private val mutableEndpoint = MutableStateFlow<CallEndpointCompat?>(null)
    private val mutableEndpoints = MutableStateFlow<List<CallEndpointCompat>>(emptyList())
    private val mutableMuted = MutableStateFlow(false)

    /** True while at least one call is registered. */
    val isActive: StateFlow<Boolean> get() = mutableActive
    val endpoint: StateFlow<CallEndpointCompat?> get() = mutableEndpoint
    val availableEndpoints: StateFlow<List<CallEndpointCompat>> get() = mutableEndpoints
    val isMuted: StateFlow<Boolean> get() = mutableMuted

    /** Registers a call with the platform; the call stays registered until it is disconnected. */
    fun addCall(
        localGroupId: String,
        displayName: String,
        address: Uri,
        incoming: Boolean,
        callSid: String?,
        callbacks: CallCallbacks
    ): Job {
        val actions = CallActions()
        val session = CallSession(actions, callSid)
        // The session is stored before the launch so a request made right after addCall returns is
        // queued and not lost. Adding the same id twice replaces the earlier entry.
        sessions[localGroupId] = session
        // Set as soon as the session is stored, before the launched job has run.
        mutableActive.value = true
        // SUPPORTS_SET_INACTIVE is what lets the SetInactive requests below be honoured by the
        // platform.
        val attributes = CallAttributesCompat(
            displayName,
            address,
            if (incoming) CallAttributesCompat.DIRECTION_INCOMING else CallAttributesCompat.DIRECTION_OUTGOING,
            CallAttributesCompat.CALL_TYPE_AUDIO_CALL,
            CallAttributesCompat.SUPPORTS_SET_INACTIVE
        )
        // The returned job is also kept on the session.
        return scope.launch(block = AddCallJob(callsManager, attributes, localGroupId, callSid, this, callbacks, actions))
            .also { session.job = it }
    }

    fun onCallSidAvailable(localGroupId: String, callSid: String) {
        // An unknown id is ignored. Once the sid is set, request can find this session by sid as
        // well as by group id.
        sessions[localGroupId]?.callSid = callSid
    }

    fun setActive(localGroupId: String) = request(localGroupId, CallRequest.SetActive)

    fun setInactive(localGroupId: String) = request(localGroupId, CallRequest.SetInactive)

    /** [callId] is the call's local group id or its Twilio sid. */
    fun disconnect(callId: String, cause: DisconnectCause) = request(callId, CallRequest.Disconnect(cause))

    fun requestEndpointChangeAllSessions(endpoint: CallEndpointCompat) {
        // Each session gets its own request object. Sessions whose channel is already closed
        // silently drop it.
        sessions.values.forEach { it.actions.requests.trySend(CallRequest.SwitchEndpoint(endpoint)) }
    }

    private fun request(callId: String, request: CallRequest) {
        // Looks up the group id first, then scans for a matching sid. For example,
        // disconnect("CA1") with no session keyed "CA1" finds the session whose callSid is "CA1".
        // If several sessions share a sid, which one is found is not defined.
        val session = sessions[callId] ?: sessions.values.firstOrNull { it.callSid == callId }
        if (session == null) {
            Timber.d("TelecomCallManager: [$callId] no call for $request")
            return
        }
        // The trySend result is not checked, so a request to a call whose queue is closed is
        // dropped without a log.
        session.actions.requests.trySend(request)
    }

    internal fun collectCallState(callControlScope: CallControlScope, localGroupId: String) {
        // Launched in the control scope so each collector stops when that call's scope ends.
        callControlScope.launch { CurrentEndpointCollector(localGroupId, callControlScope, mutableEndpoint)(this) }
        callControlScope.launch { AvailableEndpointsCollector(localGroupId, callControlScope, mutableEndpoints)(this) }
        callControlScope.launch { MuteStateCollector(localGroupId, callControlScope, mutableMuted)(this) }
    }

    internal suspend fun handleCallActions(localGroupId: String, callActions: CallActions, callControlScope: CallControlScope) {
        // One function reference, shared by all the actions created for this call.
        val onResult = ::onCallActionResult
        // The loop suspends while the queue is empty and ends when the channel is closed. Each
        // request finishes before the next is read, so requests run in the order they were sent.
        for (request in callActions.requests) {
            when (request) {
                CallRequest.SetActive -> SetActiveAction(localGroupId, callControlScope, onResult)()
                CallRequest.SetInactive -> SetInactiveAction(localGroupId, callControlScope, onResult)()
                is CallRequest.Disconnect -> DisconnectAction(localGroupId, callControlScope) { id ->
                    // No request is taken after the disconnect; the call's job ends with its scope.
                    sessions[id]?.actions?.requests?.close()
                }(request.cause)
                is CallRequest.SwitchEndpoint -> SwitchEndpointAction(localGroupId, callControlScope, onResult)(request.endpoint)
            }
        }
    }

    /**
     * Only an Error result is a failure, logged with its code; any other result is logged as
     * success.
     */
    private fun onCallActionResult(localGroupId: String, action: String, result: CallControlResult) {
        if (result is CallControlResult.Error) {
            Timber.w("TelecomCallManager: [$localGroupId] $action failed with code ${result.errorCode}")
        } else {
            Timber.d("TelecomCallManager: [$localGroupId] $action succeeded")
        }
    }

    internal fun ensureCallRemoved(localGroupId: String) {
        // Closing the queue ends the loop in handleCallActions. An id that is not present changes
        // nothing but the check below.
        sessions.remove(localGroupId)?.actions?.requests?.close()
        // The flows are reset only when the last call goes. With two calls, removing one leaves
        // whatever values the other call's collectors, or the removed call's last emissions,
        // wrote.
        if (sessions.isEmpty()) {
            mutableActive.value = false
            mutableEndpoint.value = null
            mutableEndpoints.value = emptyList()
            mutableMuted.value = false
        }
    }

      /**
       * Each action class wraps one control-scope call with a log line and hands the result to the
       * callback given to it.
       */
      class SetActiveAction(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val onCallActionResult: (String, String, CallControlResult) -> Unit
    )
    {
        suspend operator fun invoke()
        {
            Timber.d("TelecomCallManager: [$localGroupId] Action: setActive")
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
            Timber.d("TelecomCallManager: [$localGroupId] Action: setInactive")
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
            Timber.d("TelecomCallManager: [$localGroupId] Action: disconnect (cause=${cause.code})")
            // The disconnect result is not reported; the callback runs after the call returns, and
            // in handleCallActions it closes this call's queue.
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
            Timber.d("TelecomCallManager: [$localGroupId] Action: switchEndpoint to ${endpoint.name}")
            // Asks the platform to route this call's audio to the given endpoint; the result is
            // only logged.
            val result = callControlScope.requestEndpointChange(endpoint)
            onCallActionResult(localGroupId, "requestEndpointChange", result)
        }
    }

    class CurrentEndpointCollector(
        private val localGroupId: String,
        private val callControlScope: CallControlScope,
        private val mutableEndpoint: MutableStateFlow<CallEndpointCompat?>
    )
    {
        suspend operator fun invoke(scope: CoroutineScope)
        {
            // collect suspends for as long as the flow runs, so this coroutine lives until the
            // control scope ends.
            callControlScope.currentCallEndpoint.collect { endpoint ->
                Timber.d("TelecomCallManager: [$localGroupId] Current endpoint: ${endpoint.name}")
                // Every call's collector writes to the same flow, so with several calls the last
                // update wins.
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
            callControlScope.availableEndpoints.collect { available ->
                Timber.d("TelecomCallManager: [$localGroupId] Available endpoints: ${available.joinToString { it.name }}")
                // The list replaces the previous one whole, whichever call it came from.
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
            callControlScope.isMuted.collect { muted ->
                Timber.d("TelecomCallManager: [$localGroupId] Muted: $muted")
                // Shared across calls like the endpoint flows; reset to false only when no session
                // remains.
                mutableMuted.value = muted
            }
        }
    }
}
