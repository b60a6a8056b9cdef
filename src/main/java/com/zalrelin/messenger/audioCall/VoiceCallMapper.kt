package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.Participant
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCall
import com.zalrelin.messenger.domain.apollo.type.SignalStrength

/**
 * Maps each participant group to one BackendCallGroup. Call-level fields such as the requesting
 * device SID and the starting endpoint are copied into every group.
 */
fun VoiceCall.toParticipantGroups(
    duplicateEntityInfo: AudioCallViewModel.DuplicateEntityInfo? = null,
    threadId: String? = null,
    strength: SignalStrength? = null,
): List<AudioCallViewModel.BackendCallGroup> {
    return participantGroups.map { g ->
        AudioCallViewModel.BackendCallGroup(
            callId = requestingDeviceTypeCallSID,
            timeStampEpochsMils = g.created.toLong() * 1000,
            callOnHold = g.onHold,
            groupId = g.id,
            threadId = threadId,
            displayName = g.displayName,
            subtitle = g.subtitle,
            type = g.type,
            participants = g.participants.map { p -> p.participant.toParticipant() },
            startedFromEndpoint = internalEndpoint.endpoint.toEndpoint(),
            caller = duplicateEntityInfo,
            signalStrength = strength,
            phoneTreeInfo = g.phoneTreeInfo,
        )
    }
}

/**
 * Keeps only the call SID, status and active flag from the participant.
 */
fun Participant.toParticipant(): BackendParticipant {
    return BackendParticipant(
        callSid = callSID,
        status = status,
        active = active,
    )
}
