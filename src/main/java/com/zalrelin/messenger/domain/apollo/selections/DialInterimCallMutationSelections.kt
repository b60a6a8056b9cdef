/*
 * Describes the dialInterimCall mutation as Apollo compiled selections. One root field takes the
 * input variable and returns a non-null payload with success, optional error fields and an
 * optional voiceCall. The call's fields come from the shared VoiceCallSelections fragment, so
 * changes to them belong there, not here.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

object DialInterimCallMutationSelections {
    /**
     * __typename precedes the VoiceCall fragment so the fragment's type condition can be checked
     * against the returned object.
     */
    private val __voiceCall: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VoiceCall", listOf("VoiceCall")).selections(VoiceCallSelections.__root).build()
    )

    /**
     * voiceCall is nullable, so a payload can carry no call even though success is always present;
     * errorCode is typed as DialInterimCallErrorCode.
     */
    private val __dialInterimCall: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", DialInterimCallErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("voiceCall", VoiceCall.type)
            .selections(__voiceCall)
            .build()
    )

    /**
     * Must follow __dialInterimCall, and in turn __voiceCall, since object properties initialize
     * top to bottom.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("dialInterimCall", DialInterimCallPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__dialInterimCall)
            .build()
    )
}
