/*
 * Holds voice call data as immutable Kotlin values that implement Apollo's Fragment.Data. The call
 * holds an internal endpoint and a list of participant groups. Each group lists participants that
 * wrap a separate Participant fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType

data class VoiceCall(
    val created: Double,
    val internalEndpoint: InternalEndpoint,
    val requestingDeviceTypeCallSID: String,
    val participantGroups: List<ParticipantGroup>,
) : Fragment.Data {

    data class InternalEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: Endpoint,
    )

    /**
     * The participants list uses the nested VoiceCall.Participant type, not the top-level
     * fragment, so each entry must be unwrapped through its participant field.
     */
    data class ParticipantGroup(
        val id: String,
        val type: VoiceCallParticipantGroupType,
        val displayName: String,
        val subtitle: String,
        val participants: List<Participant>,
        val phoneTreeInfo: String,
        val created: Double,
        val onHold: Boolean,
    ) {
    }

    /**
     * The nested name shadows the top-level Participant fragment inside VoiceCall, so its field
     * needs the fully qualified name to reach that fragment.
     */
    data class Participant(
        val __typename: String,
        val participant: com.zalrelin.messenger.domain.apollo.fragment.Participant,
    ) {
    }
}
