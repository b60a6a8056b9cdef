/*
 * Lays out the voiceCallQualityStats mutation as an Apollo compiled selection tree. __root binds
 * the mutation's input argument to the input variable and nests the private payload list, which
 * must be declared above it for initialization order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityStatsPayload

object VoiceCallQualityStatsMutationSelections {
    /**
     * The payload returns only the outcome, with no other data. success is non-null, while
     * errorMessage and errorCode may come back null.
     */
    private val __voiceCallQualityStats = listOf(
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("errorMessage", GraphQLString.type)
    .build(),
      CompiledField.Builder("errorCode", CallStatsErrorCode.type)
    .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("voiceCallQualityStats", VoiceCallQualityStatsPayload.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__voiceCallQualityStats)
    .build()
    )
}
