/*
 * Describes the response of a mutation that changes a call's hold status. It selects success, a
 * nullable errorCode and errorMessage, and the affected voice call, whose fields come from the
 * shared VoiceCallSelections fragment. Data flows from __root to updateCallHoldStatus to
 * voiceCall, and __voiceCall is declared first so that it is initialized before
 * __updateCallHoldStatus refers to it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusPayload
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

object UpdateCallHoldStatusMutationSelections {
    /**
     * The VoiceCall fragment applies only when __typename is VoiceCall; its fields are whatever
     * VoiceCallSelections.__root selects, so editing that shared fragment changes this mutation
     * too.
     */
    private val __voiceCall: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "VoiceCall",
            possibleTypes = listOf("VoiceCall")
        ).selections(VoiceCallSelections.__root).build()
    )

    /**
     * Only success is non-null; errorCode, errorMessage and voiceCall may each be null, so a
     * response may report an outcome with no call object attached.
     */
    private val __updateCallHoldStatus: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorCode",
            type = UpdateCallHoldStatusErrorCode.type
        ).build(),
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "voiceCall",
            type = VoiceCall.type
        ).selections(__voiceCall).build()
    )

    /**
     * Root mutation field with a non-null payload, taking its input argument from the operation
     * variable of the same name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateCallHoldStatus",
            type = CompiledNotNullType(ofType = UpdateCallHoldStatusPayload.type)
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
            ).build()
        )).selections(__updateCallHoldStatus).build()
    )
}
