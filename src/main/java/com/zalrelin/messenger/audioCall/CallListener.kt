/*
 * Turns Twilio Voice call events for one AudioCallController into analytics events, call-state
 * changes and telecom and notification updates. Each callback logs the event and sends a tracked
 * event whose properties come from a local track function. It then passes the call and a local
 * newState function to controller.attachCall. Connect failure and disconnect also end the telecom
 * connection with a cause and call showNotification(false). They then ask controller.callback to
 * update the group by its local id. The listener holds no state of its own and reads and changes
 * everything through the controller.
 */
package com.zalrelin.messenger.audioCall

import android.telecom.DisconnectCause
import android.util.Log
import kotlinx.collections.immutable.toImmutableList
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityWarning
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityWarningInput
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.SystemInformation
import com.twilio.voice.Call
import com.twilio.voice.CallException
import timber.log.Timber
import java.util.Calendar

class CallListener(private val controller: AudioCallController) : Call.Listener {
    override fun onRinging(call: Call) {
        Log.d(">>>AudioCallService ", "onRinging() called with: call = $call")

        // Missing sids or backend ids are sent as empty strings, so every event carries both keys;
        // network details are merged in last and can overwrite keys of the same name.
        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""
            telemetryProps.putAll(
                SystemInformation.collectNetworkInfo(controller.context)
            )

        }

        // getCallStatus runs only when newState is invoked, so it reads the controller's call and
        // group at that moment: with no backend group id it gives CONNECTING, and with a ringing
        // SDK call and no participant status it gives RINGING.
        fun newState(state: CallData): CallData =
            state.copy(
                callException = "",
                callGroupStatus = getCallStatus(controller)
            )

        AnalyticsTracker.track("onRinging") { track(this) }
        controller.attachCall(call) {
            newState(it)
        }

