/*
 * Maps Apollo voice-call fragments into the view model's backend Group list and maps participant
 * fragments into BackendParticipant values.
 */
package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.Participant
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCall
import com.zalrelin.messenger.domain.apollo.type.SignalStrength

/**
 * Maps each participant group to one backend Group. Call-level fields such as the requesting
 * device SID and the starting endpoint are copied into every group.
 */
fun VoiceCall.toParticipantGroups(
    duplicateEntityInfo: AudioCallViewModel.DuplicateEntityInfo? = null,
    threadId: String? = null,
    strength: SignalStrength? = null,
): List<AudioCallViewModel.Group> {
    // There is one Group per participant group, in the same order. The optional arguments default
    // to null and go unchanged into every group. Created seconds are scaled to milliseconds, so 90
    // becomes 90000.
    return participantGroups.map { g ->
        AudioCallViewModel.Group(
            myCallSid = requestingDeviceTypeCallSID,
            createdMillis = g.created.toLong() * 1000,
            onHold = g.onHold,
            groupId = g.id,
            threadId = threadId,
            groupDisplayName = g.displayName,
            groupSubtitle = g.subtitle,
            participantGroupType = g.type,
            participants = g.participants.map { p -> p.participant.toParticipant() },
            internalEndpoint = internalEndpoint.endpoint.toEndpoint(),
            duplicateEntityInfo = duplicateEntityInfo,
            signalStrength = strength,
            phoneTreeInfo = g.phoneTreeInfo,
        )
    }
}

/**
 * Only the SID, status and active flag are carried over from the fragment.
 */
fun Participant.toParticipant(): BackendParticipant {
    return BackendParticipant(
        callSID = callSID,
        status = status,
        active = active,
    )
}
