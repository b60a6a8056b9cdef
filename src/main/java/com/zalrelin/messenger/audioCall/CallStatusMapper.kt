package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.domain.apollo.type.VoiceCallStatus
import com.twilio.voice.Call

/**
 * Determines the call status based on [AudioCallController] state and [VoiceCallStatus].
 */
fun getCallStatus(callHandler: AudioCallController): CallStatus {
    val call = callHandler.call
    val group = callHandler.callGroup

    // If the call is on hold, we will display the call status "On hold" only.
    if (call?.isOnHold == true || group.callData.groupSessionState == CallConnectionState.HOLD) {
        return CallStatus.ON_HOLD
    }

    // A terminal status is kept as it is.
    if (group.callData.callGroupStatus.isTerminal()) {
        return group.callData.callGroupStatus
    }

    // Connecting call.
    if (group.backendGroupId == null) {
        return CallStatus.CONNECTING
    }

    val twilioCallState = call?.state

    // With no live SDK state, the backend status is used if a participant has one.
    if (twilioCallState == null) {
        val statusFromBackend = findStatusFromCall(group)
        return statusFromBackend ?: CallStatus.CONNECTING
    }

    return when (twilioCallState) {
        // The status from the backend takes precedence over the live SDK state when it is available.
        Call.State.CONNECTED -> findStatusFromCall(group) ?: CallStatus.ACTIVE
        Call.State.RINGING -> findStatusFromCall(group) ?: CallStatus.RINGING
        else -> fromCallState(twilioCallState)
    }
}

/**
 * Finds the backend status of the first participant whose call sid differs from the group's own call sid.
 */
private fun findStatusFromCall(group: CallGroup): CallStatus? {
    // With no other participant, or one with no status, this returns null and the caller falls
    // back.
    return group.participants.find { it.callSID != group.myCallSid }
        ?.status
        ?.let { fromVoiceCallStatus(it) }
}

/**
 * Final call states - these are terminal and should not be overwritten by live SDK state.
 */
fun CallStatus.isTerminal(): Boolean {
    // Every status listed here is returned as it is by getCallStatus and is never replaced by live
    // state.
    return this == CallStatus.CALL_ENDED ||
        this == CallStatus.FAILED ||
        this == CallStatus.TRANSFERRED ||
        this == CallStatus.TRANSFER_FAILED ||
        this == CallStatus.TRANSFER_CANCELED ||
        this == CallStatus.MERGED ||
        this == CallStatus.MERGE_FAILED ||
        this == CallStatus.MERGE_CANCELED
}

/**
 * Maps a backend [VoiceCallStatus] to a [CallStatus].
 */
private fun fromVoiceCallStatus(status: VoiceCallStatus): CallStatus {
    return when (status) {
        VoiceCallStatus.IN_PROGRESS -> CallStatus.ACTIVE
        VoiceCallStatus.NO_ANSWER -> CallStatus.CALL_ENDED
        VoiceCallStatus.INITIATED -> CallStatus.CONNECTING
        VoiceCallStatus.QUEUED -> CallStatus.CONNECTING // Let's assume queued = connecting
        VoiceCallStatus.SERVER_ERROR -> CallStatus.FAILED
        VoiceCallStatus.ANSWERED -> CallStatus.ACTIVE
        VoiceCallStatus.BUSY -> CallStatus.CALL_ENDED
        VoiceCallStatus.CANCELED -> CallStatus.CALL_ENDED
        VoiceCallStatus.COMPLETED -> CallStatus.CALL_ENDED
        VoiceCallStatus.FAILED -> CallStatus.FAILED
        VoiceCallStatus.RINGING -> CallStatus.RINGING
        VoiceCallStatus.UNKNOWN__ -> CallStatus.UNKNOWN
    }
}

/**
 * Maps the Twilio [Call.State] to a [CallStatus].
 */
private fun fromCallState(state: Call.State): CallStatus {
    return when (state) {
        Call.State.CONNECTED -> CallStatus.ACTIVE
        Call.State.RINGING -> CallStatus.RINGING
        Call.State.CONNECTING -> CallStatus.CONNECTING
        Call.State.RECONNECTING -> CallStatus.RECONNECTING
        Call.State.DISCONNECTED -> CallStatus.CALL_ENDED
    }
}
