/*
 * Selects four non-null fields of a voice call participant: the active flag, the callSID string,
 * and the status and type values typed by the VoiceCallStatus and VoiceCallParticipantType enums.
 * The list is flat, with no nested selections and no __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantType
import com.zalrelin.messenger.domain.apollo.type.VoiceCallStatus

object ParticipantSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("active", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("callSID", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("status", VoiceCallStatus.type.notNull()).build(),
        CompiledField.Builder("type", VoiceCallParticipantType.type.notNull()).build()
    )
}
