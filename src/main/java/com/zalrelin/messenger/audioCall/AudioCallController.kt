/*
 * Holds one call group's state as an immutable CallGroup snapshot, replaces it through its
 * with-copy methods and reports every new snapshot through callback.onCallGroupUpdated. A
 * StatsCollector starts at construction and calls collectStats, which reads stats from the
 * attached Twilio Call and converts them into GraphQL input types for the collector. Mute, hold,
 * unhold, disconnect, digit sending and stats do nothing until attachCall has set call. Backend
 * updates come through applyBackendGroup, which works out session state, merge flag, view mode and
 * status. Once the session state is FINISHED, applyBackendGroup keeps it and updateState ignores
 * updates.
 */
package com.zalrelin.messenger.audioCall

import android.content.Context
import android.telecom.DisconnectCause
import androidx.lifecycle.Lifecycle
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.CallLogs
import com.zalrelin.messenger.SpruceApplication
import com.zalrelin.messenger.domain.apollo.type.IceCandidatePairState
import com.zalrelin.messenger.domain.apollo.type.IceCandidatePairStatsInput
import com.zalrelin.messenger.domain.apollo.type.IceCandidateStatsInput
import com.zalrelin.messenger.domain.apollo.type.LocalAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.RemoteAudioTrackStatsInput
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.notification.NotificationBuilder
import com.twilio.voice.Call
import com.twilio.voice.StatsReport

/**
 * Core controller for managing group call state and operations.
 */