        // Once the call twilio sid is available, report it to the telecom service.
        val twilioSid = controller.callGroup.twilioSid
        if (twilioSid.isNotEmpty()) {
            controller.telecomConnectionService?.onCallSidAvailable(
                controller.callGroup.localGroupId,
                twilioSid
            )
        }
    }

    override fun onConnectFailure(call: Call, callException: CallException) {
        Log.d(">>>AudioCallService ", "onConnectFailure() called with: call = $call, callException = ${callException.errorCode}")

        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""
            telemetryProps["callException"] = callException.message ?: ""
            telemetryProps["errorCode"] = callException.errorCode.toString()
            telemetryProps.putAll(
                SystemInformation.collectNetworkInfo(controller.context)
            )

        }

        fun newState(state: CallData): CallData =
            state.copy(
                callException = callException.message ?: "",
                groupVisibility = CallVisibility.TERMINATED_VISIBLE
            )

        // Order: analytics, breadcrumb and log first, then the telecom disconnect with
        // DisconnectCause.ERROR, then the state change to TERMINATED_VISIBLE with the error
        // message, and the group update request last, after that state change.
        AnalyticsTracker.track("onConnectFailure") { track(this) }
        Bugsnag.leaveBreadcrumb(
            "onConnectFailure",
            mapOf(
                "twilioCallSid" to (call.sid ?: ""),
                "groupId" to (controller.callGroup.backendGroupId ?: ""),
                "callException" to (callException.message ?: ""),
                "errorCode" to callException.errorCode.toString()
            ),
            BreadcrumbType.LOG
        )

        Timber.d(callException)

        controller.telecomConnectionService?.disconnect(
            controller.callGroup.localGroupId,
            DisconnectCause(DisconnectCause.ERROR)
        )

        controller.attachCall(call) {
            newState(it)
        }

        controller.run { showNotification(false) }
        controller.callback.updateState(controller.callGroup.localGroupId)
    }

    override fun onReconnecting(call: Call, callException: CallException) {
        Log.d(">>>AudioCallService ", "onReconnecting() called with: call = $call, callException = ${callException.errorCode}")

        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""
            telemetryProps["callException"] = callException.message ?: ""
            telemetryProps["errorCode"] = callException.errorCode.toString()
            telemetryProps.putAll(
                SystemInformation.collectNetworkInfo(controller.context)
            )

        }

        // Session state stays CONNECTED and the group stays visible while the SDK reconnects; only
        // the error message is recorded, and the call status is not recomputed here.
        fun newState(state: CallData): CallData =
            state.copy(
                callException = callException.message ?: "",
                groupVisibility = CallVisibility.VISIBLE,
                groupSessionState = CallConnectionState.CONNECTED
            )

        AnalyticsTracker.track("onReconnecting") { track(this) }
        controller.attachCall(call) {
            newState(it)
        }
    }

    override fun onReconnected(call: Call) {
        Log.d(">>>AudioCallService ", "onReconnected() called with: call = $call")

        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""

        }

        // Clears any message left by onReconnecting and restores the visible, connected state.
        fun newState(state: CallData): CallData =
            state.copy(
                callException = "",
                groupVisibility = CallVisibility.VISIBLE,
                groupSessionState = CallConnectionState.CONNECTED
            )

        AnalyticsTracker.track("onReconnected") { track(this) }
        controller.attachCall(call) {
            newState(it)
        }
    }

    override fun onConnected(call: Call) {
        Log.d(">>>AudioCallService ", "onConnected() called with: call = $call")

        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""

        }

        fun newState(state: CallData): CallData =
            state.copy(
                callException = "",
                groupVisibility = CallVisibility.VISIBLE,
                groupSessionState = CallConnectionState.CONNECTED
            )

        AnalyticsTracker.track("onConnected") { track(this) }
        controller.attachCall(call) {
            newState(it)
        }

        // Marks the telecom connection active only when a telecom service is attached; with none,
        // this step is skipped and the notification is still shown.
        controller.telecomConnectionService?.setActive(controller.callGroup.localGroupId)
        controller.run { showNotification(true) }
    }

    override fun onDisconnected(call: Call, callException: CallException?) {
        Log.d(">>>AudioCallService ", "onDisconnected() called with: call = $call, callException = ${callException?.errorCode}")

        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""
            telemetryProps["callException"] = callException?.message ?: ""
            // With no exception, the message becomes an empty string but the error code becomes
            // the text "null", because toString is called on a null Int.
            telemetryProps["errorCode"] = callException?.errorCode.toString()
            telemetryProps.putAll(
                SystemInformation.collectNetworkInfo(controller.context)
            )

        }

        fun newState(state: CallData): CallData =
            state.copy(
                callException = callException?.message ?: "",
                // A hidden group stays hidden; any other group shows its terminated state.
                groupVisibility = if (state.groupVisibility != CallVisibility.HIDDEN) {
                    CallVisibility.TERMINATED_VISIBLE
                } else {
                    state.groupVisibility
                },
                groupSessionState = CallConnectionState.FINISHED
            )

        AnalyticsTracker.track("onDisconnected") { track(this) }
        controller.attachCall(call) {
            newState(it)
        }

        // DisconnectCause.REMOTE is reported for every disconnect, whether or not an exception
        // came with it.
        controller.telecomConnectionService?.disconnect(
            controller.callGroup.localGroupId,
            DisconnectCause(DisconnectCause.REMOTE)
        )

        controller.run { showNotification(false) }
        controller.callback.updateState(controller.callGroup.localGroupId)
    }

    override fun onCallQualityWarningsChanged(
        call: Call,
        currentWarnings: Set<Call.CallQualityWarning>,
        previousWarnings: Set<Call.CallQualityWarning>
    ) {
        Log.d(
            ">>>AudioCallService ",
            "onCallQualityWarningsChanged() called with: call = $call, " +
                "currentWarnings = $currentWarnings, previousWarnings = $previousWarnings"
        )

        // The timestamp is seconds since the epoch as a Double, so 1,500 ms becomes 1.5; the
        // exhaustive when maps each SDK warning to the backend enum of the same meaning.
        controller.statsCollector.addQualityWarning(
            VoiceCallQualityWarningInput(
                Calendar.getInstance().timeInMillis / 1000.toDouble(),
                currentWarnings.map {
                    when (it) {
                        Call.CallQualityWarning.WARN_HIGH_RTT -> VoiceCallQualityWarning.WARN_HIGH_RTT
                        Call.CallQualityWarning.WARN_HIGH_JITTER -> VoiceCallQualityWarning.WARN_HIGH_JITTER
                        Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS -> VoiceCallQualityWarning.WARN_HIGH_PACKET_LOSS
                        Call.CallQualityWarning.WARN_LOW_MOS -> VoiceCallQualityWarning.WARN_LOW_MOS
                        Call.CallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL -> VoiceCallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL
                        // The names differ between the two enums: OUTPUT on the SDK side becomes
                        // OUT on the backend side.
                        Call.CallQualityWarning.WARN_CONSTANT_AUDIO_OUTPUT_LEVEL -> VoiceCallQualityWarning.WARN_CONSTANT_AUDIO_OUT_LEVEL
                    }
                }
            )
        )

        // Keyed by warning name, so each current warning adds its own property; an empty set adds
        // none, and the event then carries only the ids and network details.
        val warningProps = currentWarnings.associate { it.name to it.toString() }.toMap()

        fun track(telemetryProps: MutableMap<String, String>) {
            telemetryProps["twilioCallSid"] = call.sid ?: ""
            telemetryProps["groupId"] = controller.callGroup.backendGroupId ?: ""
            telemetryProps.putAll(warningProps)
            telemetryProps.putAll(
                SystemInformation.collectNetworkInfo(controller.context)
            )

        }

        // Replaces the stored warnings with the current set, so an empty set clears every warning
        // shown for the call.
        fun newState(state: CallData): CallData =
            state.copy(callWarnings = currentWarnings.toImmutableList())

        AnalyticsTracker.track("onCallQualityWarningsChanged") { track(this) }
        controller.attachCall(call) {
            newState(it)
        }
    }
}