class AudioCallController(
    val context: Context,
    lifecycle: Lifecycle,
    var callGroup: CallGroup,
    val callback: CallStateListener,
) {
    /**
     * Collection starts before any call is attached; collectStats returns early while call is
     * null, so early ticks produce nothing.
     */
    internal val statsCollector: StatsCollector = StatsCollector(
        lifecycle = lifecycle,
        collectStats = ::collectStats,
    ).also { it.startCollection() }

    /**
     * Null when the application context is not a SpruceApplication; disconnect then skips the
     * telecom step through the safe call.
     */
    internal val telecomConnectionService =
        (context.applicationContext as? SpruceApplication)?.telecom

    /**
     * Lazy, so every access returns the same CallListener bound to this controller, created on
     * first use.
     */
    val listener: Call.Listener by lazy { newListener() }

    var call: Call? = null

    private fun newListener() = CallListener(this)

    /**
     * Stats arrive through the getStats callback rather than as a return value, so the collector
     * is fed when the SDK answers.
     */
    private fun collectStats(collector: StatsCollector) {
        val currentCall = call ?: return
        currentCall.getStats { reports -> buildStatsInputs(collector, reports) }
    }

    /**
     * Fresh lists are built on each callback, so nothing carries over between collections, and all
     * four are handed to the collector in a single call.
     */
    private fun buildStatsInputs(
        statsCollector: StatsCollector,
        stats: List<StatsReport>,
    ) {
        val localAudioTracks = mutableListOf<LocalAudioTrackStatsInput>()
        val remoteAudioTracks = mutableListOf<RemoteAudioTrackStatsInput>()
        val localCandidates = arrayListOf<IceCandidateStatsInput>()
        val remoteCandidates = arrayListOf<IceCandidatePairStatsInput>()
        // Any of a report's four stat lists may be null and is then skipped. Timestamps are
        // divided by 1000.0, so a timestamp of 1500 becomes 1.5; nullable fields are wrapped with
        // presentIfNotNull so absent values stay absent.
        stats.forEach { report ->
            report.localAudioTrackStats
                ?.forEach { track ->
                    localAudioTracks.add(
                        LocalAudioTrackStatsInput(
                            audioLevel =
                                Optional.presentIfNotNull(
                                    track.audioLevel,
                                ),
                            codec = Optional.presentIfNotNull(track.codec),
                            jitter = Optional.presentIfNotNull(track.jitter),
                            packetsLost = Optional.presentIfNotNull(track.packetsLost),
                            packetsSent = Optional.presentIfNotNull(track.packetsSent),
                            roundTripTime =
                                Optional.presentIfNotNull(
                                    track.roundTripTime.toDouble(),
                                ),
                            timestamp = track.timestamp / 1000.0,
                            trackSID = track.trackId,
                        ),
                    )
                }
            // Remote tracks carry mos and packetsReceived in place of the local roundTripTime and
            // packetsSent.
            report.remoteAudioTrackStats
                ?.forEach { track ->
                    remoteAudioTracks.add(
                        RemoteAudioTrackStatsInput(
                            audioLevel =
                                Optional.presentIfNotNull(
                                    track.audioLevel,
                                ),
                            codec = Optional.presentIfNotNull(track.codec),
                            jitter = Optional.presentIfNotNull(track.jitter),
                            mos =
                                Optional.presentIfNotNull(
                                    track.mos.toDouble(),
                                ),
                            packetsLost = Optional.presentIfNotNull(track.packetsLost),
                            packetsReceived = Optional.presentIfNotNull(track.packetsReceived),
                            timestamp = track.timestamp / 1000.0,
                            trackSID = track.trackId,
                        ),
                    )
                }
            // Each candidate keeps its isRemote flag, so this list can hold both local and remote
            // candidates.
            report.iceCandidateStats
                ?.forEach { candidate ->
                    localCandidates.add(
                        IceCandidateStatsInput(
                            candidateType = Optional.presentIfNotNull(candidate.candidateType),
                            deleted = candidate.deleted,
                            ip = Optional.presentIfNotNull(candidate.ip),
                            isRemote = candidate.isRemote,
                            port = candidate.port,
                            priority = candidate.priority,
                            protocol = Optional.presentIfNotNull(candidate.protocol),
                            transportId = Optional.presentIfNotNull(candidate.transportId),
                            url = Optional.presentIfNotNull(candidate.url),
                        ),
                    )
                }
            // Pair counters are converted to Double for the input type, and the SDK's state enum
            // is mapped by its name through safeValueOf.
            report.iceCandidatePairStats
                ?.forEach { connection ->
                    remoteCandidates.add(
                        IceCandidatePairStatsInput(
                            activeCandidatePair =
                                connection.activeCandidatePair,
                            availableIncomingBitrate =
                                connection.availableIncomingBitrate,
                            availableOutgoingBitrate =
                                connection.availableOutgoingBitrate,
                            bytesReceived =
                                connection.bytesReceived.toDouble(),
                            bytesSent = connection.bytesSent.toDouble(),
                            consentRequestsReceived =
                                connection.consentRequestsReceived.toDouble(),
                            consentRequestsSent =
                                connection.consentRequestsSent.toDouble(),
                            consentResponsesReceived =
                                connection.consentResponsesReceived.toDouble(),
                            consentResponsesSent =
                                connection.consentResponsesSent.toDouble(),
                            currentRoundTripTime =
                                connection.currentRoundTripTime,
                            localCandidateId =
                                Optional.presentIfNotNull(
                                    connection.localCandidateId,
                                ),
                            localCandidateIp =
                                Optional.presentIfNotNull(
                                    connection.localCandidateIp,
                                ),
                            nominated = connection.nominated,
                            priority = connection.priority.toDouble(),
                            readable = connection.readable,
                            relayProtocol =
                                Optional.presentIfNotNull(connection.relayProtocol),
                            remoteCandidateId =
                                Optional.presentIfNotNull(
                                    connection.remoteCandidateId,
                                ),
                            remoteCandidateIp =
                                Optional.presentIfNotNull(
                                    connection.remoteCandidateIp,
                                ),
                            requestsReceived = connection.requestsReceived.toDouble(),
                            requestsSent = connection.requestsSent.toDouble(),
                            responsesReceived = connection.responsesReceived.toDouble(),
                            responsesSent = connection.responsesSent.toDouble(),
                            retransmissionsReceived = connection.retransmissionsReceived.toDouble(),
                            retransmissionsSent = connection.retransmissionsSent.toDouble(),
                            state = IceCandidatePairState.Companion.safeValueOf(connection.state.name),
                            totalRoundTripTime = connection.totalRoundTripTime,
                            transportId = Optional.presentIfNotNull(connection.transportId),
                            writeable = connection.writeable,
                        ),
                    )
                }
        }
        statsCollector.addAudioAndIceStats(localAudioTracks, remoteAudioTracks, localCandidates, remoteCandidates)
    }

    /**
     * Shows the notification for this call group.
     */
    fun showNotification(alert: Boolean = true) {
        // Any exception from building or posting the notification is swallowed, so a failure
        // leaves no notification and raises nothing to the caller.
        try {
            val notification = NotificationBuilder.getCallGroupNotification(context, callGroup, alert)
            AudioCallChannelManager.showNotification(context, notification, 15)
        } catch (e: Exception) {
        }
    }

    fun hideCall() {
        // Only the visibility flag changes; the Twilio call itself is left running.
        callGroup = callGroup.withCallData(
            callGroup.callData.copy(groupVisibility = CallVisibility.HIDDEN),
        )
        callback.onCallGroupUpdated(callGroup)
    }

    /**
     * Returns without effect while no call is attached. The order is: SDK disconnect, telecom
     * disconnect with a LOCAL cause, markFinished, removal callback, then stopping stats. As a
     * result listeners see a FINISHED update before onCallGroupRemoved.
     */
    fun disconnect() {
        val currentCall = call ?: return
        currentCall.disconnect()
        telecomConnectionService?.disconnect(
            callGroup.localGroupId,
            DisconnectCause(DisconnectCause.LOCAL),
        )
        markFinished()
        callback.onCallGroupRemoved(callGroup.localGroupId)
        statsCollector.stop()
    }

    /**
     * Only isOnHold is recorded; groupSessionState is left for applyBackendGroup to derive from
     * the backend's onHold.
     */
    fun hold() {
        val currentCall = call ?: return
        currentCall.hold(true)
        callGroup = callGroup.withCallData(callGroup.callData.copy(isOnHold = true))
        callback.onCallGroupUpdated(callGroup)
    }

    /**
     * The logged flag prevents duplicate log entries. It is set and broadcast before the log is
     * written, so a repeated call returns at the guard.
     */
    fun logCallGroup() {
        if (callGroup.logged) return
        callGroup = callGroup.withLogged(true)
        callback.onCallGroupUpdated(callGroup)
        CallLogs.logCallGroup(context, callGroup)
    }

    /**
     * The new value comes from the Call's own isMuted, not callData, so the toggle follows the SDK
     * even if callData has drifted.
     */
    fun toggleMute() {
        val currentCall = call ?: return
        val newMute = !currentCall.isMuted
        currentCall.mute(newMute)
        callGroup = callGroup.withCallData(callGroup.callData.copy(isMuted = newMute))
        callback.onCallGroupUpdated(callGroup)
    }

    fun sendDigits(digits: String) {
        // Accepts only digits, '*', '#' and 'w', at least one character. For example "12#" passes,
        // while "12a" and "" are dropped silently.
        if (!digits.matches("^[0-9*#w]+$".toRegex())) return
        call?.let { activeCall ->
            try {
                // An IllegalArgumentException from the SDK is swallowed, so rejected digits are
                // ignored.
                activeCall.sendDigits(digits)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    /**
     * Merges the backend group first, then derives the remaining fields from it. isEndedLocally
     * only keeps the current view mode; it does not change the session state.
     */
    fun applyBackendGroup(backendGroup: AudioCallViewModel.Group, isEndedLocally: Boolean) {
        callGroup = callGroup.withBackendGroup(backendGroup)

        val state =
            when {
                // A FINISHED state is kept even if the backend still reports the call as live or
                // on hold.
                callGroup.callData.groupSessionState == CallConnectionState.FINISHED -> {
                    callGroup.callData.groupSessionState
                }
                backendGroup.onHold -> {
                    CallConnectionState.HOLD
                }
                else -> {
                    CallConnectionState.CONNECTED
                }
            }
        val activeParticipants = backendGroup.participants.filter { it.active }
        // More than two active participants counts as merged; for example, 3 active gives true and
        // 2 active gives false.
        val isConference = activeParticipants.size > 2
        val expectedMode = when {
            // After a local end or FINISHED, the view mode is frozen. Otherwise it is EXPANDED
            // only if some participant, active or not, has this device's call SID.
            isEndedLocally || callGroup.callData.groupSessionState == CallConnectionState.FINISHED -> callGroup.callData.groupViewMode
            backendGroup.participants.any { it.callSID == backendGroup.myCallSid } -> ExpansionState.EXPANDED
            else -> ExpansionState.MINIMIZED
        }

        val signalStrength = when {
            // A null strength from the backend keeps the last known value instead of clearing it.
            backendGroup.signalStrength != null -> backendGroup.signalStrength
            else -> callGroup.callData.signalStrength
        }

        callGroup = callGroup.withCallData(
            callGroup.callData.copy(
                groupSessionState = state,
                signalStrength = signalStrength,
                isMerged = isConference,
                groupViewMode = expectedMode,
            ),
        )
        // getCallStatus receives this controller and reads callGroup after the state assignment
        // above, so status reflects the new state.
        val status = getCallStatus(this)
        callGroup = callGroup.withCallData(callGroup.callData.copy(callGroupStatus = status))
        callback.onCallGroupUpdated(callGroup)
        // The notification is refreshed only when allowAutoUnhold is set.
        if (callGroup.allowAutoUnhold) {
            showNotification()
        }
    }

    fun unhold() {
        val currentCall = call ?: return
        currentCall.hold(false)
        callGroup = callGroup.withCallData(callGroup.callData.copy(isOnHold = false))
        callback.onCallGroupUpdated(callGroup)
    }

    /**
     * Updates arriving after FINISHED are dropped, so late events cannot revive an ended group.
     */
    fun updateState(applyUpdates: CallData.() -> CallData) {
        if (callGroup.callData.groupSessionState == CallConnectionState.FINISHED) return
        callGroup = callGroup.withCallData(callGroup.callData.applyUpdates())
        callback.onCallGroupUpdated(callGroup)
    }

    /**
     * Unlike updateState, this applies even after FINISHED.
     */
    fun setAudioSink(audioSink: AudioSinkDetail) {
        callGroup = callGroup.withCallData(callGroup.callData.copy(currentSink = audioSink))
        callback.onCallGroupUpdated(callGroup)
    }

    /**
     * Attach a newly created Twilio Call to this controller.
     */
    fun attachCall(
        call: Call,
        applyUpdates: (CallData) -> CallData,
    ) {
        // call is set before anything else, so getCallStatus below and later stats ticks see the
        // new call.
        this.call = call
        statsCollector.setCallSid(call.sid)
        // A null sid leaves the group's SID unchanged.
        callGroup =
            (call.sid?.let { callGroup.withTwilioCallSid(it) } ?: callGroup)
        val status = getCallStatus(this)
        // Mute and hold come from the SDK call first; the caller's applyUpdates runs last and can
        // override them or the status.
        val updatedCallData =
            callGroup.callData
                .copy(
                    isMuted = call.isMuted,
                    isOnHold = call.isOnHold,
                    callGroupStatus = status,
                ).let(applyUpdates)
        callGroup = callGroup.withCallData(updatedCallData)
        callback.onCallGroupUpdated(callGroup)
    }

    fun markFinished() {
        // Repeated calls return at the guard, so listeners get at most one FINISHED update.
        if (callGroup.callData.groupSessionState == CallConnectionState.FINISHED) return

        callGroup = callGroup.withCallData(
            callGroup.callData.copy(groupSessionState = CallConnectionState.FINISHED),
        )
        callback.onCallGroupUpdated(callGroup)
    }

}
